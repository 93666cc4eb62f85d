/*
 * Builds the ContactNewService client through NetServiceCreator on first access and returns that
 * same cached instance afterwards.
 */
package com.quavano.im.contacts_new.api

import com.quavano.module.net.retrofit.NetServiceCreator
import contactnew.ContactNewService

object ContactNewApiServicesFactory {
    val instance: ContactNewApiServicesFactory get() = this

    @JvmField
    val contactNewServiceLazy: Lazy<ContactNewService> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        NetServiceCreator.createService(ContactNewService::class.java)
    }

    fun getContactNewService(): ContactNewService = contactNewServiceLazy.value
}
