/*
 * Lists three message actions: forward, reply and collect.
 */
package com.quavano.model.im.resp

enum class MsgApplyType {
    FORWARD,

    REPLY,

    COLLECT
}
