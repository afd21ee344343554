/*
 * Concatenates every element of the array, each cast to a list of CacheData, into one new list in
 * array order.
 */
package de.fennotix.matches.single_match_report

import com.fennotix.eav_android.CacheData

object MergeCacheDataLists : (Array<Any>) -> List<CacheData> {
    override fun invoke(array: Array<Any>): List<CacheData> {
        val mergedList = arrayListOf<CacheData>()
        array.forEach{ mergedList.addAll(it as List<CacheData>) }
        return mergedList
    }
}
