package com.quavano.im.contacts.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/** Copies the route's extras into AddFriendMessageActivity's @Autowired fields, as ARouter.inject expects. */
class `AddFriendMessageActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as AddFriendMessageActivity
        substitute.friendId = substitute.intent.extras?.getString("friendId", substitute.friendId) ?: substitute.friendId
    }
}
