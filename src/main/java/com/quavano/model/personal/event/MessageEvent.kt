/*
 * Carries a string type and a string data payload as one mutable value.
 */
package com.quavano.model.personal.event

data class MessageEvent(var type: String, var data: String)
