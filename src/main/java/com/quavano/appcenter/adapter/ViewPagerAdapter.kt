/*
 * Lays out each page as a vertical list backed by its own ViewPageItemAdapter. A tap on an add
 * button toggles that item's isAdd flag, redraws the row and reports the item to a
 * WorkbenchIconListener. mAdapter is shared state: every bind and every tap points it at one inner
 * adapter, and handleItemClick reads it. setItemClickListener must be called before the first tap.
 */
package com.quavano.appcenter.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.workbench.callback.WorkbenchIconListener
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavano.appcenter.R
import com.quavano.model.workbench.dto.WygIconVo

class ViewPagerAdapter :
    BaseQuickAdapter<List<WygIconVo>, BaseViewHolder>(R.layout.view_pager_adapter) {

    /**
     * This holds the inner adapter of the most recent convert call or add-button tap.
     */
    lateinit var mAdapter: ViewPageItemAdapter

    override fun convert(holder: BaseViewHolder, item: List<WygIconVo>) {
        val rvLayout = holder.getView<RecyclerView>(R.id.rv_layout)
        rvLayout.layoutManager = LinearLayoutManager(context)
        // A new inner adapter is created on every bind and replaces whatever mAdapter held before.
        mAdapter = ViewPageItemAdapter()
        rvLayout.adapter = mAdapter
        mAdapter.replaceData(item)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            mAdapter = adapter as ViewPageItemAdapter
            handleItemClick(this, view, position)
        }
    }

    override fun convert(
        holder: BaseViewHolder, item: List<WygIconVo>, payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        LogUtils.d("TAG...", "item size is ${item.size} and payloads size is ${payloads.size}")
    }

    lateinit var listener: WorkbenchIconListener

    companion object {
        private fun handleItemClick(
            viewPagerAdapter: ViewPagerAdapter,
            view: View,
            position: Int
        ) {
            when (view.id) {
                R.id.add_tv -> {
                    val data = viewPagerAdapter
                        .mAdapter.data[position]

                    // 0 becomes 1, and 1 or any other value becomes 0.
                    data.isAdd = if (data.isAdd == 0) 1 else 0

                    // setData replaces the item at that position, so the row redraws with the new
                    // button state before the listener is told.
                    viewPagerAdapter.mAdapter.setData(position, data)

                    viewPagerAdapter.listener.onIconSelected(position, data)
                }
            }
        }
    }

    fun setItemClickListener(onItemClickListener: WorkbenchIconListener) {
        listener = onItemClickListener
    }


}
