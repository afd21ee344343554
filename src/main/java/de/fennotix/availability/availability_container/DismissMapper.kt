/*
 * Turns each dismiss event into ClearFocusData, whatever the Unit input is.
 */
package de.fennotix.availability.availability_container

import com.renvifen.papercut.view_model.Data

object DismissMapper: (Unit) -> Data {
    override fun invoke(unit: Unit) = ClearFocusData
}
