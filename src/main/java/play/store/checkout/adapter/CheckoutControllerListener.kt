/*
 * Click callbacks from CheckoutController, each given the clicked row's adapter position.
 */
package play.store.checkout.adapter

interface CheckoutControllerListener {

    fun onPaymentMethodClick(position: Int)
    fun placeOrder(position: Int)
    fun openSurvey(position: Int)
}
