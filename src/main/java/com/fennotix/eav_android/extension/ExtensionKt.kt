/*
 * Adds a touch handler to a TextView that reports releases landing over its right-hand compound
 * drawable.
 */
@file:JvmName("ExtensionKt")

package com.fennotix.eav_android.extension

import android.view.MotionEvent
import android.widget.TextView

fun TextView.setOnDrawableClickListener(listener: DrawableListener) {
    this.setOnTouchListener { _, event ->
        if (event.action == MotionEvent.ACTION_UP) {
            // Index 2 is the right drawable. For example, width 300 and drawable width 40 triggers
            // on x ≥ 260.
            if (event.x >= (this.width - (this.compoundDrawables[2]?.let { it?.bounds?.width() } ?: 0))) {
                listener.onRightDrawableClick()
            }
        }
        // Returning true consumes every touch, so the view's own touch handling does not run.
        return@setOnTouchListener true
    }
}
