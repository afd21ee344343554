/*
 * Signal that makes MatchPhaseVM fire its inherited dismiss-dialog event.
 */
package de.fennotix.matches.add_edit_comment.match_phase_bottom_sheet

import com.renvifen.papercut.view_model.Data

object Dismiss : Data()
