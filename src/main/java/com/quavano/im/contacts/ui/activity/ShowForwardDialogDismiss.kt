/*
 * A dialog button callback that dismisses the dialog if one is given and ignores the view.
 */
package com.quavano.im.contacts.ui.activity

import android.app.Dialog
import android.view.View

/**
 *ShowForwardDialog回调
 * */
object ShowForwardDialogDismiss : (Dialog?, View?) -> Unit  {
    override fun invoke(p1: Dialog?, p2: View?) {
        p1?.dismiss()
    }
}
