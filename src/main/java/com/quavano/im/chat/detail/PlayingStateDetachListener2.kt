/*
 * Sets model.isPlaying to false when anchor detaches from its window, then removes itself from
 * anchor's listeners; attaching does nothing.
 */
package com.quavano.im.chat.detail

import android.view.View
import com.quavano.model.im.resp.ImChatMsgModel

class PlayingStateDetachListener2(private val anchor: View, private val model: ImChatMsgModel):
    View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {}
    override fun onViewDetachedFromWindow(view: View) {
        anchor.removeOnAttachStateChangeListener(this)
        model.isPlaying = false
    }
}
