/*
 * A WebViewDialog dismiss callback whose onDismiss does nothing.
 */
package com.quavano.module.base

import com.quavano.module.dialog.WebViewDialog

class EmptyDismissListener: WebViewDialog.DismissCallback {
    override fun onDismiss() {
    }
}
