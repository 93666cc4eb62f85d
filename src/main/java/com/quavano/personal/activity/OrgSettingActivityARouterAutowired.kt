/*
 * Reads orgId, externalShow and isCreate from the OrgSettingActivity intent into its fields,
 * keeping each field's current value when the extra is missing.
 */
package com.quavano.personal.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 *    根据 @Autowired 标记生成的注入类
 */
class `OrgSettingActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as OrgSettingActivity
        // When the intent has no extras bundle, the chain yields null and the elvis keeps the
        // current orgId.
        substitute.orgId = substitute.intent.extras?.getString("orgId", substitute.orgId)?:substitute.orgId
        substitute.externalShow = substitute.intent.getBooleanExtra("externalShow",substitute.externalShow)
        substitute.isCreate = substitute.intent.getBooleanExtra("isCreate",substitute.isCreate)
    }
}
