/*
 * Wraps a list of AdapterItem values in one Data value.
 */
package de.fennotix.matches.single_match_club

import com.renvifen.papercut.view_model.Data
import de.fennotix.matches.single_match_club.controller.AdapterItem

data class AdapterData(val list: List<AdapterItem>) : Data()
