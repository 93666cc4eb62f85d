/*
 * Copies the "persionId" string extra from a PersonalCenterActivity's intent into its field, and
 * keeps the current value when the extras or the key are missing.
 */
package com.quavano.personal.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PersonalCenterActivity$$ARouter$$Autowired` : ISyringe{
    private var serializationService: SerializationService? = null
    override fun inject(o: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject receives any other object.
        val activity: PersonalCenterActivity = o as PersonalCenterActivity
        activity.persionId = activity.intent.extras?.getString("persionId", activity.persionId) ?: activity.persionId
    }
}
