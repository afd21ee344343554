/*
 * Sends a request to copy eav's survey group for the current match, then maps the boolean result
 * through CopyGroupRefresh.
 */
package de.fennotix.matches.single_match_report

import com.fennotix.eav_android.EAV
import com.renvifen.papercut.view_model.Data
import io.reactivex.rxjava3.core.ObservableSource

internal class CopyGroupRequest(
    private val vm: SingleMatchReportVM,
    private val itemList: List<EAV>?,
    private val eav: EAV
) : (EAV) -> ObservableSource<out Data> {

    override fun invoke(item: EAV): ObservableSource<out Data> =
        vm.interactor.copyReportGroup(
            id = vm.data!!.matchId,
            number = itemList!!.filter {
                it.type == "TYPE_SECTION"
                        && eav.survey.eavTemplateGroup?.id == it.survey.eavTemplateGroup?.id
            }.size,
            data = eav.survey
        ).map(CopyGroupRefresh(vm, eav))
}
