package com.renvifen.papercut.view_model

import android.net.Uri
import androidx.annotation.StringRes
import kotlin.Pair

/**
 * Intent request; requestCode -1 and flag -100441 are the defaults when no value is given, params
 * defaults to empty.
 */
data class IntentData(
    val intentAction: String,
    val type: String = "",
    val requestCode: Int = -1,
    @StringRes
    val titleId: Int,
    val flag: Int = -100441,
    val data: Uri? = null,
    val params: List<Pair<String, String>> = arrayListOf()
) : Data()
