/*
 * Scales and fades ViewPager pages by their distance from the padded start. A page sitting there
 * is full size and opaque; as it moves one page width away, scale and alpha fall linearly to 0.85
 * and 0.5, and they stay at those minimums beyond that distance.
 */
package com.renvifen.app_common.view_pager_transformers

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

/**
 * Shrinks and fades the pages beside the current one. paddingLeft is the pager's left padding,
 * which shifts the page positions (the pager shows parts of its neighbours).
 */
class ZoomFadeTransformer(private val paddingLeft: Float) : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        // width is 0 before layout, and then the padding shift is skipped so the offset doesn't
        // become infinite.
        val width = page.width
        // Position relative to the padded start of the pager, not to its edge.
        val offset = if (width > 0) position - paddingLeft / width else position
        if (offset < -1 || offset > 1) {
            page.alpha = MIN_ALPHA
            page.scaleX = MIN_SCALE
            page.scaleY = MIN_SCALE
        } else {
            // For example, paddingLeft 100, width 1000 and position 0.6 give offset 0.5 and factor
            // 0.5, so the scale is 0.925 and the alpha 0.75.
            val factor = 1 - abs(offset)
            val scale = MIN_SCALE + (1 - MIN_SCALE) * factor
            page.scaleX = scale
            page.scaleY = scale
            page.alpha = MIN_ALPHA + (1 - MIN_ALPHA) * factor
        }
    }

    companion object {
        private const val MIN_SCALE = 0.85F
        private const val MIN_ALPHA = 0.5F
    }
}
