package com.quavano.im.circle.request

import com.quavano.im.contacts.base.CommonStatusManager

/**
 * Failure callback: pairs this user with false as the attention result; exception ignored.
 */
internal class SaveAttentionResult2(private val userId: String) : suspend (Exception) -> Unit {
    override suspend fun invoke(value: Exception) {
        CommonStatusManager.instanceLazy.attentionResult = userId to false
    }
}
