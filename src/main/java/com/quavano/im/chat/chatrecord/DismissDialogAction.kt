/*
 * Dismisses the given dialog and ignores the view; a null dialog does nothing.
 */
package com.quavano.im.chat.chatrecord

import android.app.Dialog
import android.view.View

internal object DismissDialogAction : (Dialog?, View?) -> Unit {
    override fun invoke(p1: Dialog?, p2: View?) {
        p1?.dismiss()
    }
}
