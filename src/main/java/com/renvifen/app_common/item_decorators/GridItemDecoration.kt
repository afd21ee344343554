/*
 * Sets the cell width as a side effect of getItemOffsets, which RecyclerView calls for each child
 * while laying it out.
 */
package com.renvifen.app_common.item_decorators

import android.graphics.Rect
import android.view.View
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives every cell the width cellWidth and the spacing margin (px) on each side; the view viewId
 * inside the cell (the cell itself when absent) gets the width too.
 */
class GridItemDecoration(
    private val cellWidth: Int,
    private val margin: Int,
    @IdRes private val viewId: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Every side gets margin, so neighbouring cells sit 2 × margin apart.
        outRect.set(margin, margin, margin, margin)
        val target = view.findViewById<View>(viewId) ?: view
        target.layoutParams?.let {
            // Reassigning layoutParams requests a layout, so it happens only when the width
            // differs.
            if (it.width != cellWidth) {
                it.width = cellWidth
                target.layoutParams = it
            }
        }
    }
}
