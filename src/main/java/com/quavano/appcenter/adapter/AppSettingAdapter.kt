/*
 * Binds each app icon in the settings list to a row with its title and icon, and supplies a
 * draggable module so rows can be reordered. Taps on the delete image are reported as child
 * clicks.
 */
package com.quavano.appcenter.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseDraggableModule
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavano.appcenter.R
import com.quavano.model.workbench.dto.WygIconVo
import com.quavano.module.imageloader.load

class AppSettingAdapter :
    BaseQuickAdapter<WygIconVo, BaseViewHolder>(R.layout.item_app_set),
    DraggableModule {

    init {
        // Registers the delete image so taps on it reach the adapter's item-child click listener.
        addChildClickViewIds(R.id.left_del_iv)
    }

    override fun convert(holder: BaseViewHolder, item: WygIconVo) {
        // A row whose title is null or empty gets none of the bindings below.
        if (TextUtils.isEmpty(item.title)) return
        holder.setText(R.id.name_tv, item.title)

        val iconIv = holder.getView<ImageView>(R.id.icon_iv)

        if (item.mipmap > 0) {
            iconIv.setBackgroundResource(item.mipmap)
        }

        iconIv.load(item.iconUrl)
    }

    /**
     * 提供可拖拽模块给外层调用
     */
    override fun addDraggableModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseDraggableModule {
        return BaseDraggableModule(baseQuickAdapter)
    }
}
