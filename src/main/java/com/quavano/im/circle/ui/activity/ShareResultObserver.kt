/*
 * Observes a Boolean share result and shows a success toast.
 */
package com.quavano.im.circle.ui.activity

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.quavano.im.contacts.base.CommonStatusManager

class ShareResultObserver : Observer<Boolean> {
    private fun handleShareResult(selected: Boolean) {
        // The toast appears only for true while CommonStatusManager.isSelectable is set. The flag
        // is then cleared, so later true values stay silent until something sets it again.
        if (selected && CommonStatusManager.isSelectable) {
            ToastUtils.showShort("分享成功！")
            CommonStatusManager.isSelectable = false
        }
    }

    override fun onChanged(t: Boolean) = handleShareResult(t)
}
