/*
 * Content callback that ignores the content it receives, for dialogs requiring one.
 */
package com.quavano.im.circle.ui.activity

import com.quavano.im.circle.base.OperateBottomDialog

class EmptyOperateCallback : OperateBottomDialog.ContentCallback {
    override fun onContent(content: String) {
    }
}
