/*
 * Discards any error as NoOp; used for the background save in saveFieldsUnSub.
 */
package com.galronix.eav_common.cart_survey

import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.NoOp

object ItemSurveySaveFieldsNoOpMapper : Function1<Throwable, Data> {
	override fun invoke(it: Throwable): Data = NoOp()
}
