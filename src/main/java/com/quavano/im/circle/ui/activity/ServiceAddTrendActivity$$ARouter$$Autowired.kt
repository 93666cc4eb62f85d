/*
 * Fills ServiceAddTrendActivity's userId from the launching intent: inject casts the given object
 * to that activity and reads the "userId" string extra.
 */
package com.quavano.im.circle.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ServiceAddTrendActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as ServiceAddTrendActivity

        // Field autowired [userId]
        substitute.userId = substitute.intent.extras.let {
            // With no extras bundle, or no userId key, the field keeps whatever value it already
            // held.
            if (it == null) substitute.userId else it.getString("userId", substitute.userId)
        }
    }

}
