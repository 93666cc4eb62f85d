/*
 * Shows search results as icon rows and highlights the part of each title that matches the current
 * keyword. updateSearchContent sets that keyword and must be called before any row with a title is
 * bound. The add button is styled by isAdd but hidden.
 */
package com.quavano.appcenter.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavano.appcenter.R
import com.quavano.model.workbench.dto.WygIconVo
import com.quavano.module.imageloader.load
import com.quavano.view.kotlinextension.setColoredText
import kotlin.ranges.IntRange

class SearchItemAdapter : BaseQuickAdapter<WygIconVo, BaseViewHolder>(R.layout.view_pager_item) {

    /**
     * 搜索的关键词
     */
    lateinit var searchContent: String

    init {
        addChildClickViewIds(R.id.add_tv)
    }

    override fun convert(holder: BaseViewHolder, item: WygIconVo) {

        // 标题有值，才进行处理
        if (!item.title.isNullOrEmpty()) {

            // 根据搜索框的关键词，返回标题高亮位置
            val index = item.title?.indexOf(searchContent, 0, false) ?: 0

            // 取出标题控件
            val nameTv = holder.getView<TextView>(R.id.name_tv)

            // 实现标题高亮展示
            nameTv.setColoredText(
                item.title ?: "",
                IntRange(index, index + searchContent.length),
                context.resources.getColor(R.color.wyg_color_primary)
            )
        }
        // Icon binding runs for every row, including rows without a title.
        val iconIv = holder.getView<ImageView>(R.id.icon_iv)
        if (item.mipmap > 0) {
            iconIv.setBackgroundResource(item.mipmap)
        }

        iconIv.load(item.iconUrl)
        holder.setText(R.id.mark_tv, item.mark)
        // The add button is hidden here, but its background and color are still set from isAdd
        // below.
        holder.setGone(R.id.add_tv, true)
        holder.setBackgroundResource(
            R.id.add_tv,
            if (item.isAdd == 0) R.drawable.bg_radius_4blue else R.drawable.bg_radius_4gray
        )
        holder.setTextColor(
            R.id.add_tv,
            context.resources.getColor(if (item.isAdd == 0) R.color.wyg_color_primary else R.color.wyg_color_text_primary)
        )
    }

    fun updateSearchContent(sear: String) {
        searchContent = sear
    }

}
