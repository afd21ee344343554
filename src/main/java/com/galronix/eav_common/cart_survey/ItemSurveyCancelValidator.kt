/*
 * Ignores the saved cache list and validates occurrences for the view model's merchant, customer,
 * item code and user id. A null item or user sends an empty string.
 */
package com.galronix.eav_common.cart_survey

import com.fennotix.eav_android.CacheData
import io.reactivex.rxjava3.core.ObservableSource

class ItemSurveyCancelValidator(private val vm: ItemSurveyVM) : Function1<List<CacheData>, ObservableSource<out Boolean>> {
	override fun invoke(it: List<CacheData>): ObservableSource<out Boolean> = vm.eavValidationInteractor.validateOccurrence(
		vm.merchantCode,
		vm.customerKey,
		vm.storeItem?.code.orEmpty(),
		vm.itemUser?.userId.orEmpty(),
	)
}
