/*
 * Forwards a plain link to onSystemToWeb with empty extra strings and false.
 */
package com.quavano.im.chat.detail

class SystemWebLinkForwarder(
    private val onSystemToWeb: (String, String, String, Boolean) -> Unit,
) : (String) -> Unit {
    override fun invoke(it: String) {
        onSystemToWeb(it, "", "", false)
    }
}
