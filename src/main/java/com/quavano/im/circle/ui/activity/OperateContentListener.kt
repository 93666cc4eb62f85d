/*
 * Supplies an OperateBottomDialog content callback that takes no action on the content it
 * receives.
 */
package com.quavano.im.circle.ui.activity

import com.quavano.im.circle.base.OperateBottomDialog

class OperateContentListener : OperateBottomDialog.ContentCallback {
    override fun onContent(content: String) {

    }
}
