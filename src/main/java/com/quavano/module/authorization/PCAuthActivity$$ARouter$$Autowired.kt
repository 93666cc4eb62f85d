/*
 * When ARouter injects autowired fields, this copies the intent's token extra into
 * PCAuthActivity.token.
 */
package com.quavano.module.authorization

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PCAuthActivity$$ARouter$$Autowired`:ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java);
        val substitute = (target as PCAuthActivity)
        // With no extras, or no token key, the field keeps its current value, which is empty by
        // default.
        substitute.token=if (null == substitute.intent.getExtras()) substitute.token else substitute.intent.getExtras()!!.getString("token",substitute.token)

    }
}
