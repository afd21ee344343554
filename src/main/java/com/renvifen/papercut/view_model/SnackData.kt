/*
 * Snackbar Data: message typed Any, color defaulting to black_cobalt, and duration 0.
 */
package com.renvifen.papercut.view_model

import androidx.annotation.ColorRes
import com.renvifen.papercut.R

data class SnackData(
    var string: Any = "",
    @ColorRes val colorId: Int = R.color.black_cobalt,
    val duration: Int = 0
) : Data()
