/*
 * Supplies a bottom-dialog item selection listener that ignores every selection it receives.
 */
package com.quavano.im.contacts.ui.activity

import com.quavano.im.contacts.base.ChangeItemBottomDialog

/**
 * 空的选择事件
 */
class EmptyItemSelectionListener : ChangeItemBottomDialog.ItemSelectListener{
    override fun onItemSelected(model: Any, position: Int) {

    }

}
