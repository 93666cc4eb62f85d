package com.quavano.im.chat.settings

import com.alibaba.android.arouter.facade.template.ISyringe

/** Copies the route's extras into ChatGroupManagerActivity's @Autowired fields, as ARouter.inject expects. */
class `ChatGroupManagerActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as ChatGroupManagerActivity
        substitute.groupId = substitute.intent.extras?.getString("groupId", substitute.groupId) ?: substitute.groupId
    }
}
