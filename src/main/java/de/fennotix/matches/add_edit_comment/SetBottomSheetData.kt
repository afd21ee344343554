/*
 * Data holding a MatchPhaseItem list, with value equality from the data class.
 */
package de.fennotix.matches.add_edit_comment

import com.renvifen.papercut.view_model.Data

data class SetBottomSheetData(val list: List<MatchPhaseItem>) : Data()
