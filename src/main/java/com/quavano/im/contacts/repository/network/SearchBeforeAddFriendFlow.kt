package com.quavano.im.contacts.repository.network

import com.quavano.model.contact.entity.CommonPageResp
import com.quavano.model.contact.entity.req.SearchBeforeAddFriendReq
import com.quavano.model.contact.entity.resp.SearchBeforeAddFriendResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits one CommonPageResp per collection; collecting again repeats the search instead of
 * replaying a page.
 */
fun searchBeforeAddFriendFlow(param: SearchBeforeAddFriendReq): Flow<CommonPageResp<SearchBeforeAddFriendResp>> = flow {
  emit(HttpRequestManager.instance.requestData {
    searchBeforeAddFriendRequest(param)
  })
}
