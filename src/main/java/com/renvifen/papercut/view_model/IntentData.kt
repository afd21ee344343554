/*
 * Carries an intent action with optional type, request code (default -1), title string resource,
 * flag, data URI and string key-value params, emitted as a Data item.
 */
package com.renvifen.papercut.view_model

import android.net.Uri
import androidx.annotation.StringRes
import kotlin.Pair
import com.renvifen.papercut.constants.INIT_FLAG

data class IntentData(
    val intentAction: String,
    val type: String = "",
    val requestCode: Int = -1,
    @StringRes
    val titleId: Int,
    val flag: Int = INIT_FLAG,
    val data: Uri? = null,
    val params: List<Pair<String, String>> = arrayListOf()
) : Data()
