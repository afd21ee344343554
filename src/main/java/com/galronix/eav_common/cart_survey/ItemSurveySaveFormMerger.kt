/*
 * Zip combiner for saveForm that concatenates each source's CacheData list, in source order, into
 * one list.
 */
package com.galronix.eav_common.cart_survey

import com.fennotix.eav_android.CacheData

object ItemSurveySaveFormMerger : Function1<Array<Any>, List<CacheData>> {
	override fun invoke(it: Array<Any>): List<CacheData> = ArrayList<CacheData>().apply {
		it.forEach {
			addAll(it as List<CacheData>)
		}
	}
}
