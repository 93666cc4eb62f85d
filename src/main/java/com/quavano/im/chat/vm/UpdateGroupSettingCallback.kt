/*
 * Holds a private suspending callback that takes a nullable String; its body performs no action.
 */
package com.quavano.im.chat.vm

private suspend fun updateGroupSettingCallback(
    it: String?
) {
}
