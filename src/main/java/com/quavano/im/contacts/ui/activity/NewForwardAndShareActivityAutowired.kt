/*
 * Fills the activity's fields from its launching intent for ARouter autowiring: a message list, a
 * merged-forward model, a TrendResp and a JSON string. A target of any other type makes the cast
 * throw.
 */
package com.quavano.im.contacts.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.quavano.model.circle.entity.resp.TrendResp
import com.quavano.model.im.model.ChatMsgMergeForwardModel
import com.quavano.model.im.resp.ImChatMsgModel
import com.alibaba.android.arouter.launcher.ARouter

class `NewForwardAndShareActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as NewForwardAndShareActivity
        // A missing forwardList extra gives null, while a value that is not an ArrayList makes the
        // cast throw.
        substitute.forwardList = substitute.intent.getSerializableExtra("forwardList") as ArrayList<ImChatMsgModel>?
        substitute.forwardModel = substitute.intent.getParcelableExtra<ChatMsgMergeForwardModel>("forwardModel")
        substitute.trendResp =
            substitute.intent.getParcelableExtra<TrendResp>("trendResp")
        // The field keeps its current value when the intent has no extras or no json_content key.
        substitute.jsonContent = if (substitute.intent.extras == null) substitute.jsonContent else substitute.intent.extras!!
            .getString("json_content", substitute.jsonContent)
    }
}
