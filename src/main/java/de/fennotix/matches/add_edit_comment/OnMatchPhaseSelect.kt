/*
 * Data carrying a MatchPhaseItem list; equality compares the lists element by element.
 */
package de.fennotix.matches.add_edit_comment

import com.renvifen.papercut.view_model.Data

data class OnMatchPhaseSelect(val list: List<MatchPhaseItem>) : Data()
