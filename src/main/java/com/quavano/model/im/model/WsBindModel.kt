/*
 * Mutable device, app, channel, OS and user fields, all nullable and null until assigned.
 */
package com.quavano.model.im.model

data class WsBindModel(
    var deviceId: String? = null,
    var appVersion: String? = null,
    var channel: String? = null,
    var osVersion: String? = null,
    var userid: String? = null
)
