/*
 * After a group copy, raises the occurrence count cached on the view model for the current entry
 * by one, then requests a refresh.
 */
package de.fennotix.matches.single_match_report

import com.fennotix.eav_android.EAV
import com.renvifen.papercut.view_model.Data

internal class CopyGroupRefresh(
    private val vm: SingleMatchReportVM,
    private val eav: EAV
) : (Boolean) -> Data {

    override fun invoke(success: Boolean): Data {
        // first throws NoSuchElementException when no cached pair matches eav.currentID, so the
        // counter is never created here.
        vm.occurrenceCache.first {
            it.first == eav.currentID
        }.apply {
            second = second + 1
        }
        return Refresh(true, false)
    }
}
