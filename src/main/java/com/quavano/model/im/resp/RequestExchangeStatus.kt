/*
 * Four request exchange states: UN_DEAL, AGREE, REJECT and INVALIDATE, in that order.
 */
package com.quavano.model.im.resp

enum class RequestExchangeStatus {
    UN_DEAL, AGREE, REJECT, INVALIDATE
}
