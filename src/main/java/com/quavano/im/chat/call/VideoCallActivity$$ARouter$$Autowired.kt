/*
 * Sets VideoCallActivity's callType and startTime from the "call_type" and "start_time" extras
 * when ARouter injects it. A missing key keeps the current value, and a null startTime falls back
 * to 0. With no extras at all, nothing is set.
 */
package com.quavano.im.chat.call

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter 通过类名查找此注入类，类名不可更改
class `VideoCallActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as VideoCallActivity
        val bundle = substitute.intent.extras ?: return
        substitute.callType = bundle.getString("call_type", substitute.callType)
        substitute.startTime = bundle.getLong("start_time", substitute.startTime ?: 0L)
    }
}
