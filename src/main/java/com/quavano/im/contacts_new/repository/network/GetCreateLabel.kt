package com.quavano.im.contacts_new.repository.network

import com.quavano.model.contact.entity.resp.CreateSearchLabelResp
import kotlinx.coroutines.flow.flow

/**
 * Built locally with no request; a new list per collect, with only the first entry, RECENT, passed
 * true.
 */
fun getCreateLabel()= flow<ArrayList<CreateSearchLabelResp>> {
    var list = ArrayList<CreateSearchLabelResp>()
    list.add(CreateSearchLabelResp("RECENT","最近联系",true))
    list.add(CreateSearchLabelResp("COLLEAGUE","同事",false))
    list.add(CreateSearchLabelResp("GROUP","群成员",false))
    list.add(CreateSearchLabelResp("FRIEND","好友",false))
    list.add(CreateSearchLabelResp("APPROVAL","工程项目成员",false))
    emit(list)
}
