/*
 * Carries the phases, with updated isSelected flags, back to MatchPhaseVM observers.
 */
package de.fennotix.matches.add_edit_comment.match_phase_bottom_sheet

import com.renvifen.papercut.view_model.Data

import de.fennotix.matches.add_edit_comment.MatchPhaseItem

data class OnSuccess(val list: List<MatchPhaseItem>) : Data()
