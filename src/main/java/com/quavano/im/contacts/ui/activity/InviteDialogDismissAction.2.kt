package com.quavano.im.contacts.ui.activity

import android.app.Dialog
import android.view.View

/**
 * Dismisses the dialog if present. A null dialog is ignored, and view is unused.
 */
object InviteDialogDismissAction : (Dialog?, View?) -> Unit {
    override fun invoke(dialog: Dialog?, view: View?) {
        dialog?.dismiss()
    }
}
