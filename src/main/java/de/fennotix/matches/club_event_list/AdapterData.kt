/*
 * Data event carrying the adapter rows built from a match phase's events.
 */
package de.fennotix.matches.club_event_list

import com.renvifen.papercut.view_model.Data

import de.fennotix.matches.club_event_list.controller.AdapterItem

data class AdapterData(
    val list: List<AdapterItem>
) : Data()
