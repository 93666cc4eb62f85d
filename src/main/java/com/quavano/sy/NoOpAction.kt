/*
 * Stateless no-argument callback that does nothing, for callers that require an action.
 */
package com.quavano.sy

/**
 * 空操作
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
