/*
 * Receives the adapter position of a clicked picker row from the controller.
 */
package de.fennotix.matches.add_edit_event_picker.controller

interface AddEditEventPickerListener {
    fun onItemClick(position: Int)
}
