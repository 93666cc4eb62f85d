/*
 * Dialog action that dismisses the dialog when one is passed and ignores the view.
 */
package com.quavano.im.chat.chatrecord

import android.app.Dialog
import android.view.View

object ShowForwardDialogDismissAction: ((Dialog?, View?) -> Unit) {
    override fun invoke(dialog: Dialog?, view: View?) {
        dialog?.dismiss()
    }
}
