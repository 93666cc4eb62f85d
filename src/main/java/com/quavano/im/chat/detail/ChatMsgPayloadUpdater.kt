/*
 * Handles partial rebinds of chat items. Each payload in the list is checked on its own, and each
 * one that matches overwrites the progress label of the holder's outgoing binding, so when several
 * payloads match, the last one wins.
 */
package com.quavano.im.chat.detail

import com.drake.brv.BindingAdapter
import com.quavano.im.databinding.ImItemChatFileMsgOutcomingBinding
import com.quavano.im.databinding.ImItemChatImageMsgOutcomingBinding
import com.quavano.im.databinding.ImItemChatVideoMsgOutcomingBinding
import com.quavano.model.im.resp.ImChatMsgModel
import com.quavano.model.im.resp.MsgContentType
import com.quavano.view.kotlinextension.booleanOrFalse

// Refreshes only the progress text of own, non-retracted image, video and file messages.
internal object ChatMsgPayloadUpdater : (BindingAdapter.BindingViewHolder, List<@JvmSuppressWildcards Any>) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, payloads: List<Any>) {
        for (payload in payloads) {
            // Skips anything that is not a message model, is not an own message, has a non-empty
            // applyType or is retracted; a null applyType passes.
            if (payload !is ImChatMsgModel || !isSelfMsg(payload) || !payload.applyType.isNullOrEmpty().booleanOrFalse() || payload.isRetract.booleanOrFalse()) continue

            // Content types other than these three leave the holder unchanged.
            when (payload.contentType) {
                MsgContentType.IMG.name -> {
                    val binding = holder.getBinding<ImItemChatImageMsgOutcomingBinding>()

                    // Progress is shown as the plain number followed by a percent sign, so 42
                    // becomes 42%.
                    binding.tvProgress.text = "${payload.progress}%"
                }

                MsgContentType.VIDEO_NEW.name -> {
                    val binding = holder.getBinding<ImItemChatVideoMsgOutcomingBinding>()

                    binding.tvProgress.text = "${payload.progress}%"
                }

                MsgContentType.FILE.name -> {
                    val binding = holder.getBinding<ImItemChatFileMsgOutcomingBinding>()

                    binding.tvProgress.text = "${payload.progress}%"
                }
            }
        }
    }
}
