/*
 * Wraps the picker item list as Data so the view model stream can emit it.
 */
package de.fennotix.matches.add_edit_event_picker

import com.renvifen.papercut.view_model.Data

import de.fennotix.matches.add_edit_event_picker.controller.AdapterItem

data class AdapterData (
    val list: List<AdapterItem>
): Data()
