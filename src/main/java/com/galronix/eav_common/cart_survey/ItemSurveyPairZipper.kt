/*
 * Zip combiner in getObservable that pairs the loaded form list with its store item.
 */
package com.galronix.eav_common.cart_survey

import com.fennotix.eav_android.EavData
import com.renvifen.api_common.models.StoreItem

object ItemSurveyPairZipper : Function2<List<EavData>, StoreItem, Pair<List<EavData>, StoreItem>> {
	override fun invoke(
		p1: List<EavData>,
		p2: StoreItem,
	): Pair<List<EavData>, StoreItem> = p1 to p2
}
