/*
 * Holds one checkout row as a flat record: display strings for discounts, taxes, prices and
 * totals, flags for selection and visibility, and an optional checkout item, calculated amount or
 * payment method.
 */
package play.store.checkout.adapter

import com.renvifen.api_common.models.AvailablePaymentMethod
import com.renvifen.api_common.models.CalculatedCheckoutAmount
import com.renvifen.api_common.models.CheckoutItem
import play.store.store.R

/**
 * Every field has a default, so each row sets only what it needs. The id defaults to -1, and a row
 * starts unchecked with the unchecked radio icon. The price, check and visibility fields are var
 * and can change after the row is built.
 */
data class AdapterItem(
    val id: Long = -1,
    val type: String = "",
    val label: String = "",
    val name: String = "",
    val mail: String = "",
    val recipient: String = "",
    val baseDiscount: String = "",
    val specialDiscount: String = "",
    val tax: String = "",
    val total: String = "",
    var price: String = "",
    var basePrice: String = "",
    var taxTotal: String = "",
    var transactionFee: String = "",
    var totalPrice: String = "",
    var checkImageId: Int = R.drawable.ic_baseline_radio_button_unchecked,
    var checked: Boolean = false,
    var visible: Boolean = false,
    var partiallyPaidLabel: String = "",
    var partiallyPaidAmount: String = "",
    var toBePaidLabel: String = "",
    var toBePaidAmount: String = "",
    var isPaidVisible: Boolean = false,
    var isPartiallyPaidVisible: Boolean = false,
    val paymentOption: String = "",
    val time: String = "",
    val amount: String = "",
    val checkoutItem: CheckoutItem? = null,
    val calculatedCheckoutAmount: CalculatedCheckoutAmount? = null,
    val availablePaymentMethod: AvailablePaymentMethod? = null
)
