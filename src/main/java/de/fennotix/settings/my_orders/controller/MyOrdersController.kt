/*
 * Builds list models from a row list: rows tagged TYPE_ORDER_ITEM become order items bound to
 * their display fields, and every other row becomes a loader. Item clicks reach the listener only
 * as an adapter position, so the listener must look up the row itself.
 */
package de.fennotix.settings.my_orders.controller

import com.airbnb.epoxy.TypedEpoxyController
import de.fennotix.settings.view_models.myOrderItem
import de.fennotix.settings.view_models.myOrderLoader

class MyOrdersController (val listener: MyOrdersControllerListener): TypedEpoxyController<List<AdapterItem>>() {
    override fun buildModels(data: List<AdapterItem>?) {
        // A null list builds no models.
        data?.forEach {
            when(it.type){
                TYPE_ORDER_ITEM ->{
                        myOrderItem {
                            // The id joins type, id and name, so id 42 with name Shoes gives
                            // TYPE_ORDER_ITEM42Shoes.
                            id("${it.type}${it.id}${it.name}")
                            name(it.name)
                            itemName(it.itemName)
                            customerName(it.customerName)
                            price(it.price)
                            status(it.status)
                            color(it.color)
                            time(it.time)
                            memberName(it.memberName)
                            workspaceName(it.workspaceName)
                            showHeader(it.showHeader)
                            backgroundId(it.backgroundId)

                            onItemClick { model, parentView, clickedView, position ->
                                    this@MyOrdersController.listener.onItemClick(position)
                            }
                        }
                }
                else ->{
                    myOrderLoader {
                        // Non-order rows use their type string alone as the model id.
                        id(it.type)
                    }
                }
            }
        }
    }
}
