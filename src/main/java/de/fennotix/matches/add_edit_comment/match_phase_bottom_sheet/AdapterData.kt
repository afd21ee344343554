/*
 * Carries the picker rows that MatchPhaseVM pushes into liveAdapterData when its init stream
 * fires.
 */
package de.fennotix.matches.add_edit_comment.match_phase_bottom_sheet

import com.renvifen.papercut.view_model.Data

import de.fennotix.matches.add_edit_event_picker.controller.AdapterItem

data class AdapterData(val list: List<AdapterItem>): Data()
