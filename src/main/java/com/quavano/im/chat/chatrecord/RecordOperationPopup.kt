/*
 * Shows an anchored popup of text items for a chat-record message, and tapping any item opens that
 * message's conversation. `show` stores the model and builds a grid from `createContentView` with
 * a click action. It then sizes the grid, feeds it the labels and attaches it as content before
 * anchoring the popup to the given view. The action picks the friend or group target from the
 * shared search view model, navigates, and dismisses the popup.
 */
package com.quavano.im.chat.chatrecord

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.drake.brv.utils.models
import com.quavano.im.chat.vm.ImSearchViewModel
import com.quavano.model.im.resp.ChatType
import com.quavano.model.im.resp.ImChatMsgModel
import com.quavano.view.kotlinextension.roundToInt
import app.popup2.AnchorPopup
import app.routes.ImRoutes

class RecordOperationPopup(context: Context, preferredDirection: Int, popupStyle: Int) :
    AnchorPopup(context, preferredDirection, popupStyle) {

    /**
     * Set by `show` before the popup appears, so it holds the model of the most recently shown
     * popup.
     */
    var message: ImChatMsgModel? = null
    fun show(
        context: Context,
        view: View,
        model: ImChatMsgModel,
        list: List<String>,
        shareVm: ImSearchViewModel
    ) {
        this.message = model
        // The tapped label passed into this lambda is not read, so every item in the list triggers
        // the same navigation.
        val contentView = createContentView(context, list.size) {
            val targetId: String?
            val chatType: String
            // Open the conversation of the message: the friend chat if a friend id is set, else the group
            if (shareVm.friendId.isNullOrEmpty()) {
                targetId = shareVm.groupId
                chatType = ChatType.GROUP.name
            } else {
                targetId = shareVm.friendId
                chatType = ChatType.CHAT.name
            }
            // `positionSequence` is set to the message's sequence so the opened chat is placed at
            // that message.
            ImRoutes.ChatRoute.buildPostcard(
                targetId = targetId,
                chatType = chatType,
                privateGroupId = "",
                positionSequence = model.sequence
            ).navigation()
            // Dismissing after navigation ensures the popup does not stay over the conversation
            // being opened.
            dismiss()
        }
        // The height is 30 run through `roundToInt`, and the width wraps the grid's content.
        contentView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 30.roundToInt()).apply {
            leftMargin = 10.roundToInt()
            rightMargin = 10.roundToInt()
        }
        // The labels are assigned after `setup` has registered the item type, so the grid gets one
        // cell per string.
        contentView.models = list
        setContentView(contentView)
        // `setContentView` must come before this call, so the anchored popup is measured with the
        // grid already in place.
        super.show(view)
    }
}
