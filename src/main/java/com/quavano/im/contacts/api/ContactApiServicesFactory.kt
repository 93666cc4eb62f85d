package com.quavano.im.contacts.api

import chat.api.ChatApiService
import com.quavano.module.net.retrofit.NetServiceCreator

object ContactApiServicesFactory {
    val instance: ContactApiServicesFactory get() = this

    /**
     * Synchronized: first access from several threads at once builds one service.
     */
    private val service by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        NetServiceCreator.createService(ChatApiService::class.java)
    }
    fun getContactService(): ChatApiService {
        return service
    }
}
