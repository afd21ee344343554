/*
 * Callback through which the picker controller reports the tapped row position.
 */
package de.fennotix.matches.single_match_container.bottom_sheet.controller

interface PdfPickerControllerListener {
    fun onItemClick(position: Int)
}
