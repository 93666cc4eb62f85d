/*
 * Lists org-tree search results, highlighting in each name the first match of the current query in
 * the primary color, with an avatar built from the name and a mark line under it.
 */
package com.quavano.oa.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavano.oa.R
import com.quavano.view.kotlinextension.setColoredText
import com.quavano.view.widgets.AvatarImageView
import com.quavano.model.oa.dto.OrgTreeItem
import kotlin.ranges.IntRange

class SearchItemAdapter: BaseQuickAdapter<OrgTreeItem, BaseViewHolder>(R.layout.item_search) {
    /**
     * Must be set through updateSearchContent before any non-empty name binds, or reading it
     * throws.
     */
    lateinit var searchContent: String

    override fun convert(holder: BaseViewHolder, item: OrgTreeItem) {
        if (item.name.isNullOrEmpty()) {
            holder.getView<TextView>(R.id.name_tv).text = ""

        } else {
            // indexOf gives the first match, e.g. query "an" in "Nathan" gives 4, so the range
            // runs from 4 to 6.
            val indexOf = item.name?.let { searchContent.let { it1 -> it.indexOf(it1) } } ?: 0
            if (indexOf == -1) {
                holder.getView<TextView>(R.id.name_tv).text = item.name
            } else {
                // The highlight is applied only when the match range stays within the name;
                // otherwise the plain name is shown.
                if (indexOf + searchContent.length <= item.name?.length?:0) {
                    holder.getView<TextView>(R.id.name_tv).setColoredText(item.name ?: "", IntRange(indexOf, indexOf + searchContent.length), context.resources.getColor(R.color.wyg_color_primary))
                } else {
                    holder.getView<TextView>(R.id.name_tv).text = item.name
                }
            }
        }

        holder.getView<AvatarImageView>(R.id.icon_iv).setName(item.name)
        holder.setText(R.id.mark_tv, item.mark)
    }

    fun updateSearchContent(sear: String) {
        searchContent = sear
    }
}
