/*
 * Dialog callback that dismisses a non-null dialog and ignores the view.
 */
package com.quavano.im.chat.detail

import android.app.Dialog
import android.view.View

val DismissDialogAction: (Dialog?, View?) -> Unit = { dialog, _ -> dialog?.dismiss() }
