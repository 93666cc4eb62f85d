/*
 * Handles a click on a group row's root view by passing that row's GroupResultRecord to
 * toggleRecord on the activity, the same call its checkbox makes.
 */
package com.quavano.im.contacts.ui.activity

import com.drake.brv.BindingAdapter
import com.quavano.model.contact.entity.resp.GroupResultRecord

class GroupItemClick(private val activity: NewSearchForwardActivity ) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(p1: BindingAdapter.BindingViewHolder, p2: Int) {
        val model = p1.getModel<GroupResultRecord>()
        activity.toggleRecord(model)
    }

}
