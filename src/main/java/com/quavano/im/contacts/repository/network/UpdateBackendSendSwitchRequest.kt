package com.quavano.im.contacts.repository.network

import com.quavano.im.contacts.api.ContactApiServicesFactory

/**
 * Skips requestData and returns the service result directly. A null isOpen is passed through.
 */
internal suspend fun updateBackendSendSwitchRequest(isOpen: Boolean?, tenantId: String) = ContactApiServicesFactory.getContactService().updateBackendSendSwitch(isOpen, tenantId)
