/*
 * Copies the "tenantId" extra from the launching intent into EntLoadingActivity.tenantId when it
 * is present, after fetching ARouter's SerializationService.
 */
package com.quavano.personal.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

//企业 Loading

class `EntLoadingActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // The cast throws if inject is handed anything other than an EntLoadingActivity.
        val substitute: EntLoadingActivity = target as EntLoadingActivity
        // getString falls back to the current field value when the key is missing, and the elvis
        // covers a null extras bundle, so tenantId keeps its declared default in both cases.
        substitute.tenantId = substitute.intent.extras?.getString("tenantId", substitute.tenantId) ?: substitute.tenantId
    }
}
