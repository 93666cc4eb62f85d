/*
 * Decides once, after layout, whether the department arrow is needed; it unregisters itself first
 * so later layouts of the row do not re-run the check.
 */
package com.quavano.im.contacts.ui.activity

import android.view.ViewTreeObserver
import com.quavano.im.databinding.ImItemMyFriendNew3Binding
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible

class LabelEllipsisArrowListener(
    private val binding: ImItemMyFriendNew3Binding
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        binding.itemMyFriendDeptName.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val layout = binding.itemMyFriendDeptName.layout
        if (layout != null) {
            // A wrapped or ellipsized first line shows the arrow; a null layout leaves the arrow
            // unchanged.
            if (layout.lineCount > 1 || layout.getEllipsisCount(0) > 0) {
                binding.itemMyFriendDeptArraw.setVisible()
            } else {
                binding.itemMyFriendDeptArraw.setGone()
            }
        }
    }
}
