package com.quavano.im.contacts.ui.activity

import android.app.Dialog
import android.view.View

internal object DismissDialogAction : Function2<Dialog?, View?, Unit> {
    /**
     * Ignores a null dialog. The view argument is never read.
     */
    override fun invoke(dialog: Dialog?, view2: View?) {
        if (dialog != null)
            dialog.dismiss()
    }
}
