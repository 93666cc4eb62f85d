package com.quavano.im.circle.request

import com.quavano.im.contacts.base.CommonStatusManager

/**
 * Failure callback: pairs this user with false as the block result; exception ignored.
 */
internal class SaveBlockResult2(private val userId: String) : suspend (Exception) -> Unit {
    override suspend fun invoke(value: Exception) {
        CommonStatusManager.instanceLazy.blockResult = userId to false
    }
}
