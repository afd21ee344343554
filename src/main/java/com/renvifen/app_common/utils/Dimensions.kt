/*
 * Converts dp and sp to pixels with the display metrics of the given context, or of the system
 * resources when context is null, and derives widths from the screen size. getRecyclerCellWidith
 * subtracts the margin on both sides of every cell and then divides with integer division. For
 * example, 1080 px, 3 columns and an 8 px margin give (1080 - 48) / 3 = 344 px.
 */
package com.renvifen.app_common.utils

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue

private fun metrics(context: Context?): DisplayMetrics =
    (context?.resources ?: Resources.getSystem()).displayMetrics

fun dpToPx(dp: Float, context: Context?): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(context))

fun spToPx(sp: Float, context: Context?): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics(context))

/** dp as a text size in sp: the same pixels, whatever the user's font scale. */
fun dpToSp(dp: Float, context: Context?): Float = dpToPx(dp, context) / metrics(context).scaledDensity

/** The screen's width in pixels. */
fun Context.getScreenWidth(): Int = resources.displayMetrics.widthPixels

/** Width of one of columns cells across the screen, less margin (px) around each cell. */
fun getRecyclerCellWidith(columns: Int, margin: Int, context: Context): Int =
    (context.getScreenWidth() - margin * 2 * columns) / columns
