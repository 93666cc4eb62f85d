/*
 * Handles each text change in the chat input: it cuts the text back to 1000 characters, reports a
 * newly typed lone @ with its position, and shows the send button only while the trimmed text is
 * non-empty.
 */
package com.quavano.im.chat.view

import app.ui.action.AtInfo
import com.blankj.utilcode.util.ToastUtils
import com.quavano.im.R
import com.quavano.im.databinding.ImLayoutChatInputBinding

internal class ChatInputTextWatcher internal constructor(
    private val binding: ImLayoutChatInputBinding,
    private val input: ChatInput
) : Function4<CharSequence, Int, Int, Int, Unit> {
    override fun invoke(s: CharSequence, start: Int, before: Int, count: Int) {
        val content = s.toString()

        if (content.length > 1000) {
            binding.inputEditText.setText(s.subSequence(0, 1000))
            ToastUtils.showShort(R.string.im_edt_search_key_word_max_length, 1000)
        } else {
            if (count > before) {
                // Takes only the characters added beyond the replaced span: start 5, before 1 and
                // count 2 read index 6 to 7, so an @ there gives AtInfo start 6, while a pasted
                // "ab@" never matches.
                val str = content.substring(start + before, start + count)
                if (str == "@") {
                    input.atActionEvent?.onAtSelected(AtInfo(start = start + before))
                }
            }
        }

        if (content.trim().isNotEmpty()) input.setSendButtonVisible(true)
        else input.setSendButtonVisible(false)
    }
}
