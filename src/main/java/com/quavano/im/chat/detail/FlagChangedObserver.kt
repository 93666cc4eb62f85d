/*
 * Observer that resets CommonStatusManager.isSelectable to false whenever true is emitted; false
 * emissions change nothing.
 */
package com.quavano.im.chat.detail

import androidx.lifecycle.Observer
import com.quavano.im.contacts.base.CommonStatusManager

class FlagChangedObserver : Observer<Boolean> {

    override fun onChanged(t: Boolean) {
        if (t) {
            // Writes only when the flag is currently set.
            CommonStatusManager.isSelectable.takeIf { it }
                ?.apply {
                    CommonStatusManager.isSelectable = false
                }
        }
    }
}
