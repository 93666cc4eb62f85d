/*
 * Names the six states the chat input area can be in.
 */
package com.quavano.im.chat.view

enum class InputMode {
    NONE, TEXT, VOICE, MORE, VIDEO, EMOTION;
}
