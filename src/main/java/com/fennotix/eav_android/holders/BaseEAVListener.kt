/*
 * Callback that lets an owner learn a view was dismissed.
 */
package com.fennotix.eav_android.holders

interface BaseEAVListener {
    fun onDismiss()
}
