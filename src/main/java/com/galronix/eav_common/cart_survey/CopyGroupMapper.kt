package com.galronix.eav_common.cart_survey

import com.fennotix.eav_android.EAV
import com.renvifen.papercut.view_model.Data
import io.reactivex.rxjava3.core.ObservableSource

class CopyGroupMapper(
    private val vm: ItemSurveyVM,
    private val itemList: List<EAV>?,
    private val eav: EAV
) : (EAV) -> ObservableSource<out Data> {
    /**
     * Throws when itemList is null; p1 is not used, the bound eav decides the group.
     */
    override fun invoke(p1: EAV): ObservableSource<out Data> =
        vm.surveyInteractor.copyGroup(
            vm.merchantCode,
            vm.customerKey,
            // Number of sections already present for this group
            itemList!!.filter { it.type == "TYPE_SECTION" }
                .filter { eav.survey.eavTemplateGroup?.id == it.survey.eavTemplateGroup?.id }.count(),
            eav.survey
        )
            .map(CopyGroupRefresh(vm, eav))
}
