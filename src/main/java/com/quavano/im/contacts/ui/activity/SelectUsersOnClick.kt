/*
 * Any click on a selected-user row, whatever its position, opens the activity's select-user
 * dialog.
 */
package com.quavano.im.contacts.ui.activity

import com.drake.brv.BindingAdapter

internal class SelectUsersOnClick(val activity: NewSearchCreateActivity) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
  override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
    activity.showSelectUserDialog()
  }
}
