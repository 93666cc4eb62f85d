/*
 * A click callback fixed to one group user record when it is built. It ignores the clicked holder
 * and position and asks the activity to open that record's user info.
 */
package com.quavano.im.contacts.ui.activity

import com.drake.brv.BindingAdapter
import com.quavano.model.contact.entity.resp.GroupUserResultRecord

class GroupUserClickHandler(private final val activity: SearchContactsNewActivity, private final val model: GroupUserResultRecord) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {

    override fun invoke(it: BindingAdapter.BindingViewHolder, index: Int) {
        activity.openGroupUserInfo(model)
    }
}
