/*
 * Copies two String extras into ChatPersonalMoreSettingActivity: the extra named imGroupId fills
 * groupId, and friendId fills friendId. A missing extra or extras bundle leaves that field
 * unchanged.
 */
package com.quavano.im.chat.settings

import com.alibaba.android.arouter.facade.template.ISyringe

/** Copies the route's extras into ChatPersonalMoreSettingActivity's @Autowired fields, as ARouter.inject expects. */
class `ChatPersonalMoreSettingActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as ChatPersonalMoreSettingActivity
        substitute.groupId = substitute.intent.extras?.getString("imGroupId", substitute.groupId) ?: substitute.groupId
        substitute.friendId = substitute.intent.extras?.getString("friendId", substitute.friendId) ?: substitute.friendId
    }
}
