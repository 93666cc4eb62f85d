/*
 * When confirmed, opens the forward-and-share route with either the captured messages or the
 * merge-forward model, chosen by how many messages were captured.
 */
package com.quavano.im.chat.detail

import app.routes.ContactRoutes
import com.quavano.model.im.model.ChatMsgMergeForwardModel
import com.quavano.model.im.resp.ImChatMsgModel

internal class MergeForwardNavigator(
    private val forwardTransformList: List<ImChatMsgModel>,
    private val forwardModel: ChatMsgMergeForwardModel
) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            // Exactly one message is passed as a list, with a null model. Any other count,
            // including zero, passes only the merge-forward model, so 2 messages take the else
            // branch.
            if (forwardTransformList.size == 1) {
                ContactRoutes.NewForwardAndShareRoute.buildPostcard(ArrayList(forwardTransformList), null).navigation()
            } else {
                ContactRoutes.NewForwardAndShareRoute.buildPostcard(null, forwardModel).navigation()
            }
        }
    }
}
