package com.quavano.module.net

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards every value unchanged to the wrapped collector.
 */
class CatchCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value)
    }
}
