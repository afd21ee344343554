/*
 * Maps save-fields errors to OnError with a new ErrorSnack, emitted through onErrorReturn instead
 * of failing the stream.
 */
package com.galronix.eav_common.cart_survey

import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.ErrorSnack
import com.renvifen.papercut.view_model.OnError

object ItemSurveySaveFieldsErrorMapper : Function1<Throwable, Data> {
	override fun invoke(it: Throwable): Data = OnError(ErrorSnack(), it)
}
