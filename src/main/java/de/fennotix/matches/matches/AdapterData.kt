/*
 * Wraps a list of adapter items from the matches package as a Data value.
 */
package de.fennotix.matches.matches

import com.renvifen.papercut.view_model.Data
import de.fennotix.matches.matches.controller.AdapterItem

data class AdapterData(val mutableList: List<AdapterItem>) : Data()
