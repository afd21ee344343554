/*
 * Opens the status-change bottom sheet for a match, as a new ChangeStatusBottomSheet with its tag
 * and the match in a Bundle, when the match role offers status transitions.
 */
package de.fennotix.matches.matches

import android.os.Bundle
import com.renvifen.api.models.Match
import com.renvifen.papercut.view_model.BottomSheetData
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.NoOp
import de.fennotix.matches.change_status.ui.ChangeStatusBottomSheet

internal object StatusClickMapper : Function1<Match, Data> {

    override fun invoke(match: Match): Data {
        // A match without a role, or with a null or empty transition list, gives NoOp, so no sheet
        // opens.
        return if (match.matchRole?.statusTransitions.isNullOrEmpty()) {
            NoOp()
        } else {
            BottomSheetData(
                ChangeStatusBottomSheet(),
                "ChangeStatusBottomSheet",
                Bundle().apply {
                    putParcelable("EXTRA_DATA", match)
                }
            )
        }
    }
}
