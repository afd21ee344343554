/*
 * Decides whether to open the transition description bottom sheet after a status step. When the
 * current match status state has a default transition, it returns a BottomSheetData with
 * TransitionStatusDescriptionBottomSheet and a bundle of match, form and transition data.
 * Otherwise it returns NoOp. The incoming Data is not read.
 */
package de.fennotix.matches.single_match_report

import android.os.Bundle
import com.renvifen.api.models.StatusTransitionUpdate
import com.renvifen.papercut.view_model.BottomSheetData
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.NoOp
import de.fennotix.matches.transition_status_description.ui.TransitionStatusDescriptionBottomSheet
import de.fennotix.matches.transition_status_list.ReportFormData

internal class TransitionRotationMapper(
    private val vm: SingleMatchReportVM
) : (Data) -> Data {
    override fun invoke(status: Data): Data {
        // Both casts require the live data to hold a MatchStatusState; a null value or any other
        // type throws.
        return if ((vm.matchViewStatusMutableData.value!! as MatchStatusState).defaultTransition != null) {
            val model = ((vm.matchViewStatusMutableData.value!! as MatchStatusState).defaultTransition)!!
            BottomSheetData(
                TransitionStatusDescriptionBottomSheet(),
                "TransitionStatusDescriptionBottomSheet",
                Bundle().apply {
                    putParcelable(
                        "EXTRA_FORM_REPORT",
                        ReportFormData(vm.data!!.matchId, vm.data!!.formId)
                    )
                    // Puts the match id under EXTRA_ID, or -1 when vm.data is null.
                    vm.data?.let { putLong("EXTRA_ID", it.matchId) } ?: putLong("EXTRA_ID", -1L)
                    // The update carries the match id, the default transition's id, a null third
                    // value and whether a description is required.
                    putParcelable(
                        "EXTRA_DATA",
                        StatusTransitionUpdate(
                            vm.data!!.matchId, model.id,
                            null, model.descRequired
                        )
                    )
                }
            )
        } else {
            // Without a default transition, no bottom sheet is shown.
            NoOp()
        }
    }
}
