/*
 * Builds one pdfItem model for each AdapterItem in the list it is given, in list order, and passes
 * each row tap to the listener as the row's adapter position. A null list builds no models, so the
 * list shows empty.
 */
package de.fennotix.matches.single_match_container.bottom_sheet.controller

import com.airbnb.epoxy.TypedEpoxyController
import de.fennotix.matches.single_match_container.bottom_sheet.view_holders.pdfItem

class PdfPickerController(val listener: PdfPickerControllerListener) : TypedEpoxyController<List<AdapterItem>>() {

    override fun buildModels(data: List<AdapterItem>?) {
        data?.forEach { item ->
            pdfItem {
                // Joins id and name into the model key, so id 7 with name "Report" gives
                // "7Report".
                id(item.id.toString() + item.name)
                name(item.name)
                // Sends the position rather than the item id, so the listener must look the item
                // up in the same list it supplied.
                onItemClick { _, _, _, position -> this@PdfPickerController.listener.onItemClick(position) }
            }
        }
    }
}
