/*
 * Selects the message under the action popup and then leaves select mode when passed true; false
 * does nothing.
 */
package com.quavano.im.chat.detail

class SelectMessagesAction(
    private val activity: ChatActivity,
) : (Boolean) -> Unit {
    override fun invoke(isSelectable: Boolean) {
        if (isSelectable) {
            // A null popup model yields a list holding an empty id.
            activity.selectMessages(mutableListOf(activity.actionPop.model?.id ?: ""))
            activity.exitSelectMode()
        }
    }
}
