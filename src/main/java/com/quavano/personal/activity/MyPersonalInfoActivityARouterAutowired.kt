/*
 * Injects tenantId and personId into MyPersonalInfoActivity from the launching intent's extras
 * when ARouter calls inject, after first fetching the SerializationService through ARouter.
 */
package com.quavano.personal.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MyPersonalInfoActivity$$ARouter$$Autowired` : ISyringe {
    /**
     * Holds the service obtained by the latest inject; it stays null until inject has run.
     */
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if inject receives null or an object of another class.
        val substitute = `object` as MyPersonalInfoActivity
        // A missing extra keeps the current value.
        substitute.tenantId =
            substitute.intent.extras?.getString("tenantId", substitute.tenantId) ?: substitute.tenantId
        substitute.personId =
            substitute.intent.extras?.getString("personId", substitute.personId) ?: substitute.personId
    }
}
