/*
 * Wraps the list of adapter items as a single Data value.
 */
package de.fennotix.matches.transition_status_list

import com.renvifen.papercut.view_model.Data

import de.fennotix.matches.transition_status_list.controller.AdapterItem

data class AdapterData(val list: List<AdapterItem>) : Data()
