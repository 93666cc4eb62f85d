package com.quavano.im.chat.detail

import com.quavano.im.contacts.ui.activity.CardPersonActivity
import pub.devrel.easypermissions.EasyPermissions

internal class ChatVideoPermissionClick(private val chatActivity: ChatActivity) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        // Asks for the contact permissions only when the flag is true; results come back under
        // request code 4.
        if (it) {
            EasyPermissions.requestPermissions(
                chatActivity,
                "通讯录权限",
                4,
                *CardPersonActivity.contactPermissions
            )
        }
    }
}
