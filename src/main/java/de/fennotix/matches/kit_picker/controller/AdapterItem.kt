/*
 * Mutable row data for one kit, which KitController turns into a list model.
 */
package de.fennotix.matches.kit_picker.controller

import com.renvifen.api.models.SVG

data class AdapterItem(
    var id: Long,
    var type: String,
    var imageSVG: String,
    var text: String,
    var selected: Boolean,
    var payload: SVG?
)
