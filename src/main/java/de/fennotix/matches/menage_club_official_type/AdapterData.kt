/*
 * Data event that carries the list of adapter rows for display.
 */
package de.fennotix.matches.menage_club_official_type

import com.renvifen.papercut.view_model.Data

import de.fennotix.matches.menage_match_phases.controller.AdapterItem

data class AdapterData(
    val mutableList: List<AdapterItem>,
) : Data()
