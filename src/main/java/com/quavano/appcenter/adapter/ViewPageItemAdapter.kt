/*
 * Binds one icon row on a pager page: title, icon, description and an add button. The button's
 * text, background and color show whether isAdd is 0 (not added) or any other value (added).
 */
package com.quavano.appcenter.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavano.appcenter.R
import com.quavano.model.workbench.dto.WygIconVo
import com.quavano.module.imageloader.load

class ViewPageItemAdapter : BaseQuickAdapter<WygIconVo, BaseViewHolder>(R.layout.view_pager_item) {

    init {
        // Lets taps on the add button reach the child-click listener, which ViewPagerAdapter uses
        // to toggle the item.
        addChildClickViewIds(R.id.add_tv)
    }

    override fun convert(holder: BaseViewHolder, item: WygIconVo) {
        holder.setText(
            R.id.name_tv, item.title
        )

        holder.setBackgroundResource(
            R.id.icon_iv, item.mipmap
        )

        val iconIv = holder.getView<ImageView>(R.id.icon_iv)

        if (item.mipmap > 0) {
            iconIv.setBackgroundResource(item.mipmap)
        }

        iconIv.load(item.iconUrl)
        holder.setText(
            R.id.mark_tv, item.mark
        )
        // isAdd 0 shows 添加 with the blue background and primary color. Any other value shows 已添加
        // in gray with the primary text color.
        holder.setText(R.id.add_tv, if (item.isAdd == 0) "添加" else "已添加")
        holder.setBackgroundResource(
            R.id.add_tv, if (item.isAdd == 0) R.drawable.bg_radius_4blue else R.drawable.bg_radius_4gray
        )
        holder.setTextColor(
            R.id.add_tv,
            context.resources.getColor(if (item.isAdd == 0) R.color.wyg_color_primary else R.color.wyg_color_text_primary)
        )
    }

}
