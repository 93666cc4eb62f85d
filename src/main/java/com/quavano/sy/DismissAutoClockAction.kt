/*
 * Two-argument dialog callback that ignores both arguments and dismisses the AutoClockDialog it
 * was built with.
 */
package com.quavano.sy

import android.app.Dialog
import com.quavano.module.dialog.AutoClockDialog

/**
 * 关闭 AutoClockDialog
 */
internal class DismissAutoClockAction(
    private val autoClockDialog: AutoClockDialog,
) : (Dialog?, android.view.View?) -> Unit {
    override fun invoke(dialog: Dialog?, view: android.view.View?) {
        autoClockDialog.dismiss()
    }
}
