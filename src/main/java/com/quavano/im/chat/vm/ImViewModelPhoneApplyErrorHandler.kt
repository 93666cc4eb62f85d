/*
 * Accepts the exception from a failed phone request and returns without acting on it.
 */
package com.quavano.im.chat.vm

/**
 * 申请电话
 * 处理失败 err=Exception
 */
internal class ImViewModelPhoneApplyErrorHandler {
    suspend operator fun invoke(e: Exception) {
    }
}
