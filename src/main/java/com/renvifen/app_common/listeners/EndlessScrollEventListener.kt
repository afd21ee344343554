/*
 * Runs a small state machine on each scroll: loading is true while a page is awaited,
 * previousTotalItemCount is the size when the last page arrived and currentPage the last page
 * asked for. Growth ends the wait, shrinking restarts paging, and reset, resetLast and
 * updatePreviousTotalCount let the caller steer it after refreshes and failed loads.
 */
package com.renvifen.app_common.listeners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page (onLoadMore) when the list is scrolled within visibleThreshold items of
 * its end. Pages count up from startingPageIndex, which the caller has already loaded.
 */
abstract class EndlessScrollEventListener(
    var mLinearLayoutManager: LinearLayoutManager,
    private val startingPageIndex: Int = 1,
    private val visibleThreshold: Int = 5
) : RecyclerView.OnScrollListener() {
    private var currentPage = startingPageIndex
    private var previousTotalItemCount = 0
    /**
     * Starting true makes the first items to appear count as the starting page having arrived.
     */
    private var loading = true

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The subclass's onScroll runs first, on every scroll, whatever the paging does.
        onScroll(recyclerView, dx, dy)
        val totalItemCount = mLinearLayoutManager.itemCount
        val lastVisibleItemPosition = mLinearLayoutManager.findLastVisibleItemPosition()

        // The list was invalidated (e.g. a new search): start over.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = startingPageIndex
            previousTotalItemCount = totalItemCount
            // Only an emptied list waits for data again; a shrunk but non-empty list can ask for a
            // page on this same scroll.
            if (totalItemCount == 0) loading = true
        }
        // The page asked for has arrived.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }
        // Example: with 20 items and threshold 5, when item 14 is the last visible, 14 + 5 >= 19
        // asks for the next page.
        if (!loading && lastVisibleItemPosition + itemThreshold() >= totalItemCount - 1) {
            currentPage++
            loading = true
            onLoadMore(currentPage, recyclerView)
        }
    }

    /**
     * Starts paging again from startingPageIndex.
     */
    fun reset() {
        currentPage = startingPageIndex
        previousTotalItemCount = 0
        loading = true
    }

    /**
     * Rolls back the last page asked for (it failed), so scrolling asks for it again.
     */
    fun resetLast() {
        // Never goes below startingPageIndex.
        if (currentPage > startingPageIndex) currentPage--
        loading = false
    }

    /**
     * Sets the item count that the next page is compared with.
     */
    fun updatePreviousTotalCount(count: Int) {
        previousTotalItemCount = count
    }

    /**
     * How many items from the end the next page is asked for.
     */
    protected open fun itemThreshold() = visibleThreshold

    abstract fun onLoadMore(pageNum: Int, recyclerView: RecyclerView)

    abstract fun onScroll(recyclerView: RecyclerView, dx: Int, dy: Int)
}
