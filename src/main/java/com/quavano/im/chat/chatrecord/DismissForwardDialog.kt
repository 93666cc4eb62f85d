/*
 * Dialog click callback that closes the dialog; the clicked view is ignored and a null dialog does
 * nothing.
 */
package com.quavano.im.chat.chatrecord

import android.app.Dialog
import android.view.View
import kotlin.jvm.internal.Lambda

internal object DismissForwardDialog : Lambda<Unit> (2), Function2<Dialog?, View?, Unit> {
    override fun invoke(dialog: Dialog?, view: View?) {
        dialog?.dismiss()
    }
}
