/*
 * Stateless dialog callback that dismisses the dialog passed in; a null dialog does nothing.
 */
package com.quavano.sy

import android.app.Dialog

/**
 * 关闭对话框
 */
internal object DismissDialogAction : (Dialog?, android.view.View?) -> Unit {
    override fun invoke(dialog: Dialog?, view: android.view.View?) {
        dialog?.dismiss()
    }
}
