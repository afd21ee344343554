/*
 * Callbacks that CartController invokes on row clicks, each given the clicked row's adapter
 * position.
 */
package play.store.cart.controller

interface CartListener {
    fun onCheckoutClick(position: Int)
    fun onRemoveClick(position: Int)
}
