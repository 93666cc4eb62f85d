/*
 * Fills RemoveMemberActivity.groupId from the "imGroupId" string extra of the launching intent
 * whenever ARouter injects that activity.
 */
package com.quavano.im.contacts.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RemoveMemberActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(
                SerializationService::class.java
            )
        val substitute = target as RemoveMemberActivity
        val bundle = substitute.intent.extras
        // With no extras, or no "imGroupId" value, the field keeps whatever value it already
        // holds.
        substitute.groupId = if (null == bundle) substitute.groupId else bundle.getString(
            "imGroupId",
            substitute.groupId
        )
    }
}
