/*
 * Callback that does nothing, for places that need a no-argument action.
 */
package com.quavano.im.chat.detail

val NoOpAction: () -> Unit = {}
