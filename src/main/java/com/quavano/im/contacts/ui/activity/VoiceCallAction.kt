/*
 * Starts a voice call for a single valid number by calling fetchArtcToken on the host's view
 * model, after rejecting calls to oneself and to system accounts; several numbers go to the phone
 * list dialog.
 */
package com.quavano.im.contacts.ui.activity

import com.blankj.utilcode.util.ToastUtils
import com.quavano.im.contacts.base.PhoneBottomDialog
import com.quavano.module.manager.WygUserManager
import com.quavano.view.kotlinextension.booleanOrFalse
import app.device2.PhoneValidator

class VoiceCallAction(private val phones: List<String>, private val host: CardPersonActivity) : PhoneBottomDialog.ActionCallback {
    override fun onAction() {
        if (phones.size == 1) {
            if (PhoneValidator.isValidPhone(phones[0])) {
                // The check compares IM user ids, not phone numbers, against WygUserManager's
                // imUserId.
                if (host.imUserId == WygUserManager.instanceLazy.imUserId) {
                    ToastUtils.showShort("不能和自己语音通话！")
                }
                else {
                    // System accounts cannot be called
                    if (host.readAppUser()?.chatUser?.isSystem.booleanOrFalse()) {
                        ToastUtils.showShort("不支持的语音通话用户！")
                    } else {
                        host.readImViewModel().fetchArtcToken(null, null, true, null)
                    }
                }
            }
        } else {
            // An empty list also reaches this branch.
            host.openPhoneListDialog(4, phones)
        }
    }
}
