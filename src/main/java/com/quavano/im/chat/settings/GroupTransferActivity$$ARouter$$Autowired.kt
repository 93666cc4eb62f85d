package com.quavano.im.chat.settings

import com.alibaba.android.arouter.facade.template.ISyringe

/** Copies the route's extras into GroupTransferActivity's @Autowired fields, as ARouter.inject expects. */
class `GroupTransferActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as GroupTransferActivity
        substitute.groupId = substitute.intent.extras?.getString("groupId", substitute.groupId) ?: substitute.groupId
    }
}
