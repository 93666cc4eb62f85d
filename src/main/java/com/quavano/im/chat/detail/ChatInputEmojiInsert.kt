/*
 * Handles an emoji pick from the chat input. A text emoji is inserted at the cursor, and an image
 * emoji is sent at once as a message. The pair's first value holds the emoji text and its second
 * the image data.
 */
package com.quavano.im.chat.detail

import util.JsonUtils
import app.chat.notify.ImMessenger
import app.chat.util.EmojiSpanUtils
import com.quavano.im.chat.view.ChatInput
import com.quavano.model.im.model.EmojiType
import com.quavano.model.im.resp.EmojiImageResp

class ChatInputEmojiInsert(
    private val viewChatInput: ChatInput,
    private val activity: ChatActivity,
) : (EmojiType, Pair<String, EmojiImageResp?>) -> Unit {
    override fun invoke(
        p0: EmojiType,
        p1: Pair<String, EmojiImageResp?>,
    ) {
        when (p0) {
            EmojiType.TEXT -> {
                //在光标处插入表情
                val selectionStart = viewChatInput.getEditText().selectionStart
                val content = StringBuilder(viewChatInput.getEditText().text.toString())
                content.insert(selectionStart, p1.first)
                // The whole text is rebuilt with emoji spans and the cursor then moves past the
                // insert; for example, a cursor at 3 and a 4-character emoji give selection 7.
                viewChatInput.getEditText().setText(
                    EmojiSpanUtils.buildEmojiText(
                        activity,
                        content.toString()
                    )
                )
                viewChatInput.getEditText().setSelection(selectionStart + p1.first.length)
            }

            EmojiType.IMAGE -> {
                val content = JsonUtils.toJson(p1.second)
                // The at-user list holds only targetId, or an empty string when it is null; the
                // reply id comes from the input.
                val atUserList: java.util.ArrayList<String> = arrayListOf(activity.targetId ?: "")
                ImMessenger.sendTextMessage(
                    ImMessenger.buildEmojiMessage(
                        content,
                        atUserList,
                        activity.binding.chatInput.getReplyId()
                    )
                )
            }

            else -> {
            }
        }
    }
}
