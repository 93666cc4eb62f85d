/*
 * Opens a tapped system link through the web callback, filling the other arguments with empty
 * strings and false.
 */
package com.quavano.im.chat.detail

internal class ChatMsgSystemLinkHandler(
    private val onSystemToWeb: (String, String, String, Boolean) -> Unit
) : (String) -> Unit {
    override fun invoke(link: String) {
        onSystemToWeb.invoke(link, "", "", false)
    }
}
