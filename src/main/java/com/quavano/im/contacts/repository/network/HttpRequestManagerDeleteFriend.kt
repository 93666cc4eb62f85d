package com.quavano.im.contacts.repository.network

import com.quavano.im.contacts.api.ContactApiServicesFactory
import com.quavano.model.contact.entity.req.DeleteFriendReq
import kotlinx.coroutines.flow.flow

/**
 * Emits one String per collection; collecting again sends the delete request again.
 */
fun HttpRequestManager.deleteFriend(param: DeleteFriendReq) = flow<String> {
    emit(client.requestData {
        ContactApiServicesFactory.instance.getContactService().deleteFriend(param)
    })
}
