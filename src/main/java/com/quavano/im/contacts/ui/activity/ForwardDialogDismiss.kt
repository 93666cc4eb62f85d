/*
 * Dismisses the given dialog and ignores the view; a null dialog is skipped.
 */
package com.quavano.im.contacts.ui.activity

import android.app.Dialog
import android.view.View

/** 取消转发弹窗 */
internal object ForwardDialogDismiss : ((Dialog?, View?) -> Unit) {
    override fun invoke(dialog: Dialog?, view: View?) {
        dialog?.dismiss()
    }
}
