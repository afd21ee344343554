package com.galronix.eav_common.cart_survey

import com.fennotix.eav_android.EAV
import com.fennotix.eav_android.models.PostMatrix
import com.renvifen.papercut.view_model.Data
import io.reactivex.rxjava3.core.ObservableSource

class DeleteGroupMapper(
    private val vm: ItemSurveyVM,
    private val eav: EAV,
    private val itemList: List<EAV>?
) : (EAV) -> ObservableSource<out Data> {
    /**
     * Throws when itemUser or its userId is null; p1 is ignored.
     */
    override fun invoke(p1: EAV): ObservableSource<out Data> =
        vm.surveyInteractor.deleteGroup(
            vm.merchantCode,
            vm.customerKey,
            arrayOf(PostMatrix(vm.itemUser!!.userId!!, eav.survey.id, null))
        )
            .map(DeleteGroupRefresh(itemList, eav, vm))
}
