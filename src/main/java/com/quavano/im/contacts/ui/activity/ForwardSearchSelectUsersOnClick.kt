/*
 * Any tap on a selected-person row, at whatever position, opens the activity's select-user dialog.
 */
package com.quavano.im.contacts.ui.activity

import com.drake.brv.BindingAdapter

/**
 * 功能:选中的人员项点击逻辑
 *
 * */
internal class ForwardSearchSelectUsersOnClick(private val activity: NewSearchForwardActivity) :
    Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        activity.openSelectUserDialog()
    }
}
