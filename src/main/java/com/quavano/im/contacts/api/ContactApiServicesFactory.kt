package com.quavano.im.contacts.api

import chat.api.ChatApiService
import com.quavano.module.net.retrofit.NetServiceCreator

object ContactApiServicesFactory {
    val instance: ContactApiServicesFactory get() = this

    /**
     * Not synchronized: first access from several threads at once can build more than one service.
     */
    private val service by lazy(LazyThreadSafetyMode.NONE) {
        NetServiceCreator.createService(ChatApiService::class.java)
    }
    fun getContactService(): ChatApiService {
        return service
    }
}
