/*
 * Callback through which the bottom sheet hands back the selected match phase items.
 */
package de.fennotix.matches.add_edit_comment.match_phase_bottom_sheet.ui

import de.fennotix.matches.add_edit_comment.MatchPhaseItem

interface MatchPhaseBottomSheetListener {
    fun onMatchPhaseSelect(list: List<MatchPhaseItem>)
}
