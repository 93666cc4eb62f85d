package com.quavano.im.chat.detail

import android.app.Dialog
import android.view.View

internal class DismissAndCallback(private val callback: () -> Unit) : (Dialog?, View?) -> Unit {
    override fun invoke(dialog: Dialog?, view: View?) {
        // Dismisses first, then runs the callback; a null dialog still runs the callback.
        dialog?.dismiss()
        callback()
    }
}
