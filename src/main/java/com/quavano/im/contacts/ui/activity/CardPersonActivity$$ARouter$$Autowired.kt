/*
 * Fills the six string fields of a CardPersonActivity from the launching intent's extras, in the
 * order shown. Each field is read from the key with the same name. A field keeps its current value
 * when there are no extras or its key is absent.
 */
package com.quavano.im.contacts.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter 按类名查找此注入器，为 CardPersonActivity 注入路由参数
 */
class `CardPersonActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    /**
     * The cast throws ClassCastException when target is not a CardPersonActivity. The
     * serialization service is looked up before the cast, so that lookup happens even then.
     */
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as CardPersonActivity

        // Every field follows this pattern. With no extras bundle, the current value stays.
        // Otherwise getString takes the current value as its default, so a missing key or a null
        // value leaves the field unchanged. Example: extras holding only imUserId change that
        // field alone.
        substitute.imUserId =
            if (substitute.intent.extras == null) substitute.imUserId else substitute.intent.extras!!.getString(
                "imUserId",
                substitute.imUserId
            )

        substitute.imGroupId =
            if (substitute.intent.extras == null) substitute.imGroupId else substitute.intent.extras!!.getString(
                "imGroupId",
                substitute.imGroupId
            )

        substitute.infoType =
            if (substitute.intent.extras == null) substitute.infoType else substitute.intent.extras!!.getString(
                "infoType",
                substitute.infoType
            )

        substitute.channel =
            if (substitute.intent.extras == null) substitute.channel else substitute.intent.extras!!.getString(
                "channel",
                substitute.channel
            )

        substitute.userId =
            if (substitute.intent.extras == null) substitute.userId else substitute.intent.extras!!.getString(
                "userId",
                substitute.userId
            )

        substitute.tenantId =
            if (substitute.intent.extras == null) substitute.tenantId else substitute.intent.extras!!.getString(
                "tenantId",
                substitute.tenantId
            )
    }
}
