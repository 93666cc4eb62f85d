/*
 * Copies launch extras from a ChatActivity's intent into its fields, and is reached by ARouter
 * through the ISyringe interface. Each field keeps its current value when its key is missing, so
 * the values already in the fields act as defaults.
 */
package com.quavano.im.chat.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter 通过类名查找此注入类，类名不可更改
class `ChatActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

     override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // The cast throws ClassCastException if target is not a ChatActivity.
        val substitute = target as ChatActivity
        // String extras are read through intent.extras, which can be null, so the null check falls
        // back to the current field value; the same pattern repeats for each String field.
        substitute.targetId =
            if (substitute.intent.extras == null) substitute.targetId else substitute.intent.extras!!.getString(
                "targetId",
                substitute.targetId
            )
        substitute.privateGroupId =
            if (substitute.intent.extras == null) substitute.privateGroupId else substitute.intent.extras!!.getString(
                "privateGroupId",
                substitute.privateGroupId
            )
        substitute.chatType =
            if (substitute.intent.extras == null) substitute.chatType else substitute.intent.extras!!.getString(
                "chatType",
                substitute.chatType
            )
        substitute.businessType =
            if (substitute.intent.extras == null) substitute.businessType else substitute.intent.extras!!.getString(
                "businessType",
                substitute.businessType
            )
        // getIntExtra and getBooleanExtra take the default directly, so the Int and Boolean fields
        // need no extras null check.
        substitute.demandId = substitute.intent.getIntExtra("demandId", substitute.demandId)
        substitute.demandType = substitute.intent.getIntExtra("demandType", substitute.demandType)
        substitute.positionSequence =
            if (substitute.intent.extras == null) substitute.positionSequence else substitute.intent.extras!!.getString(
                "positionSequence",
                substitute.positionSequence
            )
        substitute.systemFromChat =
            substitute.intent.getBooleanExtra("systemFromChat", substitute.systemFromChat)
    }
}
