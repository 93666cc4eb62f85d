/*
 * On a successful share, shows one toast while CommonStatusManager.isSelectable is set, then
 * clears the flag. Later successes stay silent until the flag is set again.
 */
package com.quavano.im.contacts.ui.activity

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.quavano.im.contacts.base.CommonStatusManager
import com.quavano.view.kotlinextension.booleanOrFalse

class ShareResultObserver : Observer<Boolean> {
    override fun onChanged(success: Boolean) {
        if (success.booleanOrFalse) {
            if (CommonStatusManager.isSelectable) {
                ToastUtils.showShort("分享成功！")
                CommonStatusManager.isSelectable = false
            }
        }
    }
}
