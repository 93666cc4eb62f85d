/*
 * Copies NewCreateAndAddActivity's launch extras into its fields: four strings and a
 * PersonInfoResp.
 */
package com.quavano.im.contacts.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe
import com.quavano.model.contact.entity.resp.PersonInfoResp
import com.alibaba.android.arouter.launcher.ARouter

class `NewCreateAndAddActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: com.alibaba.android.arouter.facade.service.SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(com.alibaba.android.arouter.facade.service.SerializationService::class.java)
        // Any object that is not a NewCreateAndAddActivity fails this cast.
        val target = `object` as NewCreateAndAddActivity
        // getString falls back to the field's current value when the key is missing, and the elvis
        // keeps that value when the intent has no extras at all.
        target.parentId = target.intent.extras?.getString("parentId", target.parentId) ?: target.parentId
        target.company = target.intent.extras?.getString("company", target.company) ?: target.company
        target.companyAvatar = target.intent.extras?.getString("companyAvatar", target.companyAvatar) ?: target.companyAvatar
        target.imGroupId = target.intent.extras?.getString("imGroupId", target.imGroupId) ?: target.imGroupId
        // Unlike the strings, person is overwritten with null when the extra is absent.
        target.person = target.intent.getParcelableExtra<PersonInfoResp>("person")
    }
}
