/*
 * Four values carried in CallFloatEvent.type; CALL is its default.
 */
package com.quavano.model.im.model

enum class CallFloatType {
    CALL, CALLING, REQUEST, CANCEL
}
