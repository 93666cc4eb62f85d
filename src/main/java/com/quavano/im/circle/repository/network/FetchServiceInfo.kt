package com.quavano.im.circle.repository.network

import com.quavano.im.circle.api.CircleApiServicesFactory

/**
 * tenantId is forwarded as given, with no validation or empty check.
 */
suspend fun fetchServiceInfo(tenantId: String) =
    CircleApiServicesFactory.instance.getCircleService().getServiceInfo(tenantId)
