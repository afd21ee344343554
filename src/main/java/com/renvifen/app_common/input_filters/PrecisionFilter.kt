/*
 * Builds the text as it would read after the edit and rejects the whole insertion by returning ""
 * when it breaks the rule; null keeps the edit as typed.
 */
package com.renvifen.app_common.input_filters

import android.text.InputFilter
import android.text.Spanned

/**
 * Allows at most precision digits after the decimal separator ("." or ",").
 */
class PrecisionFilter(private val precision: Int) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString()).toString()
        val separator = result.indexOfFirst { it == '.' || it == ',' }
        if (separator == -1) return null
        // With no decimals allowed, any separator is rejected.
        if (precision <= 0) return ""
        val decimals = result.length - separator - 1
        // A second separator is rejected too. With precision 2, typing 5 after "1.23" gives
        // "1.235", three decimals, so the 5 is dropped.
        return if (decimals > precision || result.indexOfFirst { it == '.' || it == ',' } != result.indexOfLast { it == '.' || it == ',' }) "" else null
    }
}
