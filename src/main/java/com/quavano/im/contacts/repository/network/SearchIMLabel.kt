package com.quavano.im.contacts.repository.network

import com.quavano.model.contact.entity.resp.ForwardSearchLabelResp
import kotlinx.coroutines.flow.flow

/**
 * Fixed list of eight labels, with no request made. A new ArrayList is built per collection. ALL
 * is the only entry built with true, so keep it first if the order matters to callers.
 */
internal fun searchIMLabelFlow() = flow {
    emit(
        arrayListOf(
            ForwardSearchLabelResp(
                "ALL",
                "综合",
                true
            ),
            ForwardSearchLabelResp(
                "CONTACT",
                "联系人",
                false
            ),
            ForwardSearchLabelResp(
                "GROUP",
                "群聊",
                false
            ),
            ForwardSearchLabelResp(
                "CHAT_HISTORY",
                "聊天记录",
                false
            ),
            ForwardSearchLabelResp(
                "SYSTEM_NOTICE",
                "系统通知",
                false
            ),
            ForwardSearchLabelResp(
                "FILE",
                "文件",
                false
            ),
            ForwardSearchLabelResp(
                "OFFICIAL_ACCOUNT",
                "服务号",
                false
            ),
            ForwardSearchLabelResp(
                "FUNCTION",
                "功能",
                false
            )
        )
    )
}
