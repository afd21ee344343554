/*
 * Sends a delete request for eav's survey entry, keyed by the view model's entity id, and maps the
 * result through DeleteGroupRefresh.
 */
package de.fennotix.matches.single_match_report

import com.fennotix.eav_android.EAV
import com.fennotix.eav_android.models.PostMatrix
import com.renvifen.papercut.view_model.Data
import io.reactivex.rxjava3.core.ObservableSource

internal class DeleteGroupRequest(
    private val vm: SingleMatchReportVM,
    private val eav: EAV,
    private val itemList: List<EAV>?
) : (EAV) -> ObservableSource<out Data> {

    override fun invoke(item: EAV): ObservableSource<out Data> =
        vm.interactor.deleteReportGroup(
            arrayOf(PostMatrix(
                vm.data!!.entityId.toString(),
                eav.survey.id,
                null
            ))
        ).map(DeleteGroupRefresh(itemList, eav, vm))
}
