/*
 * Dismisses the passed dialog when invoked; a null dialog is skipped and the view is ignored.
 */
package com.quavano.im.contacts.ui.activity

import android.app.Dialog
import android.view.View

/**
 * 邀请对话框：点击后关闭对话框。
 */
object InviteDialogDismiss : Function2<Dialog?, View?, Unit> {
    override fun invoke(dialog: Dialog?, view: View?) {
        dialog?.dismiss()
    }
}
