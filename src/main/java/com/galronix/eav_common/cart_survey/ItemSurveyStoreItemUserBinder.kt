/*
 * Sets the given item user, which may be null, on a fetched store item and returns that same
 * mutated instance.
 */
package com.galronix.eav_common.cart_survey

import com.renvifen.api_common.models.ItemUser
import com.renvifen.api_common.models.StoreItem

class ItemSurveyStoreItemUserBinder(private val itemUser: ItemUser?) : Function1<StoreItem, StoreItem> {
	override fun invoke(it: StoreItem): StoreItem = it.apply {
		this@apply.itemUser = this@ItemSurveyStoreItemUserBinder.itemUser
	}
}
