/*
 * Handles a click on a punch image by reading the String model at the holder's model position and
 * opening it in the media browser; viewId is not used.
 */
package com.quavano.im.chat.detail

import com.drake.brv.BindingAdapter
import com.quavano.module.mediabrowser.MediaBrowserLauncher

class ImagePreviewClick(
    private val adapter: BindingAdapter,
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(
        holder: BindingAdapter.BindingViewHolder,
        viewId: Int,
    ) {
        val s = adapter.getModel<String>(holder.modelPosition)
        MediaBrowserLauncher.showGlideImage(holder.context, s, true)
    }
}
