/*
 * Copies the "statusId" string extra from the intent that launched a StatusEditActivity into its
 * statusId field when ARouter injects that activity.
 */
package com.quavano.im.chat.status

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `StatusEditActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * find auto wired field.
     * @param target
     */
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        val t: StatusEditActivity = target as StatusEditActivity
        val bundle: Bundle? = t.intent.extras
        // With no extras, or no "statusId" key, the field keeps the value it already had.
        t.statusId = bundle?.getString("statusId", t.statusId) ?: t.statusId
    }
}
