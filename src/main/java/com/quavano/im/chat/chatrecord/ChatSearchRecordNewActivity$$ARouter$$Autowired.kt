/*
 * Fills four String fields of ChatSearchRecordNewActivity from the launching Intent when ARouter
 * injects it. A field keeps its current value when the key is missing, through the getString
 * default, and when there are no extras at all, through the elvis.
 */
package com.quavano.im.chat.chatrecord

import com.alibaba.android.arouter.facade.template.ISyringe

/** Copies the route's extras into ChatSearchRecordNewActivity's @Autowired fields, as ARouter.inject expects. */
class `ChatSearchRecordNewActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as ChatSearchRecordNewActivity
        substitute.groupId = substitute.intent.extras?.getString("groupId", substitute.groupId) ?: substitute.groupId
        substitute.friendId = substitute.intent.extras?.getString("friendId", substitute.friendId) ?: substitute.friendId
        substitute.tag = substitute.intent.extras?.getString("tag", substitute.tag) ?: substitute.tag
        substitute.keyword = substitute.intent.extras?.getString("keyword", substitute.keyword) ?: substitute.keyword
    }
}
