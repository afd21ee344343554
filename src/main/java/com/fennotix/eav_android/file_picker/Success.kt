/*
 * Data carrying a picked item's title with an optional bitmap or Uri.
 */
package com.fennotix.eav_android.file_picker

import android.graphics.Bitmap
import android.net.Uri

import com.renvifen.papercut.view_model.Data

data class Success(val title: String, val bitmap: Bitmap? = null, val uri: Uri? = null) :
    Data()
