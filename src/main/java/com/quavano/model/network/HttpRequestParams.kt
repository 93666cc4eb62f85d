/*
 * Bundles device and app info with optional session, user and token values, each of which is null
 * until set.
 */
package com.quavano.model.network

data class HttpRequestParams(
    var appBasicInfo: AppBasicInfo,
    var sessionKey: String? = null,
    var userId: String? = null,
    var saToken: String? = null
)
