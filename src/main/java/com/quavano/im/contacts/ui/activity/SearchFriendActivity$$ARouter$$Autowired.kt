/*
 * Sets SearchFriendActivity's source and imGroupId from the launching intent's string extras; null
 * extras or a missing key keeps each field's current value.
 */
package com.quavano.im.contacts.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/** Copies the route's extras into SearchFriendActivity's @Autowired fields, as ARouter.inject expects. */
class `SearchFriendActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as SearchFriendActivity
        substitute.source = substitute.intent.extras?.getString("source", substitute.source) ?: substitute.source
        substitute.imGroupId = substitute.intent.extras?.getString("imGroupId", substitute.imGroupId) ?: substitute.imGroupId
    }
}
