package com.quavano.im.contacts.repository.network

import com.quavano.model.contact.entity.resp.ForwardSearchLabelResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun getForwardLabel()
: Flow<ArrayList<ForwardSearchLabelResp>> = flow {
    // Built anew on every collection, so a collector may mutate its list without affecting others.
    val labelList = arrayListOf<ForwardSearchLabelResp>()
    // ALL is the only label created with isChecked true.
    labelList.add(ForwardSearchLabelResp(key = "ALL", title = "综合", isChecked = true))
    labelList.add(ForwardSearchLabelResp(key = "COLLEAGUE", title = "同事", isChecked = false))
    labelList.add(ForwardSearchLabelResp(key = "FRIEND", title = "好友", isChecked = false))
    labelList.add(ForwardSearchLabelResp(key = "GROUP", title = "群组", isChecked = false))
    labelList.add(
        ForwardSearchLabelResp(
            key = "FLEX_STAFF",
            title = "科研项目成员",
            isChecked = false
        )
    )
    labelList.add(
        ForwardSearchLabelResp(
            key = "APPROVAL",
            title = "工程项目成员",
            isChecked = false
        )
    )

    emit(labelList)
}
