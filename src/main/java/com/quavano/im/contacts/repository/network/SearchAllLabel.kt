package com.quavano.im.contacts.repository.network

import com.quavano.model.contact.entity.resp.ForwardSearchLabelResp
import kotlinx.coroutines.flow.flow

/**
 * No request is made. Each collection builds a new ArrayList, so one collector's changes never
 * reach another. Only ALL is built with true.
 */
internal fun searchAllLabelFlow() = flow {
    emit(arrayListOf(
        ForwardSearchLabelResp(
            "ALL",
            "综合",
            true
        ),
        ForwardSearchLabelResp(
            "COLLEAGUE",
            "同事",
            false
        ),
        ForwardSearchLabelResp(
            "GROUP_MEMBER",
            "群成员",
            false
        ),
        ForwardSearchLabelResp(
            "FRIEND",
            "好友",
            false
        ),
        ForwardSearchLabelResp(
            "APPROVAL_MEMBER",
            "工程项目成员",
            false
        ),
        ForwardSearchLabelResp(
            "OTHER_CONTACTS",
            "其他",
            false
        ),
    ))
}
