package com.quavano.im.contacts.ui.activity

import android.app.Dialog
import android.view.View

/**
 * Dismisses the dialog if there is one; the view is never used.
 */
internal object InviteDialogDismissAction : Function2<Dialog?, View?, Unit> {
  override fun invoke(
    p1: Dialog?,
    p2: View?,
  ) {
    p1?.dismiss()
  }
}
