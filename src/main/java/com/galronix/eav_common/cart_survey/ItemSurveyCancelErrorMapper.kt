/*
 * Maps any error from the cancel flow to OnError with a new ErrorSnack, so onErrorReturn can emit
 * it as data.
 */
package com.galronix.eav_common.cart_survey

import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.ErrorSnack
import com.renvifen.papercut.view_model.OnError

object ItemSurveyCancelErrorMapper : Function1<Throwable, Data> {
	override fun invoke(it: Throwable): Data = OnError(ErrorSnack(), it)
}
