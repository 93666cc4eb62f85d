/*
 * When called with true, opens the forward-and-share route, passing the messages copied into an
 * ArrayList; false does nothing.
 */
package com.quavano.im.chat.detail

import app.routes.ContactRoutes
import com.quavano.model.im.resp.ImChatMsgModel

class ForwardMergeRoute(
    private val forwardTransformList: List<ImChatMsgModel>
) :
    (Boolean) -> Unit {
    override fun invoke(p0: Boolean) {
        if (p0) {
            //合并转发
            ContactRoutes.NewForwardAndShareRoute.buildPostcard(
                ArrayList(forwardTransformList),
                null
            ).navigation()
        }
    }
}
