/*
 * Maps the Boolean answer of a cart validation either to the item survey sheet or to nothing. It
 * reads participation, headers and userModel from the view model with !!, so all three must be set
 * before a validation result arrives.
 */
package de.fennotix.courses.single_courses

import android.os.Bundle
import com.renvifen.api_common.models.ItemUser
import com.renvifen.api_common.models.StoreItem
import com.renvifen.papercut.view_model.BottomSheetData
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.NoOp
import com.galronix.eav_common.cart_survey.ui.ItemSurveyBottomSheet

internal class ValidateCartMapper(
    private val vm: SingleCoursesVM,
    private val storeItem: StoreItem
) : (Boolean) -> Data {
    /**
     * On true, the bundle carries the participation, the store item, an ItemUser built from the
     * header user id and the user's names, the merchant and customer keys, and the item code,
     * which falls back to "" when it is null.
     */
    override fun invoke(validation: Boolean): Data =
        if (validation) {
            BottomSheetData(
                ItemSurveyBottomSheet(),
                "DonationsBottomSheet",
                Bundle().apply {
                    putParcelable(
                        "EXTRA_PARTICIPATION",
                        vm.participation!!
                    )
                    putParcelable("EXTRA_DATA", storeItem)
                    putParcelable(
                        "EXTRA_ITEM_USER",
                        ItemUser(
                            vm.headers!!.userId.toString(),
                            vm.userModel!!.firstName,
                            vm.userModel!!.lastName
                        )
                    )
                    putString(EXTRA_MERCHANT_CODE, vm.headers!!.xMerchantApiKry)
                    putString(EXTRA_CUSTOMER_KEY, vm.headers!!.customerKey)
                    putString("EXTRA_CODE", storeItem.code ?: "")
                }
            )
        } else {
            // On false, no sheet is shown.
            NoOp()
        }

}
