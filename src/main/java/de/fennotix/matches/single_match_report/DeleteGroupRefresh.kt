/*
 * After a group delete, updates local state for the deleted occurrence and then requests a
 * refresh. It finds the last repeatable item in eav's template group. If the deleted occurrence is
 * not that last one, its fields are blanked in the adapter list. If it is the last one, the cached
 * occurrence count for the current ID is lowered instead, and the fields are blanked when that
 * count is already zero.
 */
package de.fennotix.matches.single_match_report

import com.fennotix.eav_android.EAV
import com.renvifen.papercut.view_model.Data

internal class DeleteGroupRefresh(
    private val itemList: List<EAV>?,
    private val eav: EAV,
    private val vm: SingleMatchReportVM
) : (Boolean) -> Data {
    override fun invoke(p1: Boolean): Data {
        // Last item of the same repeatable group
        val lastGroupItem = itemList?.lastOrNull {
            it.survey.eavTemplateGroup?.multipleOccurrence == true
                    && it.survey.eavTemplateGroup?.id == eav.survey.eavTemplateGroup?.id
        }
        // When itemList is null or holds no repeatable item of this group, nothing changes locally
        // and only the refresh is returned.
        if (lastGroupItem != null) {
            if (lastGroupItem.survey.occurrence != eav.survey.occurrence) {
                // Blanks the displayed value and the posted field value of every adapter item in
                // the same group and occurrence; the cast throws if an item is not an EAV.
                vm.adapterLiveData.value!!.items.
                    filter{
                        (it as EAV).survey.eavTemplateGroup?.id == eav.survey.eavTemplateGroup?.id
                                && it.survey.occurrence == eav.survey.occurrence
                    }.forEach { item ->
                        item.value = ""
                        item.survey.fieldValuePost?.value = ""
                    }
            } else {
                // Throws NoSuchElementException if no cached pair matches eav.currentID.
                val cached = vm.occurrenceCache.first { it.first == eav.currentID }
                // For example, a count of 2 becomes 1, while a count of 0 falls through to
                // blanking the fields, so the count never goes below zero.
                if (cached.second > 0) {
                    cached.apply {
                        second = second - 1
                    }
                } else {
                    vm.adapterLiveData.value!!.items.
                    filter{
                        (it as EAV).survey.eavTemplateGroup?.id == eav.survey.eavTemplateGroup?.id
                                && it.survey.occurrence == eav.survey.occurrence
                    }.forEach { item ->
                        item.value = ""
                        item.survey.fieldValuePost?.value = ""
                    }
                }
            }
        }
        return Refresh(true, false)
    }
}
