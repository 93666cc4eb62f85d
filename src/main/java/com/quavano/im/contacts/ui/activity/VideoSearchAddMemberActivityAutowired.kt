/*
 * Fills a VideoSearchAddMemberActivity's fields from its launch intent. imGroupId, roomId and type
 * are read as strings from the extras bundle, and each keeps its current value when there is no
 * bundle or the key is absent. metingUserIds comes from a serializable extra instead.
 */
package com.quavano.im.contacts.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter注入类
 */
class `VideoSearchAddMemberActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as VideoSearchAddMemberActivity
        val bundle = substitute.getIntent().getExtras()
        substitute.imGroupId = if (null == bundle) substitute.imGroupId else bundle.getString("imGroupId", substitute.imGroupId)
        val bundle2 = substitute.getIntent().getExtras()
        substitute.roomId = if (null == bundle2) substitute.roomId else bundle2.getString("roomId", substitute.roomId)
        // Unlike the string fields, this one is always assigned: a missing extra gives null, and a
        // value that is not an ArrayList throws ClassCastException.
        substitute.metingUserIds = castList(substitute.getIntent().getSerializableExtra("metingUserIds"))
        val bundle3 = substitute.getIntent().getExtras()
        substitute.type = if (null == bundle3) substitute.type else bundle3.getString("type", substitute.type)
    }

    // Casts the raw list extra to the field's declared list type
    @Suppress("UNCHECKED_CAST")
    private fun <T> castList(value: Any?): T = (value as ArrayList<*>?) as T

}
