package com.quavano.module.net

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards every value unchanged to the wrapped collector, and keeps what the wrapped collector
 * threw, so that a catching operator passes a downstream failure on instead of handling it.
 */
class CatchCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    var fromDownstream: Throwable? = null

    override suspend fun emit(value: T) {
        try {
            collector.emit(value)
        } catch (e: Throwable) {
            fromDownstream = e
            throw e
        }
    }
}
