/*
 * A cancel handler that dismisses the dialog when one is given and ignores the view.
 */
package com.quavano.im.contacts.ui.activity

import android.app.Dialog
import android.view.View

internal val FRIEND_DIALOG_DEFAULT_CANCEL: (Dialog?, View?) -> Unit = { dialog, _ ->
    dialog?.dismiss()
}
