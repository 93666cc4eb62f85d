/*
 * Renders groups of workbench icons, picking one of four row layouts by each group's item type and
 * handing one shared child-click listener to every group's icon layout. bindChildClickListener
 * must run before any row is bound, because convert reads the lateinit listener.
 */
package com.quavano.appcenter.adapter

import android.text.TextUtils
import listener.WygOnItemChildClickListener
import app.workbench.WorkbenchIconGroup
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavano.appcenter.R
import com.quavano.workbench.section.WygCommonIconLayout

class MultiItemAppCenterAdapter : BaseMultiItemQuickAdapter<WorkbenchIconGroup, BaseViewHolder>() {

    init {
        // Type 1 uses the common layout, and types 2 to 4 use the first, center and last layouts;
        // only types 2 to 4 show the group name.
        addItemType(1, R.layout.item_common_view)
        addItemType(2, R.layout.item_first_view)
        addItemType(3, R.layout.item_center_view)
        addItemType(4, R.layout.item_last_view)
    }

    lateinit var onItemChildClickListener: WygOnItemChildClickListener

    override fun convert(holder: BaseViewHolder, item: WorkbenchIconGroup) {
        val commonIconLayout = holder.getView<WygCommonIconLayout>(R.id.ctl_icon_layout)
        // Icons with menuId 0 are dropped, so a group of five icons with one such entry shows
        // four.
        commonIconLayout.setData(item.icons.filter { it.menuId != 0 })
        commonIconLayout.setWygOnItemChildClickListener(onItemChildClickListener)

        when (item.itemType) {
            2,
            3,
            4 -> {
                if (!TextUtils.isEmpty(item.name)) {
                    holder.setText(R.id.title_tv, item.name)
                }
            }
        }
    }

    fun bindChildClickListener(listener: WygOnItemChildClickListener) {
        onItemChildClickListener = listener
    }
}
