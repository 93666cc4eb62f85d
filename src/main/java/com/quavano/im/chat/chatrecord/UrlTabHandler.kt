/*
 * Opens a tapped URL through SchemeRouter after appending tab_win=true and a token from
 * WygUserManager.
 */
package com.quavano.im.chat.chatrecord

import com.drake.brv.BindingAdapter
import com.quavano.module.manager.WygUserManager
import app.jump.SchemeRouter

internal class UrlTabHandler(
    private val holder: BindingAdapter.BindingViewHolder,
) : (String) -> Unit {
    override fun invoke(url: String) {
        // Uses & when the URL already has a query, else ?. So a/b becomes a/b?tab_win=true&token=…
        SchemeRouter.open(
            holder.context,
            if (url.contains("?")) {
                "$url&tab_win=true&token=${WygUserManager.getInstanceLazy().tokenFor(url)}"
            } else {
                "$url?tab_win=true&token=${WygUserManager.getInstanceLazy().tokenFor(url)}"
            },
        )
    }
}
