package com.quavano.im.contacts.ui.activity

import com.drake.brv.BindingAdapter

/**
 * 选择群成员 选择数据
 * */
class InitSelectUsersClick(private val activity: SelectUserActivity):(BindingAdapter.BindingViewHolder, Int) -> Unit {
    /**
     * Any item click shows the selection dialog; the holder and view type are ignored.
     */
    override fun invoke(holder: BindingAdapter.BindingViewHolder, itemViewType: Int) {
        activity.showSelectUserDialog()
    }

}
