/*
 * Callback contract through which EAV value views report entered values, focus changes with an
 * optional image Uri or Bitmap, and occurrence add or remove clicks.
 */
package com.fennotix.eav_android.listeners

import android.graphics.Bitmap
import android.net.Uri

import com.fennotix.eav_android.EAV

interface EavValueInteractor {
    fun setValue(id: Long, value: String, uri: Uri? = null, bitmap: Bitmap? = null, postValue: String = "")
    fun onOccurrenceClick(id: Long, isAddAction: Boolean, eav: EAV)
    fun onFocusChange(id: Long, value: String, uri: Uri? = null, bitmap: Bitmap? = null, postValue: String = "")
}
