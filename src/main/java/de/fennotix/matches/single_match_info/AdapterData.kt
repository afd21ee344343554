/*
 * Bundles a list of adapter items with the match phases as one view model payload; only
 * matchPhases can be reassigned.
 */
package de.fennotix.matches.single_match_info

import com.renvifen.api.models.MatchPhases
import com.renvifen.papercut.view_model.Data

import de.fennotix.matches.single_match_info.controller.AdapterItem

data class AdapterData(
    val mutableList: List<AdapterItem>,
    var matchPhases: MatchPhases
) : Data()
