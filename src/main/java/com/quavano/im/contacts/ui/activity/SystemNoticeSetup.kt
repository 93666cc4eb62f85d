/*
 * Registers the system-notice card type on the search list adapter. SystemNoticeRecord items use
 * the shared record layout, bind through SystemNoticeOnBind, and call SystemNoticeOnClick when the
 * view with id root is clicked.
 */
package com.quavano.im.contacts.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.model.contact.entity.resp.SystemNoticeRecord

/**
 * 系统通知 的 卡片列表配置
 */
internal class SystemNoticeSetup(val activity: SearchImAllActivity) :
    Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {

        adapter.addType<SystemNoticeRecord>(R.layout.im_item_search_im_record)
        adapter.onBind(
            SystemNoticeOnBind(activity)
        )

        adapter.onClick(
            R.id.root,
            SystemNoticeOnClick(activity)
        )

    }

}
