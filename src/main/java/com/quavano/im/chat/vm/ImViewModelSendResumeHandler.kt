/*
 * Accepts the possibly-null Boolean result and returns without acting on it.
 */
package com.quavano.im.chat.vm

/**
 * sendResume 结果处理 res=Boolean
 */
internal class ImViewModelSendResumeHandler {
    suspend operator fun invoke(it: Boolean?) {
    }
}
