/*
 * Handles fast clicks on a punch-in image by reading the String model at the holder's position and
 * opening it with MediaBrowserLauncher.
 */
package com.quavano.im.chat.detail

import com.drake.brv.BindingAdapter
import com.quavano.module.mediabrowser.MediaBrowserLauncher

internal class PunchInItemClickListener(
  private val adapter: BindingAdapter,
) : Function2<BindingAdapter.BindingViewHolder, @ParameterName(name = "viewId") Int,
  Unit> {
  override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int) {
    val data = adapter.getModel<Any>(holder.modelPosition) as String
    MediaBrowserLauncher.showGlideImage(holder.context, data, true)
  }
}
