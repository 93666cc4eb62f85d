/*
 * A callback with no arguments whose invocation does nothing, for places where some action must be
 * supplied.
 */
package com.quavano.im.chat.detail

private object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
