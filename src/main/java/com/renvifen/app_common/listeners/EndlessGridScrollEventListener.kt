/*
 * Keeps the base class's paging logic and only scales its threshold by the grid's span count;
 * pages start at 0 here unless another index is given.
 */
package com.renvifen.app_common.listeners

import androidx.recyclerview.widget.GridLayoutManager

/**
 * EndlessScrollEventListener for a grid: the threshold counts rows (visibleThreshold * spanCount
 * items). Pages count up from startingPageIndex, which the caller has already loaded.
 */
abstract class EndlessGridScrollEventListener(
    gridLayoutManager: GridLayoutManager,
    startingPageIndex: Int = 0,
    private val visibleThreshold: Int = 5
) : EndlessScrollEventListener(gridLayoutManager, startingPageIndex, visibleThreshold) {

    /**
     * The getter casts the base field, so that field must hold a GridLayoutManager.
     */
    var gridLayoutManager: GridLayoutManager
        get() = mLinearLayoutManager as GridLayoutManager
        set(value) {
            mLinearLayoutManager = value
        }

    /**
     * Threshold 5 with 3 spans asks for the next page 15 items before the end.
     */
    override fun itemThreshold() = visibleThreshold * gridLayoutManager.spanCount
}
