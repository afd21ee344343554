/*
 * Listener that receives a picked item's title, with either a bitmap or a Uri.
 */
package com.fennotix.eav_android.file_picker

import android.graphics.Bitmap
import android.net.Uri

import com.fennotix.eav_android.holders.BaseEAVListener

interface FilePickerListener : BaseEAVListener {

    fun onSuccess(title: String, bitmap: Bitmap? = null, uri: Uri? = null)
}
