/*
 * Callback for kit taps, which receives the tapped kit's type and list position.
 */
package de.fennotix.matches.kit_picker.controller

interface KitListener {
    fun onItemClick(type: String, position: Int)
}
