/*
 * Builder helper that creates a menu row model, applies the caller's setup to it and adds it to
 * the collector.
 */
package com.fennotix.common.menu_bottom_sheet.view_holders

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.menuItem(modelInitializer: MenuItemModelBuilder.() -> Unit) {
    add(MenuItemModel_().apply(modelInitializer))
}
