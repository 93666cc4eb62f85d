/*
 * Pairs a base URL with the request parameters sent alongside it; both fields are mutable.
 */
package com.quavano.model.network

data class HttpRequestConfig(
    var baseUrl: String,
    var params: HttpRequestParams
)
