/*
 * Wraps a nullable Checkout, since RxJava subjects cannot emit null.
 */
package play.store.checkout

import com.renvifen.api_common.models.Checkout

data class CheckoutWrapper(val checkout: Checkout?)
