/*
 * Opens the activity's select-user dialog on any row click, ignoring which holder or position was
 * tapped.
 */
package com.quavano.im.contacts.ui.activity

import com.drake.brv.BindingAdapter

/**
 * 选择用户列表项点击事件处理器
 */
class SelectUserClickHandler(
    private val activity: NewCreateAndAddActivity
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        activity.showSelectUserDialog()
    }
}
