/*
 * Matches the four-argument item callback shape (model, view, position, long-click flag) and
 * ignores all of them.
 */
package com.quavano.im.chat.detail

import android.view.View
import com.quavano.model.im.resp.ImChatMsgModel

private object ChatMsgItemNoOpClick : Function4<ImChatMsgModel, View, Int, Boolean, Unit> {
    override fun invoke(view: ImChatMsgModel, linkView: View, position: Int, isLongClick: Boolean) {
        // Default callback; does nothing.
    }
}
