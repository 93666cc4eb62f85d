package com.quavano.im.contacts_new.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/** Copies the route's extras into MyCompanySearchNewActivity's @Autowired fields, as ARouter.inject expects. */
class `MyCompanySearchNewActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as MyCompanySearchNewActivity
        substitute.tenantId = substitute.intent.extras?.getString("tenantId", substitute.tenantId) ?: substitute.tenantId
    }
}
