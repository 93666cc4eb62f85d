/*
 * Copies the parentId, company and imGroupId string extras from a NewSearchCreateActivity's launch
 * intent into its fields, after looking up ARouter's SerializationService.
 */
package com.quavano.im.contacts.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// 前提：该类是由编译生成的，禁止修改
class `NewSearchCreateActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = target as NewSearchCreateActivity
        // Each field keeps its current value when the intent has no extras, the key is absent or
        // the stored value is null.
        substitute.parentId = substitute.intent.extras?.getString("parentId", substitute.parentId) ?: substitute.parentId
        substitute.company = substitute.intent.extras?.getString("company", substitute.company) ?: substitute.company
        substitute.imGroupId = substitute.intent.extras?.getString("imGroupId", substitute.imGroupId) ?: substitute.imGroupId

    }
}
