/*
 * Row click callback that ignores the holder and position and opens the activity's user selection
 * dialog.
 */
package com.quavano.im.contacts.ui.activity

import com.drake.brv.BindingAdapter

/**
 * 人员选择
 */
class OpenSelectUserListener(val activity: VideoAddMemberActivity) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {

        activity.openSelectUserDialog()
    }


}
