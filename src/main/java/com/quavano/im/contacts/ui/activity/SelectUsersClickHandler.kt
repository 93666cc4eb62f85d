/*
 * Item-click callback that ignores the holder and view id and only calls the activity's
 * onSelectButtonClick.
 */
package com.quavano.im.contacts.ui.activity

import com.drake.brv.BindingAdapter

class SelectUsersClickHandler(
        private val activity: VideoSearchAddMemberActivity,
) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int) {
        activity.onSelectButtonClick()
    }

}
