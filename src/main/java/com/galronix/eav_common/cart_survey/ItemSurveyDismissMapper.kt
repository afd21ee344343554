/*
 * Maps the occurrence validation result, whether true or false, to DismissDialog.
 */
package com.galronix.eav_common.cart_survey

import com.renvifen.papercut.view_model.Data

object ItemSurveyDismissMapper : Function1<Boolean, Data> {
	override fun invoke(it: Boolean): Data = DismissDialog
}
