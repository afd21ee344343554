package com.renvifen.app_common.listeners

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * EndlessScrollEventListener for a grid: the threshold counts rows (visibleThreshold * spanCount
 * items). Pages count up from startingPageIndex, which the caller has already loaded.
 */
abstract class EndlessGridScrollEventListener(
    var gridLayoutManager: GridLayoutManager,
    private val startingPageIndex: Int = 0,
    private val visibleThreshold: Int = 5
) : RecyclerView.OnScrollListener() {
    private var currentPage = startingPageIndex
    private var previousTotalItemCount = 0
    private var loading = true

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        onScroll(recyclerView, dx, dy)
        val totalItemCount = gridLayoutManager.itemCount
        val lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition()

        if (totalItemCount < previousTotalItemCount) {
            currentPage = startingPageIndex
            previousTotalItemCount = totalItemCount
            if (totalItemCount == 0) loading = true
        }
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }
        if (!loading && lastVisibleItemPosition + visibleThreshold * gridLayoutManager.spanCount >= totalItemCount - 1) {
            currentPage++
            loading = true
            onLoadMore(currentPage, recyclerView)
        }
    }

    fun reset() {
        currentPage = startingPageIndex
        previousTotalItemCount = 0
        loading = true
    }

    fun resetLast() {
        if (currentPage > startingPageIndex) currentPage--
        loading = false
    }

    abstract fun onLoadMore(pageNum: Int, recyclerView: RecyclerView)

    abstract fun onScroll(recyclerView: RecyclerView, dx: Int, dy: Int)
}
