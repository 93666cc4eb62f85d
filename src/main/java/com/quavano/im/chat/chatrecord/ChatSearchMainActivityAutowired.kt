/*
 * Copies route extras into a ChatSearchMainActivity's fields, keeping each field's existing value
 * whenever the matching extra is missing.
 */
package com.quavano.im.chat.chatrecord

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ChatSearchMainActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A target of any other type throws ClassCastException here.
        val substitute = target as ChatSearchMainActivity

        // When the extras bundle itself is null, the field keeps its existing value.
        substitute.groupId = substitute.intent.extras?.getString("groupId", substitute.groupId) ?: substitute.groupId
        substitute.friendId = substitute.intent.extras?.getString("friendId", substitute.friendId) ?: substitute.friendId
        substitute.group = substitute.intent.getBooleanExtra("isGroup", substitute.group)
        substitute.keyword = substitute.intent.extras?.getString("keyword", substitute.keyword) ?: substitute.keyword
        // The !! needs tabIndex to be non-null before injection. Its initial value of 0 meets
        // that.
        substitute.tabIndex = substitute.intent.getIntExtra("tab_index", substitute.tabIndex!!)
        substitute.groupType =  substitute.intent.extras?.getString("groupType", substitute.groupType) ?: substitute.groupType
    }
}
