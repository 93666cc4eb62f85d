/*
 * Function object whose two-argument form dismisses the given dialog when it is non-null, while
 * its no-argument form does nothing.
 */
package com.quavano.im.chat.chatrecord

import android.app.Dialog
import android.view.View
import kotlin.Unit

object ForwardDialogDismissAction : (Dialog?, View?) -> Unit, () -> Unit {
    override fun invoke(dialog: Dialog?, view: View?) {
        dialog?.dismiss()
    }

    override fun invoke() {

    }

}
