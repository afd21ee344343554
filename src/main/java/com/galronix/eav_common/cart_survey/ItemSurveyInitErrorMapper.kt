/*
 * Maps any error during initial loading to OnError with ErrorLayout, whereas cancel and save
 * errors use a snack.
 */
package com.galronix.eav_common.cart_survey

import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.ErrorLayout
import com.renvifen.papercut.view_model.OnError

object ItemSurveyInitErrorMapper : Function1<Throwable, Data> {
	override fun invoke(it: Throwable): Data = OnError(ErrorLayout, it)
}
