package com.quavano.im.contacts.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/** Copies the route's extras into SystemInfoActivity's @Autowired fields, as ARouter.inject expects. */
class `SystemInfoActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as SystemInfoActivity
        substitute.userId = substitute.intent.extras?.getString("imUserId", substitute.userId) ?: substitute.userId
        substitute.groupId = substitute.intent.extras?.getString("imGroupId", substitute.groupId) ?: substitute.groupId
    }
}
