package com.quavano.im.contacts.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/** Copies the route's extras into RobotManagerActivity's @Autowired fields, as ARouter.inject expects. */
class `RobotManagerActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as RobotManagerActivity
        substitute.groupId = substitute.intent.extras?.getString("groupId", substitute.groupId) ?: substitute.groupId
        substitute.isRecord = substitute.intent.getBooleanExtra("isRecord", substitute.isRecord)
    }
}
