/*
 * Opens a tapped image URL in the media browser unless the owning search fragment has formChat
 * set. The index argument is ignored.
 */
package com.quavano.im.chat.chatrecord

import com.drake.brv.BindingAdapter
import com.quavano.module.mediabrowser.MediaBrowserLauncher

internal class ImageUrlClickHandler(
    private val fragment: ChatSearchRecordFragment,
    private val holder: BindingAdapter.BindingViewHolder,
) : (String, Int) -> Unit {
    override fun invoke(url: String, index: Int) {
        if (fragment.formChat) return
        MediaBrowserLauncher.showGlideImage(holder.context, url, true)
    }
}
