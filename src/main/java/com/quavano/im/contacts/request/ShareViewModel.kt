/*
 * Sends a share-save request through ImApiManager. On success, it publishes the caller's channel
 * paired with the returned string as read-only LiveData.
 */
package com.quavano.im.contacts.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavano.im.chat.api.ImApiManager
import com.quavano.model.im.req.SaveShareReq
import com.quavano.module.net.BaseViewModel
import com.quavano.module.net.observeError
import com.quavano.module.net.onSuccess
import com.quavano.share.ShareChannel

class ShareViewModel : BaseViewModel() {
    private val mutableResult = MutableLiveData<Pair<ShareChannel, String>>()
    val result: LiveData<Pair<ShareChannel, String>> = mutableResult

    fun saveShare(req: SaveShareReq, channel: ShareChannel) {
        manageCall(
            ImApiManager.saveShare(req).onSuccess {
                // The channel comes from the argument, not the response, so observers know which
                // channel the returned string belongs to.
                mutableResult.value = channel to it
            }.observeError {

            }
        )
    }
}
