package play.store.checkout

import com.renvifen.api_common.models.Cart

const val SUCCEEDED = "SUCCEEDED"
const val INSTANCE_PARTIALLY_PAID = "INSTANCE_PARTIALLY_PAID"
const val STRIPE = "STRIPE"
const val JCC = "JCC"
const val QUICK_PAY = "QUICKPAY"
const val PAYPAL = "PAYPAL"
const val PAY_PAL = "pay-pal"
const val MANUAL_PAY = "MANUAL"
const val METHOD_PAYPAL = "paypal"

/**
 * Request codes; they must stay distinct from each other.
 */
const val REFRESH_CHECKOUT = 249821324
const val PRICE_CHANGE = 98723

/**
 * Counts items across all merchants, skipping null lists; a cart without merchants gives 0, e.g.
 * lists of 2 and 3 items give 5.
 */
internal fun calculateCartItemsNumbers(cart: Cart): Int{
    var count = 0
    cart.merchantCartItems?.forEach {
        if (it.cartItems != null){
            count += it.cartItems!!.size
        }
    }
    return count
}
const val STATUS_PAID = "PAID"
const val STATUS_CANCELLED = "CANCELLED"
