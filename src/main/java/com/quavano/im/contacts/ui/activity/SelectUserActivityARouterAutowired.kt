/*
 * Fills a SelectUserActivity's fields from the intent that started it. The forward list, forward
 * model and trend response come straight from the intent extras, so an absent key gives null. The
 * string fields keep their current values when the bundle or key is missing. selectModule falls
 * back to its current value, or to 0 when that is null.
 */
package com.quavano.im.contacts.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.quavano.model.circle.entity.resp.TrendResp
import com.quavano.model.im.model.ChatMsgMergeForwardModel
import com.quavano.model.im.resp.ImChatMsgModel

class `SelectUserActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a SelectUserActivity, or this cast throws.
        val substitute = target as SelectUserActivity
        val bundle = substitute.intent.extras
        substitute.forwardList = substitute.intent.getSerializableExtra("forwardList") as ArrayList<ImChatMsgModel>?
        substitute.forwardModel = substitute.intent.getParcelableExtra<ChatMsgMergeForwardModel>("forwardModel")
        substitute.imGroupId = bundle?.getString("imGroupId") ?: substitute.imGroupId
        substitute.subtitle = bundle?.getString("subtitle") ?: substitute.subtitle
        substitute.parentId = bundle?.getString("parentId") ?: substitute.parentId
        substitute.title = bundle?.getString("title") ?: substitute.title
        substitute.tenantId = bundle?.getString("tenantId") ?: substitute.tenantId
        substitute.selectModule = substitute.intent.getIntExtra("selectModule", substitute.selectModule ?: 0)
        substitute.trendResp = substitute.intent.getParcelableExtra<TrendResp>("trendResp")
    }

}
