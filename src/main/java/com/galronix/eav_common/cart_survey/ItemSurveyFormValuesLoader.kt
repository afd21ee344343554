/*
 * Fetches the stored form values for one store item's attributes and hands them to
 * ItemSurveyBindValuesMapper. The incoming (EavData list, StoreItem) pair passes on, bound to
 * those values when bindValues is set.
 */
package com.galronix.eav_common.cart_survey

import com.fennotix.eav_android.EavData
import com.renvifen.api_common.models.ItemUser
import com.renvifen.api_common.models.StoreItem
import io.reactivex.rxjava3.core.ObservableSource

class ItemSurveyFormValuesLoader(
	private val vm: ItemSurveyVM,
	private val itemUser: ItemUser?,
	private val bindValues: Boolean,
) : Function1<Pair<List<EavData>, StoreItem>, ObservableSource<out Pair<List<EavData>, StoreItem>>> {
	/**
	 * Attribute ids are narrowed to Int. itemUser and its userId must be non-null, or the !!
	 * throws.
	 */
	override fun invoke(pair: Pair<List<EavData>, StoreItem>): ObservableSource<out Pair<List<EavData>, StoreItem>> = vm.surveyInteractor.getFormValues(
		vm.merchantCode,
		vm.customerKey,
		pair.second.code.orEmpty(),
		pair.first.map { it.id.toInt() }.toTypedArray(),
		itemUser!!.userId!!,
	).map(ItemSurveyBindValuesMapper(bindValues, pair))
}
