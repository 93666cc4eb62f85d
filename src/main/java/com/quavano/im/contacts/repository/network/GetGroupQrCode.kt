package com.quavano.im.contacts.repository.network

import com.quavano.im.contacts.api.ContactApiServicesFactory
import com.quavano.model.im.req.ImGetGroupQrCodeReq
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Nothing is sent until collection; collectors must handle a null result.
 */
fun getGroupQrCode(req: ImGetGroupQrCodeReq): Flow<String?> = flow {
    val result = HttpRequestManager.instance.requestData { ContactApiServicesFactory.getContactService().getGroupQrCodeImage(req) }
    emit(result)
}
