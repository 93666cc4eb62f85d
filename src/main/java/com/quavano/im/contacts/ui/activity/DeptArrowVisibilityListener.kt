/*
 * Decides, once after the next layout pass, whether the department row's arrow shows: shown when
 * the name wraps or its first line is ellipsized, hidden otherwise.
 */
package com.quavano.im.contacts.ui.activity

import android.view.ViewTreeObserver
import com.quavano.im.databinding.ImItemMyFriendNew4Binding
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible

/**
 * 部门行「箭头」显示逻辑：名称多于 1 行或首行被省略时显示箭头，否则隐藏箭头。
 */
class DeptArrowVisibilityListener(
    private val binding: ImItemMyFriendNew4Binding,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        binding.itemMyFriendDeptName.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // No layout yet means the arrow keeps its current visibility.
        val layout = binding.itemMyFriendDeptName.layout ?: return
        if (layout.lineCount > 1 || layout.getEllipsisCount(0) > 0) {
            binding.itemMyFriendDeptArraw.setVisible()
        } else {
            binding.itemMyFriendDeptArraw.setGone()
        }
    }
}
