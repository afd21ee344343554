/*
 * Builds one DataList per fetched triple: an empty-state item or the EAV items from createItems,
 * then the mapped transition status, an optional ViewState, and last the adapter data.
 * initParams.first reuses the current adapter items and forces recycling, and initParams.second
 * adds the ViewState.
 */
package de.fennotix.matches.single_match_report

import com.fennotix.eav_android.EAV
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.DataList
import com.renvifen.papercut.view_model.EmptyStateData
import com.galronix.eav_common.utils.createItems
import de.fennotix.matches.R

/**
 * Maps the fetched triple (report + form values + status) to a [Data] emission.
 *
 * [vm] accesses are evaluated per emission, so mutable state like
 * [SingleMatchReportVM.occurrenceCache] is always current.
 */
internal class ViewStateMapper(
    private val vm: SingleMatchReportVM,
    private val initParams: Pair<Boolean, Boolean>
) : (FetchedFormData) -> Data {
    override fun invoke(triple: FetchedFormData): Data {
        val list = DataList()
        val lists = ArrayList<EAV>()

        // With no fields, lists stays empty, so the adapter receives an empty list next to the
        // empty-state item.
        if (triple.second.isEmpty()) list.add(EmptyStateData(true, R.string.empty_form, R.string.empy_form_description))
        else lists.addAll(
            createItems(
                triple.second,
                null,
                vm.occurrenceCache,
                if (initParams.first) (vm.adapterLiveData.value as AdapterData?)?.items ?: ArrayList() else null,
                FieldValuePostMapper
            )
        )
        list.add(vm.mapTransitionStatus(triple.third))

        // Editing is offered only when fields exist and the report is editable. The status part
        // shows if any status part is non-null. The last flag needs a non-empty transition list
        // and no lifetime PDF send.
        if (initParams.second) list.add(
            ViewState(
                triple.first.form.displayName ?: "",
                triple.second.isNotEmpty() && triple.first.editable,
                R.string.edit,
                triple.third.currentStatus != null || triple.third.defaultTransition != null || triple.third.otherTransitions != null,
                !vm.lifetimePdfSend && triple.third.otherTransitions?.isNotEmpty() == true
            )
        )
        // The first flag is always the inverse of initParams.second.
        list.add(AdapterData(!initParams.second, lists, forceRecycle = initParams.first))

        return list
    }
}
