/*
 * Declares two chat business types; their ordinals follow declaration order.
 */
package com.quavano.module.arouter

enum class ChatBusinessTypeEnum {
    PHONE_EXCHANGE, JOB_COMMUNICATION
}
