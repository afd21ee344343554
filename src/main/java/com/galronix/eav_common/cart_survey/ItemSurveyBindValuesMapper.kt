/*
 * Returns the same (EavData list, StoreItem) pair it was built with. When shouldBindValues is
 * true, it first runs bindValues on that list with the fetched cache data.
 */
package com.galronix.eav_common.cart_survey

import com.fennotix.eav_android.CacheData
import com.fennotix.eav_android.EavData
import com.renvifen.api_common.models.StoreItem
import com.galronix.eav_common.utils.bindValues

class ItemSurveyBindValuesMapper(
	private val shouldBindValues: Boolean,
	private val pair: Pair<List<EavData>, StoreItem>,
) : Function1<List<CacheData>, Pair<List<EavData>, StoreItem>> {
	override fun invoke(it: List<CacheData>): Pair<List<EavData>, StoreItem> = pair.apply {
		if (shouldBindValues) first.bindValues(it)
	}
}
