/*
 * Turns a list of menu entries into Epoxy row models, one per entry and keyed by its id, and
 * reports taps to the listener by adapter position.
 */
package com.fennotix.common.menu_bottom_sheet.controller

import com.airbnb.epoxy.TypedEpoxyController
import com.fennotix.common.menu_bottom_sheet.view_holders.menuItem

class MenuController(val listener: MenuControllerListener) : TypedEpoxyController<List<AdapterItem>>() {
    override fun buildModels(data: List<AdapterItem>?) {
        // A null list adds no models, so the menu shows empty.
        data?.forEach { item ->
            menuItem {
                id(item.id)
                title(item.label)
                onClick { _, _, _, position ->
                    this@MenuController.listener.onItemClick(position)
                }
            }
        }
    }
}
