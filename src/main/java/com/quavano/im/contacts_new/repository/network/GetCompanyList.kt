package com.quavano.im.contacts_new.repository.network

import com.quavano.model.contact.entity.resp.EnterpriseBusCard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Cold flow, so each collect repeats the request, on the IO dispatcher.
 */
fun getCompanyList()= flow<List<EnterpriseBusCard>> {
    emit(HttpRequestManager.baseClient.requestData { getCompanyListRequest() })
}.flowOn(Dispatchers.IO)
