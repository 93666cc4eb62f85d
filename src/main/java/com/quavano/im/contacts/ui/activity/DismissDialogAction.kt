/*
 * Dismisses the given dialog and ignores the view; a null dialog is skipped.
 */
package com.quavano.im.contacts.ui.activity

import android.app.Dialog
import android.view.View

internal object DismissDialogAction : (Dialog?, View?) -> Unit {
    override fun invoke(dialog: Dialog?, view: View?) {
        if (dialog != null) {
            dialog.dismiss()
        }
    }
}
