/*
 * Fills NewSearchForwardActivity's fields from its launching intent's extras, in ARouter's
 * injector form. forwardList, forwardModel and trendResp become null when absent; imGroupId,
 * selectModule and jsonContent keep their current values instead, with selectModule falling back
 * to 0 if it was null.
 */
package com.quavano.im.contacts.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.quavano.model.circle.entity.resp.TrendResp
import com.quavano.model.im.model.ChatMsgMergeForwardModel
import com.quavano.model.im.resp.ImChatMsgModel
import com.alibaba.android.arouter.launcher.ARouter

class `NewSearchForwardActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject is given any object other than
        // NewSearchForwardActivity.
        val substitute = target as NewSearchForwardActivity
        substitute.`forwardList` = substitute.intent.getSerializableExtra("forwardList") as ArrayList<ImChatMsgModel>?
        substitute.`forwardModel` = substitute.intent.getParcelableExtra("forwardModel") as ChatMsgMergeForwardModel?
        substitute.`trendResp` = substitute.intent.getParcelableExtra("trendResp") as TrendResp?
        substitute.`imGroupId` = substitute.intent.extras?.getString("imGroupId", substitute.imGroupId) ?: substitute.imGroupId
        substitute.`selectModule` = substitute.intent.getIntExtra("selectModule", substitute.selectModule ?: 0)
        // The extra is read under the key json_content, not under the field's name.
        substitute.`jsonContent` = substitute.intent.extras?.getString("json_content", substitute.jsonContent) ?: substitute.jsonContent
    }
}
