/*
 * Colour constants plus a Chip extension that builds a new Chip in the same context. The copy
 * takes the text, minimum height, colours, stroke and checkability, but not the tag, and gets a
 * freshly generated view id.
 */
package com.renvifen.app_common.chips

import android.view.View
import androidx.core.content.ContextCompat
import com.renvifen.app_common.R
import com.google.android.material.chip.Chip

const val COLOR_WHITE = "#FFFFFF"
const val COLOR_PRIMARY = "#3792F7"
const val COLOR_BLUE_HEARTH = "#131C4A"

fun Chip.clone(): Chip {
    return Chip(context).apply {
        id = View.generateViewId()
        text = this@clone.text
        chipMinHeight = this@clone.chipMinHeight
        chipBackgroundColor = this@clone.chipBackgroundColor
        setTextColor(this@clone.textColors)
        isCheckable = this@clone.isCheckable
        chipStrokeColor = this@clone.chipStrokeColor
        chipStrokeWidth = this@clone.chipStrokeWidth
        this.setBackgroundColor(ContextCompat.getColor(context, R.color.gray_deep_sea))
    }
}
