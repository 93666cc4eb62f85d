/*
 * Row click callback that passes the model captured at construction to the activity's
 * onRecordClick, ignoring the holder and position.
 */
package com.quavano.im.contacts.ui.activity

import com.drake.brv.BindingAdapter.BindingViewHolder

class ColleagueCardClick(private val activity: SearchContactsNewActivity, private val model: Any) :
    Function2<BindingViewHolder, Int, Unit> {

    override fun invoke(holder: BindingViewHolder, position: Int) {
        activity.onRecordClick(model)
    }
}
