/*
 * Function object that, when called with true, asks EasyPermissions for the contacts permissions
 * listed by CardPersonActivity; false does nothing.
 */
package com.quavano.im.chat.detail

import com.quavano.im.contacts.ui.activity.CardPersonActivity
import pub.devrel.easypermissions.EasyPermissions

/**
 * 联系人权限监听器
 *
 * @description 参数为 true 时申请通讯录权限
 */
class ContactsPermissionListener(private val chatActivity: ChatActivity) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1) {
            // Request code 4 identifies this request in EasyPermissions result callbacks.
            EasyPermissions.requestPermissions(
                this@ContactsPermissionListener.chatActivity,
                "通讯录权限",
                4,
                *CardPersonActivity.contactPermissions
            )
        }
    }
}
