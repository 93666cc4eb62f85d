/*
 * Fetches one page of verify messages with pageVerifyMessages, wrapped in
 * HttpRequestManager.requestData, and emits the possibly null page.
 */
package com.quavano.im.contacts.repository.network

import com.quavano.im.contacts.api.ContactApiServicesFactory
import com.quavano.model.contact.entity.CommonPageResp
import com.quavano.model.contact.entity.req.VerifyMessageReq
import com.quavano.model.contact.entity.resp.VerifyMessageResp
import kotlinx.coroutines.flow.FlowCollector

/**
 * Which page is fetched comes only from req, which is passed to the service unchanged.
 */
internal suspend fun FlowCollector<CommonPageResp<VerifyMessageResp>?>.emitVerifyMessages(
    req: VerifyMessageReq
) = emit(HttpRequestManager.instance.requestData {
    ContactApiServicesFactory.instance.getContactService().pageVerifyMessages(req)
})
