/*
 * When confirmed, reads the list held in the shared Ref at invocation time rather than at
 * construction, and passes its message ids to ChatActivity.handleMergeForwardIds, with null ids
 * sent as empty strings.
 */
package com.quavano.im.chat.detail

import com.quavano.model.im.resp.ImChatMsgModel
import kotlin.jvm.internal.Ref

internal class MergeForwardIdsCallback(
    private val activity: ChatActivity,
    private val forwardList: Ref.ObjectRef<List<ImChatMsgModel>>
) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            ChatActivity.handleMergeForwardIds(activity, forwardList.element.map { it.id ?: "" })
        }
    }
}
