/*
 * Row-click callback that passes the tapped row's model and model position to the activity's
 * onItemSelected, just as the checkbox does.
 */
package com.quavano.im.contacts.ui.activity

import com.drake.brv.BindingAdapter

internal class RecentContactClick(val activity:VideoSearchAddMemberActivity): (BindingAdapter.BindingViewHolder, Int) -> Unit  {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        activity.onItemSelected(holder  .getModel(), holder.modelPosition)
    }
}
