/*
 * Copies launch extras into a RobotInfoActivity. inject casts the object it is given, then reads
 * groupId and robotId from the intent's extras bundle and the boolean "mode" extra into
 * hideAddButton. A field keeps its current value when its extra is absent.
 */
package com.quavano.im.contacts.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RobotInfoActivity$$ARouter$$Autowired`:ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService =
                ARouter.getInstance().navigation(SerializationService::class.java)
        val target =  `object` as RobotInfoActivity
        // With no extras bundle the field is left as it is; otherwise getString's default covers a
        // missing key.
        target.groupId = if (target.intent.extras == null) target.groupId else target.intent.extras!!.getString("groupId", target.groupId)
        target.robotId = if (target.intent.extras == null) target.robotId else target.intent.extras!!.getString("robotId", target.robotId)
        target.hideAddButton = target.intent.getBooleanExtra("mode", target.hideAddButton)
    }
}
