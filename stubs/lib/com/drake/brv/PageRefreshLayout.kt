// Stand-in for BRV (com.drake.brv): not served; written from this app's calls.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * A layout around a list that pages it: refresh() (or autoRefresh()), or a finger pulling the list
 * down at its top and letting go, calls the onRefresh block with [index] back at the first page;
 * scrolling the list to its end calls the onLoadMore block with the next [index], until the caller
 * says there is no more data. The caller ends each load with finishRefresh/finishLoadMore/finish/showContent.
 */
open class PageRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** The page being loaded: [startIndex] on refresh, one more on each load-more. */
    var index: Int = startIndex

    private var enableRefresh = true
    private var enableLoadMore = true
    private var refreshing = false
    private var loadingMore = false
    private var noMoreData = false
    private var onRefresh: (PageRefreshLayout.() -> Unit)? = null
    private var onLoadMore: (PageRefreshLayout.() -> Unit)? = null

    private val loadMoreOnScroll = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) loadMore()
        }
    }

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /** How far down a finger pulls the list before letting go refreshes it. */
    private val pullToRefresh = 120 * resources.displayMetrics.density

    private var downX = 0f
    private var downY = 0f
    private var pulling = false

    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        onRefresh = block
        return this
    }

    fun onLoadMore(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        onLoadMore = block
        return this
    }

    fun setEnableRefresh(enabled: Boolean): PageRefreshLayout {
        enableRefresh = enabled
        return this
    }

    fun setEnableLoadMore(enabled: Boolean): PageRefreshLayout {
        enableLoadMore = enabled
        return this
    }

    /** Whether the list may be dragged past its ends; this layout draws no over-scroll, so it is kept only. */
    var enableOverScrollDrag = true
        private set

    fun setEnableOverScrollDrag(enabled: Boolean): PageRefreshLayout {
        enableOverScrollDrag = enabled
        return this
    }

    /** Whether the list springs back after a drag past its ends; this layout draws no over-scroll, so it is kept only. */
    private var enableOverScrollBounce = true

    fun setEnableOverScrollBounce(enabled: Boolean): PageRefreshLayout {
        enableOverScrollBounce = enabled
        return this
    }

    /** Whether a list shorter than the screen may load more; kept only, as loading more here follows scrolling. */
    var enableLoadMoreWhenContentNotFull = true
        private set

    fun setEnableLoadMoreWhenContentNotFull(enabled: Boolean): PageRefreshLayout {
        enableLoadMoreWhenContentNotFull = enabled
        return this
    }

    /** Whether a refresh runs (its spinner shows): until it ends, a pull does nothing. */
    val isRefreshing: Boolean get() = refreshing

    /** Whether a load-more runs: until it ends, a pull does nothing. */
    val isLoading: Boolean get() = loadingMore

    /** Loads the first page again: [index] goes back to [startIndex] and onRefresh runs. */
    fun refresh() {
        index = startIndex
        noMoreData = false
        loadingMore = false
        refreshing = true
        onRefresh?.invoke(this)
    }

    /** Refreshes as if the user had pulled the list down. */
    fun autoRefresh(): Boolean {
        if (!enableRefresh && onRefresh == null) return false
        refresh()
        return true
    }

    /** Shows the refreshing state without loading. */
    fun autoRefreshAnimationOnly(): Boolean {
        refreshing = true
        return true
    }

    /** Loads the next page, unless a load runs, loading more is off or there is no more data. */
    fun loadMore() {
        val block = onLoadMore ?: return
        if (!enableLoadMore || noMoreData || refreshing || loadingMore) return
        loadingMore = true
        index++
        block(this)
    }

    fun finishRefresh(success: Boolean = true) {
        refreshing = false
    }

    /** Ends a load-more; a failed one leaves [index] on the page that failed, to be asked again. */
    fun finishLoadMore(success: Boolean = true) {
        if (loadingMore && !success) index--
        loadingMore = false
    }

    /** Ends a load-more and stops further ones until the next refresh. */
    fun finishLoadMoreWithNoMoreData() {
        loadingMore = false
        noMoreData = true
    }

    fun resetNoMoreData() {
        noMoreData = false
    }

    /** Ends whichever load runs; [hasMore] false stops further load-more until the next refresh. */
    fun finish(success: Boolean = true, hasMore: Boolean = true) {
        if (refreshing) finishRefresh(success) else finishLoadMore(success)
        if (!hasMore) noMoreData = true
    }

    /** The list has content: ends the load. */
    fun showContent(hasMore: Boolean = true) {
        finish(true, hasMore)
    }

    /** The list is empty: ends the load, with nothing more to load. */
    fun showEmpty() {
        finish(true, false)
    }

    fun showError() {
        finish(false)
    }

    /** A pull can start when refreshing is on and idle and the list (or what this holds) is at its top. */
    private fun mayPull(): Boolean {
        if (!enableRefresh || onRefresh == null || refreshing || loadingMore) return false
        val content = findList(this) ?: (0 until childCount).map { getChildAt(it) }.firstOrNull { it.visibility == View.VISIBLE } ?: return true
        return !content.canScrollVertically(-1)
    }

    /** Takes the touch from the list once the finger moves down at the list's top. */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                pulling = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = ev.y - downY
                if (!pulling && dy > touchSlop && dy > Math.abs(ev.x - downX) && mayPull()) pulling = true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> pulling = false
        }
        return pulling
    }

    /** Follows the pull; letting go past [pullToRefresh] refreshes. */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                pulling = false
                return mayPull()
            }
            MotionEvent.ACTION_MOVE -> if (!pulling && ev.y - downY > touchSlop && mayPull()) pulling = true
            MotionEvent.ACTION_UP -> {
                val pulled = pulling && ev.y - downY >= pullToRefresh
                pulling = false
                if (pulled) refresh()
                return true
            }
            MotionEvent.ACTION_CANCEL -> pulling = false
        }
        return pulling || super.onTouchEvent(ev)
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        findList(child)?.let {
            it.removeOnScrollListener(loadMoreOnScroll)
            it.addOnScrollListener(loadMoreOnScroll)
        }
    }

    private fun findList(view: View): RecyclerView? {
        if (view is RecyclerView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findList(view.getChildAt(i))?.let { return it }
        }
        return null
    }

    companion object {
        /** The first page's [index]. */
        var startIndex = 1
    }
}
