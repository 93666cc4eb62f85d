/*
 * Runs a side action on each value, then passes the same value to the wrapped collector.
 */
package com.quavano.module.net

import kotlinx.coroutines.flow.FlowCollector

class OnSuccessCollector<T>(
    private val collector: FlowCollector<T>,
    private val action: suspend (T) -> Unit
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        action(value)
        collector.emit(value)
    }
}
