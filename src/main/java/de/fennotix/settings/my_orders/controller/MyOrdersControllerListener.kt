/*
 * Callback the controller uses to report order clicks by adapter position.
 */
package de.fennotix.settings.my_orders.controller

interface MyOrdersControllerListener {

    fun onItemClick(position: Int)
}
