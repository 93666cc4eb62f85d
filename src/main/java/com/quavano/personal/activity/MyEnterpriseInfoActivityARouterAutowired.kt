/*
 * Copies the enterpriseId and tenantId intent extras into a MyEnterpriseInfoActivity when ARouter
 * injects it.
 */
package com.quavano.personal.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MyEnterpriseInfoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as MyEnterpriseInfoActivity
        // The getString default covers a missing key and the elvis covers absent extras; in both
        // cases the field keeps its current value.
        substitute.enterpriseId =
            substitute.intent.extras?.getString("enterpriseId", substitute.enterpriseId)
                ?: substitute.enterpriseId
        substitute.tenantId =
            substitute.intent.extras?.getString("tenantId", substitute.tenantId) ?: substitute.tenantId
    }
}
