package com.quavano.im.circle.request

import com.quavano.im.contacts.base.CommonStatusManager

/**
 * Success callback: pairs this user with true as the block result; response ignored.
 */
internal class SaveBlockResult1(private val userId: String) : suspend (String?) -> Unit {
    override suspend fun invoke(value: String?) {
        CommonStatusManager.instanceLazy.blockResult = userId to true
    }
}
