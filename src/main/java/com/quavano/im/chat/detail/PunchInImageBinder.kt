/*
 * Binds one punch-in image row by taking that row's model from the adapter and loading it into the
 * row's image view with PunchInImageOptions.
 */
package com.quavano.im.chat.detail

import com.drake.brv.BindingAdapter
import com.quavano.im.databinding.ImItemPunchMsgImageBinding
import com.quavano.module.imageloader.load

internal class PunchInImageBinder(
  private val adapter: BindingAdapter,
) : Function1<BindingAdapter.BindingViewHolder, Unit> {
  override fun invoke(item: BindingAdapter.BindingViewHolder) {
    // Reuse the cached view binding, or bind the item view once and cache it
    val binding = if (item.viewBinding == null) {
      ImItemPunchMsgImageBinding.bind(item.itemView).also {
        item.viewBinding = it
      }
    } else item.viewBinding as ImItemPunchMsgImageBinding
    // The model must be a String, because any other type throws ClassCastException here.
    val data = adapter.getModel<Any>(item.modelPosition) as String
    binding.image.load(data, PunchInImageOptions)
  }
}
