package com.quavano.im.chat.chatrecord

import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.model.im.resp.ChatType
import com.quavano.model.im.resp.ImCardInfoResp
import com.quavano.model.im.resp.ImChatMsgModel
import com.quavano.view.kotlinextension.booleanOrFalse
import app.routes.ImRoutes
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

internal class ShareCardBinder(
    private val fragment: ChatSearchRecordFragment,
    private val model: ImChatMsgModel,
) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(setup: BindingAdapter, rv: RecyclerView) {
        val config = R.layout.im_layout_chat_share_card_msg2
        if (Modifier.isInterface(ImCardInfoResp::class.java.modifiers)) {
            setup.interfacePool.put(typeOf<ImCardInfoResp>()) { config }
        } else {
            setup.typePool.put(typeOf<ImCardInfoResp>()) { config }
        }
        setup.onBind(ShareCardOnBind(fragment))
        setup.onClick(R.id.root) {
            when {
                fragment.isRecordMode -> {
                    // Without a group id the record belongs to a single chat
                    val entityId: String?
                    val chatType: String
                    if (fragment.searchViewModel.groupId().isNullOrEmpty()) {
                        entityId = fragment.searchViewModel.userId()
                        chatType = ChatType.CHAT.name
                    } else {
                        entityId = fragment.searchViewModel.groupId()
                        chatType = ChatType.GROUP.name
                    }
                    ImRoutes.ChatRoute.buildPostcard(
                        entityId = entityId,
                        chatType = chatType,
                        toId = "",
                        scrollToMessageSequence = model.sequence,
                    ).navigation()
                }

                fragment.isFormChat -> {
                    if (model.isRetract.booleanOrFalse) {
                        ToastUtils.showShort("收藏消息已撤回")
                    }
                    fragment.forwardItem(model)
                }

                else -> ImRoutes.CollectDetailRoute.buildPostcard(
                    id = model.id,
                ).navigation()
            }
        }
    }
}
