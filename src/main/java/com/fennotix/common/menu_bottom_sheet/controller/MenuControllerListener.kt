/*
 * Callback for menu taps, given the tapped row's adapter position.
 */
package com.fennotix.common.menu_bottom_sheet.controller

interface MenuControllerListener {
    fun onItemClick(position: Int)
}
