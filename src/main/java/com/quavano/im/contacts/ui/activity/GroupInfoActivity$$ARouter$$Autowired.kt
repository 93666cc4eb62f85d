/*
 * Copies the route extra "imGroupId" into a GroupInfoActivity's groupId, keeping the existing
 * groupId when the extra or the whole extras bundle is missing.
 */
package com.quavano.im.contacts.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `GroupInfoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject receives anything other than a
        // GroupInfoActivity.
        `object` as GroupInfoActivity
        val objectJsonStr = `object`.intent.extras?.let {
            it.getString("imGroupId", `object`.groupId)
        } ?: `object`.groupId
        `object`.groupId = objectJsonStr
    }
}
