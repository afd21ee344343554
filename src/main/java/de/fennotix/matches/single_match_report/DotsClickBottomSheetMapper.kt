/*
 * Turns a three-dot click into a request for the transition status list sheet. It reads the loaded
 * status and match data from the view model at click time and passes the other transitions, match
 * id, type and form report to the sheet in a bundle.
 */
package de.fennotix.matches.single_match_report

import android.os.Bundle
import com.renvifen.papercut.view_model.BottomSheetData
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.NoOp
import de.fennotix.matches.transition_status_list.ReportFormData
import de.fennotix.matches.transition_status_list.ui.TransitionStatusListBottomSheet

/**
 * Creates the transition status list bottom sheet when the three-dot button is clicked.
 *
 * Returns a [NoOp] when there are no status transitions to show.
 */
internal class DotsClickBottomSheetMapper(private val vm: SingleMatchReportVM) :
    (Data) -> Data {
    override fun invoke(data: Data): Data {
        if (vm.matchViewStatusMutableData.value != null && vm.matchViewStatusMutableData.value!!.otherTransitions.isNotEmpty()) {
            val bundle = Bundle()
            // The transitions are copied into an ArrayList because putParcelableArrayList only
            // accepts that type.
            bundle.putParcelableArrayList(
                "EXTRA_DATA",
                ArrayList(vm.matchViewStatusMutableData.value!!.otherTransitions)
            )
            bundle.putLong("EXTRA_ID", vm.data?.matchId ?: -1L)
            bundle.putString("EXTRA_TYPE", vm.type)
            bundle.putParcelable(
                "EXTRA_FORM_REPORT",
                ReportFormData(vm.data!!.matchId, vm.data!!.formId)
            )

            return BottomSheetData(
                TransitionStatusListBottomSheet(),
                "TransitionStatusListBottomSheet",
                bundle
            )
        }

        return NoOp()
    }
}
