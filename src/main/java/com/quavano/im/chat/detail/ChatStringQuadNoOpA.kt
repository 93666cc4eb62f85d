/*
 * Empty callback for three strings plus a nullable fourth; it does nothing.
 */
package com.quavano.im.chat.detail

internal val ChatStringQuadNoOpA: (String, String, String, String?) -> Unit = { _, _, _, _ -> }
