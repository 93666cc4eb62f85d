package app.chat.format

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drake.brv.PageRefreshLayout
import com.quavano.model.contact.entity.CommonPageResp

/**
 * Returning false leaves the touch to the RecyclerView, so scrolling and item clicks still work;
 * action runs only on ACTION_UP from a view whose id is not 0.
 */
fun RecyclerView.setTouchAction(action: () -> Unit) {
    setOnTouchListener { view, motionEvent ->
        if (motionEvent.action == MotionEvent.ACTION_UP && view.id != 0) action()
        false
    }
}

// Fills the adapter with the loaded records and returns the page number to use next
fun <T> PageRefreshLayout.handlePageResult(
    it: CommonPageResp<T>?,
    adapter: BaseQuickAdapter<T, BaseViewHolder>,
    dataList: ArrayList<T>,
    page: Int
): Int {
    // A null or empty response returns page unchanged, so the next load asks for the same page
    // again.
    var resultPage = page
    if (it == null) {
        if (page == 1) {
            finishRefresh(false)
        } else {
            finishLoadMore(false)
        }
        adapter.setList(dataList)
        return resultPage
    }
    if (it.records.isEmpty()) {
        if (page == 1) {
            finishRefresh()
        } else {
            finishLoadMoreWithNoMoreData()
        }
        adapter.setList(dataList)
        return resultPage
    }
    dataList.addAll(it.records)
    if (page == 1) {
        finishRefresh()
    }
    // 20 is the size cutoff: 7 records take the finishLoadMoreWithNoMoreData branch, and 20 or more take finishLoadMore.
    if (it.records.size < 20) {
        finishLoadMoreWithNoMoreData()
    } else {
        finishLoadMore()
    }
    // Records are non-empty at this point, so loading page 3 always returns 4.
    if (it.records.isNotEmpty()) {
        resultPage = page + 1
    }
    adapter.setList(dataList)
    return resultPage
}

/** The functions above called with the list (or the refresh layout) as first argument. */
object ListPageHelper {
    @JvmStatic
    fun setTouchAction(recyclerView: RecyclerView, action: () -> Unit) = recyclerView.setTouchAction(action)

    @JvmStatic
    fun <T> handlePageResult(
        layout: PageRefreshLayout,
        it: CommonPageResp<T>?,
        adapter: BaseQuickAdapter<T, BaseViewHolder>,
        dataList: ArrayList<T>,
        page: Int
    ): Int = layout.handlePageResult(it, adapter, dataList, page)
}
