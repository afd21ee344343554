/*
 * Wraps the CacheData from a file upload's cache update in a one-element list for the save zip.
 */
package com.galronix.eav_common.cart_survey

import com.fennotix.eav_android.CacheData

object ItemSurveySaveFileMapper : Function1<CacheData, List<CacheData>> {
	override fun invoke(it: CacheData): List<CacheData> = mutableListOf(it).toList()
}
