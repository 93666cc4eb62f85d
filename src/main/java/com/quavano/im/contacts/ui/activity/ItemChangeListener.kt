/*
 * Item-selection callback for ChangeItemBottomDialog that ignores the chosen item and its
 * position.
 */
package com.quavano.im.contacts.ui.activity

import com.quavano.im.contacts.base.ChangeItemBottomDialog

class ItemChangeListener : ChangeItemBottomDialog.ItemSelectListener {
    override fun onItemSelected(model: Any, postion: Int) {
        //选中后不做处理
    }
}
