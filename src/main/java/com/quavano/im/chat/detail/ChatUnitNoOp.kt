/*
 * Empty callback that takes no arguments and does nothing when invoked.
 */
package com.quavano.im.chat.detail

internal val ChatUnitNoOp: () -> Unit = {}
