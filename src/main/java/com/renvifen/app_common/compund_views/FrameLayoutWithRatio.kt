/*
 * Fixes its own height from the width on each measure pass, then lets FrameLayout measure its
 * children against those exact sizes.
 */
package com.renvifen.app_common.compund_views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.renvifen.app_common.R

/**
 * A FrameLayout whose height follows its width: height = width / ratio. The ratio comes from
 * app:frameRatio (a number, e.g. 1.5) or app:frameAspectRatio; 0 (the default) keeps the normal
 * measuring.
 */
class FrameLayoutWithRatio @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Assigning a ratio requests a new layout, so the height changes at once.
     */
    var ratio: Float = 0F
        set(value) {
            field = value
            requestLayout()
        }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.FrameLayoutWithRatio, defStyleAttr, 0)
        // frameRatio wins when both attributes are set; frameAspectRatio only serves as its
        // default.
        ratio = a.getFloat(R.styleable.FrameLayoutWithRatio_frameRatio,
            a.getFloat(R.styleable.FrameLayoutWithRatio_frameAspectRatio, 0F))
        a.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (ratio > 0F) {
            // The parent's width spec is used only for its size, even when it is AT_MOST or
            // UNSPECIFIED; a width of 0 gives a height of 0.
            val width = View.MeasureSpec.getSize(widthMeasureSpec)
            // For a width of 300 px and ratio 1.5 the height is 200 px; any fraction is dropped.
            val height = (width / ratio).toInt()
            super.onMeasure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
