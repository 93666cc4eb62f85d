/*
 * Sets the ARouter @Autowired fields of a ChatListHeaderLayout when ARouter injects it. The target
 * is cast to ChatListHeaderLayout, so any other object throws, and personalService gets whatever
 * ARouter resolves for PersonalService.
 */
package com.quavano.im.chat.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.quavano.module.arouter.provider.personal.PersonalService

open class `ChatListHeaderLayout$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ChatListHeaderLayout
        substitute.personalService = ARouter.getInstance()
            .navigation(PersonalService::class.java)
    }
}
