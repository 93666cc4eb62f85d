/*
 * Wraps one ResponseType, defaulting to CLOSE when none is passed.
 */
package com.quavano.model.im.model

class CallStatusEvent(
    val type: ResponseType = ResponseType.CLOSE
)
