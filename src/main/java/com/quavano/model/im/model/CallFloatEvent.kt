/*
 * Event holding one CallFloatType, which defaults to CALL when omitted.
 */
package com.quavano.model.im.model

class CallFloatEvent(
    val type: CallFloatType = CallFloatType.CALL
)
