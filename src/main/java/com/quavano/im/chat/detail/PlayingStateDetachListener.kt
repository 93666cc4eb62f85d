/*
 * Clears model.isPlaying when target leaves the window, unregistering itself first so it fires at
 * most once per registration. The attach callback does nothing.
 */
package com.quavano.im.chat.detail

import android.view.View
import com.quavano.model.im.resp.ImChatMsgModel

/** 视图离开窗口时移除自身并重置播放状态 */
class PlayingStateDetachListener(
    private val target: View,
    private val model: ImChatMsgModel
) : View.OnAttachStateChangeListener {
    override fun onViewDetachedFromWindow(v: View) {
        target.removeOnAttachStateChangeListener(this)
        model.isPlaying = false
    }

    override fun onViewAttachedToWindow(v: View) {}
}
