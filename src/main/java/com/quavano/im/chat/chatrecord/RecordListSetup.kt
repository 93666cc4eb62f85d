/*
 * Configures the nested adapter for a group's messages: each ImChatMsgModel uses the search record
 * layout and is filled by ChatRecordLinkItemBinder, while long presses and taps on the root view
 * go to LocateLongClickAction and OpenRecordClickAction.
 */
package com.quavano.im.chat.chatrecord

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.model.im.resp.ImChatMsgModel
import kotlin.Unit

class RecordListSetup(private val fragment: ChatRecordLinkFragment) : (BindingAdapter, RecyclerView) -> Unit {

    override fun invoke(setup: BindingAdapter, recyclerView: RecyclerView) {
        setup.addType<ImChatMsgModel>(R.layout.im_item_chat_search_record)
        setup.onBind(ChatRecordLinkItemBinder(fragment, setup))
        setup.onLongClick(R.id.root, LocateLongClickAction(fragment))
        setup.onClick(R.id.root, OpenRecordClickAction(fragment))
    }
}
