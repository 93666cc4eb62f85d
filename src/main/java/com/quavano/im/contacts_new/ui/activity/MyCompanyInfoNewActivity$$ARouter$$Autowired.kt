/*
 * Fills parentId and companyName on the target activity from its intent extras; each keeps its
 * current value when the extras or the key are absent.
 */
package com.quavano.im.contacts_new.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/** Copies the route's extras into MyCompanyInfoNewActivity's @Autowired fields, as ARouter.inject expects. */
class `MyCompanyInfoNewActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        // target must be a non-null MyCompanyInfoNewActivity; anything else makes this cast throw.
        val substitute = target as MyCompanyInfoNewActivity
        substitute.parentId = substitute.intent.extras?.getString("parentId", substitute.parentId) ?: substitute.parentId
        substitute.companyName = substitute.intent.extras?.getString("companyName", substitute.companyName) ?: substitute.companyName
    }
}
