/*
 * Forwards a BindingAdapter row selection to VideoSearchAddMemberActivity.onItemSelected, passing
 * the held activity, the row's model and its model position.
 */
package com.quavano.im.contacts.ui.activity

import com.drake.brv.BindingAdapter

internal class OnItemSelectedAction(val activity: VideoSearchAddMemberActivity) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
  override fun invoke(p1: BindingAdapter.BindingViewHolder, p2: Int) {
    VideoSearchAddMemberActivity.onItemSelected(
      this.activity,
      p1.getModel<Any>(),
      p1.modelPosition,
    )
  }
}
