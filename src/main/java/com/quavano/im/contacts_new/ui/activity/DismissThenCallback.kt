/*
 * Dialog click callback that first dismisses the held TipDialog and then runs the callback; the
 * dialog and view arguments are ignored.
 */
package com.quavano.im.contacts_new.ui.activity

import android.app.Dialog
import android.view.View
import com.quavano.module.dialog.TipDialog

internal class DismissThenCallback(
    private val tipDialog: TipDialog,
    private val callback: () -> Unit
) : (Dialog?, View?) -> Unit {
    override fun invoke(dialog: Dialog?, view: View?) {
        tipDialog.dismiss()
        callback.invoke()
    }
}
