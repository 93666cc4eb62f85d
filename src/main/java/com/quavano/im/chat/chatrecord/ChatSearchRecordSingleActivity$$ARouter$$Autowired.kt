/*
 * Fills groupId and friendId of ChatSearchRecordSingleActivity from the Intent extras on ARouter
 * injection. Each field keeps its prior value when its key or the whole extras bundle is absent.
 */
package com.quavano.im.chat.chatrecord

import com.alibaba.android.arouter.facade.template.ISyringe

/** Copies the route's extras into ChatSearchRecordSingleActivity's @Autowired fields, as ARouter.inject expects. */
class `ChatSearchRecordSingleActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as ChatSearchRecordSingleActivity
        substitute.groupId = substitute.intent.extras?.getString("groupId", substitute.groupId) ?: substitute.groupId
        substitute.friendId = substitute.intent.extras?.getString("friendId", substitute.friendId) ?: substitute.friendId
    }
}
