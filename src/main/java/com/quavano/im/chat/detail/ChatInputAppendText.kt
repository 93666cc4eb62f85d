/*
 * Appends a string to the end of the chat input's text, moves the cursor after it and opens the
 * soft keyboard.
 */
package com.quavano.im.chat.detail

import com.quavano.im.chat.view.ChatInput

class ChatInputAppendText(private val viewChatInput: ChatInput) :
    (String) -> Unit {
    override fun invoke(p0: String) {
        // 设置内容
        val newText = viewChatInput.getText().toString() + p0
        viewChatInput.getEditText().setText(newText)
        viewChatInput.getEditText().setSelection(newText.length)
        viewChatInput.showSoftKeyboard()
    }
}
