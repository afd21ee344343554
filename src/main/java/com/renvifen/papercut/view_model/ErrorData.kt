package com.renvifen.papercut.view_model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * State of the error layout. description is a String or a string resource; a buttonText of
 * R.string.empty hides the button and the image.
 */
data class ErrorData(
    var hasError: Boolean,
    @StringRes val title: Int,
    val description: Any,
    @StringRes val buttonText: Int,
    @DrawableRes val imageSrc: Int,
    val listener: RefreshListener
) : Data()
