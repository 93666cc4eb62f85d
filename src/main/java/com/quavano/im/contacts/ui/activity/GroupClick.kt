package com.quavano.im.contacts.ui.activity

import com.drake.brv.BindingAdapter

internal class GroupClick(
    private val activity: SearchImAllActivity,
) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    /**
     * getModel's type is inferred from the openRecord parameter; position is unused.
     */
    override fun invoke(onClick: BindingAdapter.BindingViewHolder, position: Int) {
        activity.openRecord(onClick.getModel())
    }
}
