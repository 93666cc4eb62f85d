/*
 * Registers chat-history rows on a BindingAdapter: ChatHistoryRecord items inflate
 * im_item_search_im_record and are bound by ChatRecordBind, and root clicks pass the record to the
 * activity's openRecord.
 */
package com.quavano.im.contacts.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.model.contact.entity.resp.ChatHistoryRecord

internal class ChatRecordSetup(
    private val activity: SearchImAllActivity,
) : Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(setup: BindingAdapter, recyclerView: RecyclerView) {
        setup.addType<ChatHistoryRecord>(R.layout.im_item_search_im_record)
        setup.onBind(ChatRecordBind(activity))
        setup.onClick(R.id.root, ChatRecordClick(activity))
    }
}
