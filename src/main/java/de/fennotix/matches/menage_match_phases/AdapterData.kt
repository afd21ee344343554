/*
 * Carries the built list rows through the view model stream as one Data value.
 */
package de.fennotix.matches.menage_match_phases

import com.renvifen.papercut.view_model.Data
import de.fennotix.matches.menage_match_phases.controller.AdapterItem

data class AdapterData(
    val mutableList: List<AdapterItem>
) : Data()
