package com.quavano.im.contacts_new.repository.network

import com.quavano.model.contact.entity.resp.CreateSearchLabelResp
import kotlinx.coroutines.flow.flow

/**
 * Same tabs as getCreateLabel with ALL in front; ALL, not RECENT, is then the only entry passed
 * true.
 */
fun getCreateLabelAll()= flow<ArrayList<CreateSearchLabelResp>> {
    var list = ArrayList<CreateSearchLabelResp>()
    list.add(CreateSearchLabelResp("ALL","综合",true))
    list.add(CreateSearchLabelResp("RECENT","最近联系",false))
    list.add(CreateSearchLabelResp("COLLEAGUE","同事",false))
    list.add(CreateSearchLabelResp("GROUP","群成员",false))
    list.add(CreateSearchLabelResp("FRIEND","好友",false))
    list.add(CreateSearchLabelResp("APPROVAL","工程项目成员",false))
    emit(list)
}
