/*
 * Small helpers for colours, digits, round bitmaps and a Toast styled as a snackbar; the two
 * lookup tables are the only shared values.
 */
package com.renvifen.app_common.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Six or eight hex digits, with or without a leading #, and nothing else around them.
 */
private val HEX_COLOR = Regex("^#?([0-9a-fA-F]{6}|[0-9a-fA-F]{8})$")

private val NAMED_COLORS = mapOf(
    "green" to "#4CAF50",
    "red" to "#F44336",
    "orange" to "#FF9800",
    "yellow" to "#FFC107",
    "blue" to "#2196F3",
    "gray" to "#9E9E9E",
    "grey" to "#9E9E9E",
    "black" to "#000000",
    "white" to "#FFFFFF"
)

/**
 * A colour of the backend ("#818E9B", "818E9B" or a name such as "green") as "#RRGGBB"/"#AARRGGBB"
 * for Color.parseColor; null when there is none or it is unknown.
 */
fun getColorHexCode(color: String?): String? {
    val value = color?.trim().orEmpty()
    if (value.isEmpty()) return null
    // Hex keeps its case and only gains a missing #: "818E9B" gives "#818E9B".
    if (HEX_COLOR.matches(value)) return if (value.startsWith("#")) value else "#$value"
    // Names match in any case, so "Green" gives "#4CAF50"; anything else, such as a three-digit
    // "#FFF", gives null.
    return NAMED_COLORS[value.lowercase()]
}

/** The digits of this as a number, e.g. "Round 12" gives 12; -1 when it has none. */
fun String.getStringNumericValue(): Long = filter { it.isDigit() }.take(18).toLongOrNull() ?: -1L

/** The largest centred circle of this bitmap. */
fun Bitmap.getCircledBitmap(): Bitmap {
    val size = minOf(width, height)
    val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(output)
    val paint = Paint().apply { isAntiAlias = true }
    // The circle is drawn first; SRC_IN then keeps the bitmap only where the circle is, leaving
    // the corners transparent.
    canvas.drawCircle(size / 2F, size / 2F, size / 2F, paint)
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    // Centres the crop: a 400 × 300 bitmap gives size 300, left 50 and top 0.
    val left = (width - size) / 2
    val top = (height - size) / 2
    canvas.drawBitmap(this, Rect(left, top, left + size, top + size), Rect(0, 0, size, size), paint)
    return output
}

/** A snackbar-like message where no view is at hand: a Toast of text on the colour colorId. */
fun showFakeSnackBar(context: Context, text: String, @ColorRes colorId: Int) {
    val padding = dpToPx(16F, context).toInt()
    val view = TextView(context).apply {
        this.text = text
        setTextColor(ContextCompat.getColor(context, android.R.color.white))
        setBackgroundColor(ContextCompat.getColor(context, colorId))
        setPadding(padding, padding, padding, padding)
    }
    Toast(context).apply {
        duration = Toast.LENGTH_LONG
        // Custom Toast views are deprecated, and from Android 11 such toasts are not shown while
        // the app is in the background.
        @Suppress("DEPRECATION")
        this.view = view
        // Bottom of the screen, stretched over its full width.
        setGravity(Gravity.BOTTOM or Gravity.FILL_HORIZONTAL, 0, 0)
    }.show()
}
