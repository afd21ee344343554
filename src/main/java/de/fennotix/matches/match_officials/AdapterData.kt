/*
 * Wraps a mutable list of AdapterItem entries in a Data subclass.
 */
package de.fennotix.matches.match_officials

import com.renvifen.papercut.view_model.Data

import de.fennotix.matches.match_officials.controller.AdapterItem

data class AdapterData(
    val mutableList: MutableList<AdapterItem>
) : Data()
