/*
 * Copies the groupId string extra from the target activity's intent into its groupId field. The
 * existing value is kept when the intent has no extras or no such key.
 */
package com.quavano.im.chat.settings

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `GroupAddAdminActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a GroupAddAdminActivity; any other object makes this cast throw.
        val substitute: GroupAddAdminActivity = target as GroupAddAdminActivity
        substitute.groupId = if (substitute.intent.extras == null) substitute.groupId
            else substitute.intent.extras!!.getString("groupId", substitute.groupId)
    }
}
