/*
 * Wraps a list of match-officials adapter items as one Data value.
 */
package de.fennotix.matches.club_officials

import com.renvifen.papercut.view_model.Data

import de.fennotix.matches.match_officials.controller.AdapterItem

data class AdapterData(val mutableList: List<AdapterItem>) : Data()
