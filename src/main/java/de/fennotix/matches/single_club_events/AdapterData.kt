/*
 * Wraps a list of adapter rows as a Data value that a view model can emit.
 */
package de.fennotix.matches.single_club_events

import com.renvifen.papercut.view_model.Data
import de.fennotix.matches.single_club_events.controller.AdapterItem

data class AdapterData(val list: List<AdapterItem>) : Data()
