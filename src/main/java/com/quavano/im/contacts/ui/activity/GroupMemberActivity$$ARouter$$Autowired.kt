/*
 * Copies the outer flag, record flag and group id from the intent into GroupMemberActivity.
 */
package com.quavano.im.contacts.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/** Copies the route's extras into GroupMemberActivity's @Autowired fields, as ARouter.inject expects. */
class `GroupMemberActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as GroupMemberActivity
        // When "isOuter" is absent, the field's current value is passed as the default and kept.
        substitute.outer = substitute.intent.getBooleanExtra("isOuter", substitute.outer)
        substitute.isRecord = substitute.intent.getBooleanExtra("isRecord", substitute.isRecord)
        // A missing bundle, an absent key or a stored null all leave groupId unchanged.
        substitute.groupId = substitute.intent.extras?.getString("imGroupId", substitute.groupId) ?: substitute.groupId
    }
}
