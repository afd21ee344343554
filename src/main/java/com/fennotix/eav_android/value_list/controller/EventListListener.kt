/*
 * Receives the adapter position of a clicked value row.
 */
package com.fennotix.eav_android.value_list.controller

interface EventListListener {
    fun onItemClick(position: Int)
}
