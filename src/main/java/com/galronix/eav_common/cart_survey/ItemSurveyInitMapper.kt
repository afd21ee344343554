/*
 * Builds the DataList emitted after loading: a header ViewState, a price-suggestion ChipsState,
 * the form AdapterData, then CheckErrorFields. Only the form items come from the pair. Everything
 * else reads the view model's fields, so this relies on getObservable having already stored the
 * fetched item there.
 */
package com.galronix.eav_common.cart_survey

import com.fennotix.eav_android.EavData
import com.renvifen.api_common.models.StoreItem
import com.renvifen.app_common.chips.ChipsItem
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.DataList
import com.galronix.eav_common.R
import com.galronix.eav_common.base.AdapterData
import com.galronix.eav_common.utils.createItems

import io.reactivex.rxjava3.core.Observable

class ItemSurveyInitMapper(
	private val vm: ItemSurveyVM,
	private val observables: ArrayList<Observable<Data>>,
	private val forceRecreate: Boolean,
) : Function1<Pair<List<EavData>, StoreItem>, Data> {
	override fun invoke(pair: Pair<List<EavData>, StoreItem>): Data = DataList().apply {
		// The minimum label is formatted even when minCustomPrice is null; isMinimalAmountVisible
		// hides it in that case.
		add(
			ViewState(
				name = vm.storeItem?.displayName.orEmpty(),
				currency = vm.storeItem?.merchant?.currency?.displayName.orEmpty(),
				isCustomPriceVisible = vm.storeItem?.allowCustomPrice ?: false,
				minimalValue = vm.resources.getString(
					R.string.minimal_amount_holder,
					vm.storeItem?.minCustomPrice,
					vm.storeItem?.merchant?.currency?.displayName.orEmpty(),
				),
				isMinimalAmountVisible = !vm.storeItem?.minCustomPrice.isNullOrEmpty(),
				isSurveyVisible = vm.storeItem?.hasSurveyQuestions ?: false,
				isAddButtonVisible = vm.isAddButtonVisible,
				isCloseButtonVisible = vm.isCloseButtonVisible,
				addToCartTitle = vm.addToCartTitle,
			),
		)
		// Chips are shown only when the observables list has entries and the form is not in edit
		// mode.
		add(
			ChipsState(
				isVisible = observables.isNotEmpty() && !vm.isEditMode,
				chips = if (vm.isEditMode) {
					arrayListOf()
				} else {
					(vm.storeItem?.priceSuggestionList?.map {
						ChipsItem(
							name = it.displayValue,
							contrastColor = "#FFFFFF",
							color = "#131C4A",
							payload = it,
						)
					}?.toMutableList() ?: arrayListOf<ChipsItem>()).let {
						// Without a chipsFactory the chip list is empty, even if suggestions
						// exist.
						vm.chipsFactory?.createChips(it) ?: arrayListOf()
					}
				},
			),
		)
		// Current adapter items are passed to createItems only on a forced recreate (an empty list
		// if there are none); otherwise null is passed. vm.itemUser must be set, or the !! throws.
		add(
			AdapterData(
				items = createItems(
					eavList = pair.first,
					itemUser = vm.itemUser!!,
					occurrenceCache = vm.occurrenceCache,
					currentItems = if (forceRecreate) (vm.adapterLiveData.value?.items ?: arrayListOf()) else null,
				),
				isEditMode = false,
				forceRecreate = forceRecreate,
			),
		)
		add(CheckErrorFields)
	}
}
