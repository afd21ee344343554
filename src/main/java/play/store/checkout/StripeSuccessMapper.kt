/*
 * Handles a Stripe response. When an order exists it updates the view model's labels, then it
 * stores the client secret and order code on the view model and returns ShowStripe with the
 * publishable key and client secret.
 */
package play.store.checkout

import com.renvifen.api_common.interactors.stripe.Stripe
import com.renvifen.papercut.view_model.Data

class StripeSuccessMapper(
    private val vm: CheckoutVM
): (Stripe) -> Data {
    override fun invoke(stripe: Stripe): Data {
        if (vm.order!= null) {
            vm.labels?.let {
                it.successTitle = stripe.titlePaymentSuccess.orEmpty()
                it.successDescription = stripe.messagePaymentSuccess.orEmpty()
                it.failTitle = stripe.titlePaymentFailed.orEmpty()
                it.failDescription = stripe.messagePaymentFailed.orEmpty()
            }
        }
        // These values are stored on every call, even when there is no order.
        vm.stripeClientSecret = stripe.clientSecret
        vm.orderId = stripe.orderCode
        return ShowStripe(stripe.publishableApiKey, stripe.clientSecret)
    }
}
