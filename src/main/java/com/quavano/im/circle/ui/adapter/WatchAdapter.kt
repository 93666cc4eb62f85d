/*
 * Binds rows of authorised contacts, and only items that are WatchAuthResp are drawn. Each row
 * shows a title, an optional subtitle and a checkbox image chosen from select. Taps on the delete
 * icon and on the row are reported through the adapter's child-click listener.
 */
package com.quavano.im.circle.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavano.im.R
import com.quavano.model.circle.entity.resp.WatchAuthResp
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible

/**
 * 授权联系人adapter
 */
class WatchAdapter<T> : BaseQuickAdapter<T, BaseViewHolder>(R.layout.im_item_watch_auth) {


    init {
        addChildClickViewIds(R.id.item_image_delete)
        addChildClickViewIds(R.id.item_cl)
    }

    override fun convert(helper: BaseViewHolder, item: T) {
        if (item is WatchAuthResp) {
            helper.setText(R.id.item_watch_title, item.title)
            helper.setText(R.id.item_watch_subtitle, item.subTitle)
            // The subtitle is hidden when it is null or empty, so single-line rows collapse.
            if (item.subTitle.isNullOrEmpty()) {
                helper.getView<View>(R.id.item_watch_subtitle).setGone()
            } else {
                helper.getView<View>(R.id.item_watch_subtitle).setVisible()
            }
            // The checkbox is drawn as a background image, so its state comes only from
            // item.select on each bind.
            helper.setBackgroundResource(
                R.id.item_watch_cb,
                if (item.select) R.mipmap.icon_check else R.mipmap.icon_uncheck
            )
        }
    }


}
