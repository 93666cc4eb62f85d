package com.quavano.im.chat.detail

import app.ui.action.AtInfo
import com.quavano.model.im.req.ImSelectListReq
import com.quavano.view.kotlinextension.intOrZero

class AtUserSelected(
    private val activity: ChatActivity,
    private val atInfo: AtInfo
) : (List<Triple<ImSelectListReq, Triple<String, String, String?>, String>>) -> Unit {
    override fun invoke(userList: List<Triple<ImSelectListReq, Triple<String, String, String?>, String>>) {
        // Passes the chosen users on, with start turned into an Int by intOrZero.
        activity.sendAtMessages(userList, atInfo.start.intOrZero())
    }
}
