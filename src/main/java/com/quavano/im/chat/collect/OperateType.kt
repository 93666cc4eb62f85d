/*
 * Lists the actions the operate sheet reports: forward and delete.
 */
package com.quavano.im.chat.collect

enum class OperateType {
    FORWARD, DELETE
}
