/*
 * Carries the picker title that MatchPhaseVM exposes through viewStateLiveData.
 */
package de.fennotix.matches.add_edit_comment.match_phase_bottom_sheet

import com.renvifen.papercut.view_model.Data

data class ViewState(val label: String) : Data()
