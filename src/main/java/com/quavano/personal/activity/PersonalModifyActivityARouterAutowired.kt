/*
 * Copies the routed extras from the launching intent into PersonalModifyActivity's autowired
 * fields when ARouter injects it. Each read falls back to the field's current value, except body.
 */
package com.quavano.personal.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.quavano.model.personal.NewPersonInfoVO
import com.alibaba.android.arouter.launcher.ARouter

class `PersonalModifyActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as PersonalModifyActivity
        // getIntExtra keeps the current value when the extra is missing, so without a typeId the
        // field stays 0; the !! throws if the field was set to null beforehand.
        substitute.typeId = substitute.intent.getIntExtra("typeId", substitute.typeId!!)
        substitute.defaultText = if (substitute.intent.extras == null) substitute.defaultText else substitute.intent.extras!!.getString("defaultText", substitute.defaultText)
        substitute.tenantId = if (substitute.intent.extras == null) substitute.tenantId else substitute.intent.extras!!.getString("tenantId", substitute.tenantId)
        // No fallback here: a missing body extra sets body to null.
        substitute.body = substitute.intent.getParcelableExtra<NewPersonInfoVO>("body")
    }
}
