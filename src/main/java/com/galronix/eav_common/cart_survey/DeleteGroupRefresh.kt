package com.galronix.eav_common.cart_survey

import com.fennotix.eav_android.EAV
import com.renvifen.papercut.view_model.Data

/**
 * After a delete succeeds, either drops one cached extra occurrence or blanks the deleted
 * occurrence's fields.
 */
class DeleteGroupRefresh(
    private val itemList: List<EAV>?,
    private val eav: EAV,
    private val vm: ItemSurveyVM
) : (Boolean) -> Data {
    override fun invoke(p1: Boolean): Data {
        // Last field of the same repeatable group
        val copy = itemList?.findLast { item ->
            item.survey.eavTemplateGroup?.multipleOccurrence == true
                    && eav.survey.eavTemplateGroup?.id == item.survey.eavTemplateGroup?.id
        }

        // No repeatable field of this group in itemList means nothing changes except the refresh.
        if (copy != null) {
            // Deleting the last occurrence with extras cached only decrements; at zero the fields
            // are cleared instead, so the group never disappears.
            if (copy.survey.occurrence == eav.survey.occurrence) {
                // Throws if occurrenceCache lacks eav.currentID.
                vm.occurrenceCache.find { it.first == eav.currentID }!!.let {
                    if (it.second > 0) {
                        it.second = it.second - 1
                    } else {
                        // No extra occurrence left: clear the values of this occurrence's fields
                        vm.adapterLiveData.value!!.items.filter {
                            (it as EAV).survey.eavTemplateGroup?.id == eav.survey.eavTemplateGroup?.id
                                    && it.survey.occurrence == eav.survey.occurrence
                        }
                            .forEach {
                                // Both the shown value and the value to post are blanked so the
                                // cleared field is not resent.
                                it.value = ""
                                it.survey.fieldValuePost?.let { post -> post.value = "" }
                            }
                    }
                }
            } else {
                // A non-last occurrence is always blanked, without touching the cache; throws if
                // adapterLiveData has no value.
                vm.adapterLiveData.value!!.items.filter {
                    (it as EAV).survey.eavTemplateGroup?.id == eav.survey.eavTemplateGroup?.id
                            && it.survey.occurrence == eav.survey.occurrence
                }
                    .forEach {
                        it.value = ""
                        it.survey.fieldValuePost?.let { post -> post.value = "" }
                    }
            }
        }

        return Refresh(true)
    }
}
