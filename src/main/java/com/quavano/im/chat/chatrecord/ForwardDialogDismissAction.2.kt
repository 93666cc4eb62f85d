package com.quavano.im.chat.chatrecord

import android.app.Dialog
import android.view.View
import kotlin.Unit

object ForwardDialogDismissAction : (Dialog?, View?) -> Unit {
    override fun invoke(dialog: Dialog?, view: View?) {
        dialog?.dismiss()
    }
}
