/*
 * Copies a lone valid phone number to the clipboard and shows a toast; with several numbers it
 * hands the list to the host's phone list dialog instead.
 */
package com.quavano.im.contacts.ui.activity

import clipboard.ClipboardUtil
import com.blankj.utilcode.util.ToastUtils
import com.quavano.im.contacts.base.PhoneBottomDialog
import app.device2.PhoneValidator

class CopyPhoneAction(private val phones: List<String>, private val host: CardPersonActivity) : PhoneBottomDialog.ActionCallback {
    override fun onAction() {
        // An empty list also lands in the else branch.
        if (phones.size == 1) {
            if (PhoneValidator.isValidPhone(phones[0])) {
                ClipboardUtil.copyText("Label", phones[0])
                ToastUtils.showShort("已复制手机号")
            }
        } else {
            host.openPhoneListDialog(1, phones)
        }
    }

}
