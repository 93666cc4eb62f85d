/*
 * Copies launch extras into VideoAddMemberActivity fields when inject is called with that
 * activity.
 */
package com.quavano.im.contacts.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `VideoAddMemberActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // The cast throws if inject receives any other kind of target.
        val substitute = target as VideoAddMemberActivity

        // The string fields keep their current value as a default when the key is missing or
        // extras is null.
        substitute.imGroupId = substitute.intent.extras?.getString("imGroupId", substitute.imGroupId) ?:substitute.imGroupId
        substitute.roomId = substitute.intent.extras?.getString("roomId", substitute.roomId) ?:substitute.roomId
        // Unlike the string fields, meetingUserIds is set to null when the extra is absent.
        substitute.meetingUserIds = substitute.intent.getSerializableExtra("metingUserIds") as ArrayList<String>?
        substitute.type = substitute.intent.extras?.getString("type", substitute.type) ?:substitute.type
    }
}
