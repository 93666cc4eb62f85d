/*
 * Long-press handler for link cards. Only in search mode does it show the fragment's popup with a
 * single "locate to chat position" action for this message. It does nothing otherwise, or when
 * popup is null.
 */
package com.quavano.im.chat.chatrecord

import android.view.View
import com.quavano.model.im.resp.ImCardInfoResp
import com.quavano.model.im.resp.ImChatMsgModel

class CardLongClickHandler(
    private val fragment: ChatRecordLinkFragment,
    private val model: ImChatMsgModel
) : (View, ImCardInfoResp) -> Unit {

    override fun invoke(v: View, item: ImCardInfoResp) {
        if (fragment.recordSearch) {
            fragment.popup?.show(
                fragment.requireContext(),
                v, model, listOf("定位到聊天位置"),
                fragment.searchViewModel
            )
        }
    }
}
