/*
 * Handles a row click by taking the holder's ColleagueResultRecord and toggling it through
 * activity.toggleRecord. The position argument is ignored.
 */
package com.quavano.im.contacts.ui.activity

import com.drake.brv.BindingAdapter.BindingViewHolder
import com.quavano.model.contact.entity.resp.ColleagueResultRecord

internal class ColleagueClickHandler(
    private val activity: NewSearchForwardActivity
) : (BindingViewHolder, Int) -> Unit {
    override fun invoke(it: BindingViewHolder, position: Int) {
        val model = it.getModel<ColleagueResultRecord>()
        activity.toggleRecord(model)
    }
}
