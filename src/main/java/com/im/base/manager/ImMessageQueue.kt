/*
 * Queues outgoing message strings in an unbounded channel and hands them out as a flow, pausing 50
 * ms after each one.
 */
package com.im.base.manager

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * im消息发送队列
 *
 */
class ImMessageQueue {

    private val channel = Channel<String>(Channel.UNLIMITED)

    /**
     * 发送消息
     */
    fun send(message: String) {
        channel.trySend(message)
    }

    /**
     * 获取消息发送流
     */
    fun dequeue(): Flow<String> {
        return flow {
            // Each item is removed when received, so two collectors split the messages between
            // them. The loop suspends while the channel is empty.
            for (i in channel) {
                emit(i)
                delay(50)
            }
        }
    }
}
