/*
 * Passes a row click to NewSearchCreateActivity.onItemClick with the row's model and model
 * position, ignoring the raw position argument.
 */
package com.quavano.im.contacts.ui.activity

import com.drake.brv.BindingAdapter

/**
 * 处理item点击
 */
internal class ItemClickHandler(
  private val activity: NewSearchCreateActivity
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
  override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
    activity.onItemClick(holder.getModel(), holder.modelPosition)
  }
}
