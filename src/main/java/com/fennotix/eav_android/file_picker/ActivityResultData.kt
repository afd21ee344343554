/*
 * Wraps an activity result's request code, result code and intent as Data.
 */
package com.fennotix.eav_android.file_picker

import android.content.Intent

import com.renvifen.papercut.view_model.Data

data class ActivityResultData(val requestCode: Int, val resultCode: Int, val data: Intent?) :
    Data()
