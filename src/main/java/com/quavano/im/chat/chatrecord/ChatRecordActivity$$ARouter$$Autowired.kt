/*
 * Implements ARouter's ISyringe for ChatRecordActivity: inject looks up the SerializationService,
 * casts the target to ChatRecordActivity, and copies the "messageId" string extra into messageId,
 * keeping the current value when there are no extras or no such key.
 */
package com.quavano.im.chat.chatrecord

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

open class `ChatRecordActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as com.quavano.im.chat.chatrecord.ChatRecordActivity
        substitute.messageId = if (substitute.intent.extras == null) substitute.messageId
            else substitute.intent.extras?.getString("messageId", substitute.messageId)
    }
}
