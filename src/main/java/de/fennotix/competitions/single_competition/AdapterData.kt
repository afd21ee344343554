/*
 * Carries a mutable list of AdapterItem rows and a mutable resetRecycler flag as Data.
 */
package de.fennotix.competitions.single_competition

import com.renvifen.papercut.view_model.Data
import de.fennotix.competitions.single_competition.controller.AdapterItem

data class AdapterData(val list: MutableList<AdapterItem>,var resetRecycler:Boolean) : Data()
