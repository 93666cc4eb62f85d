/*
 * Compile-time string constants naming two events, shared through a singleton object.
 */
package com.quavano.model.base

object BaseEvent {
    const val EVENT_FORBID = "im_event_msg_clear"
    const val EVENT_WEBVIEW = "im_event_msg_webview"
}
