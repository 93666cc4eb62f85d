/*
 * Shows a message's send state as a progress indicator or an error icon, chosen by comparing a
 * status code with ChatMsgStatus ordinals. Tapping the error icon calls the registered resend
 * listener. Repeat taps are filtered through ClickThrottle's last-view hash and last-click time,
 * which every view using those fields shares.
 */
package com.quavano.im.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import throttle.ClickThrottle
import com.quavano.im.R
import com.quavano.im.databinding.ImViewSendingBinding
import com.quavano.model.im.model.ChatMsgStatus

class ChatSendingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    private val binding: ImViewSendingBinding =
        ImViewSendingBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.im_view_sending, this)
        )

    /**
     * The status must be a ChatMsgStatus ordinal. Any other value matches no branch and leaves
     * both views as they were.
     */
    fun setSendingStatus(status: Int) {
        val sendingProgress = binding.sendingProgress
        val sendingErrorIcon = binding.sendingErrorIcon
        when {
            status == ChatMsgStatus.SEND_SUCCEED.ordinal -> {
                // The succeeded and deleted branches hide both views with INVISIBLE, so their
                // space stays reserved. The sending and failed branches use GONE for whichever
                // view they hide.
                sendingProgress.visibility = View.INVISIBLE
                sendingErrorIcon.visibility = View.INVISIBLE
            }

            status == ChatMsgStatus.SENDING.ordinal -> {
                sendingProgress.visibility = View.VISIBLE
                sendingErrorIcon.visibility = View.GONE
            }

            status == ChatMsgStatus.SEND_FAIL.ordinal -> {
                sendingProgress.visibility = View.GONE
                sendingErrorIcon.visibility = View.VISIBLE
            }

            status == ChatMsgStatus.DELETED.ordinal -> {
                sendingProgress.visibility = View.INVISIBLE
                sendingErrorIcon.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Stays null until setOnReSendClickListener is called, so taps before then do nothing.
     */
    private var reSendListener: OnReSendClickListener? = null

    init {
        val sendErrorView = binding.sendingErrorIcon
        sendErrorView.setOnClickListener {
            // 防重复点击：同一个控件 1000ms 内只响应一次
            if (sendErrorView.hashCode() != ClickThrottle.lastViewHash) {
                ClickThrottle.lastViewHash = sendErrorView.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                reSendListener?.onReSend()
            } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L) {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                reSendListener?.onReSend()
            }
        }
    }

    interface OnReSendClickListener {
        fun onReSend()
    }

    fun setOnReSendClickListener(listener: OnReSendClickListener) {
        this.reSendListener = listener
    }
}
