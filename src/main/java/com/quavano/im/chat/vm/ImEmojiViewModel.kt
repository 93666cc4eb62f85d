/*
 * Exposes emoji data to observers through three LiveData streams. Each stream is backed by a
 * private MutableLiveData and handed out read-only by a getter. Two loaders send requests through
 * ImApiManager inside manageCall: they write the result on success and null on error. loadEmojis
 * builds its list locally from EmojiMap.emojiDrawables, with no network call.
 */
package com.quavano.im.chat.vm

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.chat.util.EmojiMap
import com.quavano.im.chat.api.ImApiManager
import com.quavano.model.im.req.EmojiImageReq
import com.quavano.model.im.req.SchemaEmojiReq
import com.quavano.model.im.resp.EmojiResp
import com.quavano.model.im.resp.SchemaEmojiResp
import com.quavano.module.net.BaseViewModel
import com.quavano.module.net.observeError
import com.quavano.module.net.onSuccess

class ImEmojiViewModel : BaseViewModel() {

    private val emojiList: MutableLiveData<List<EmojiResp>> = MutableLiveData()
    private val schemaEmojiList: MutableLiveData<List<SchemaEmojiResp>> = MutableLiveData()
    /**
     * Nullable so that a failed loadEmojiInfoBySchema call can be published as null, which differs
     * from an empty result.
     */
    private val emojiInfoList: MutableLiveData<List<SchemaEmojiResp>?> = MutableLiveData()

    fun getEmojisLiveData(): LiveData<List<EmojiResp>> {
        return emojiList
    }

    fun getSchemaEmojiList(): LiveData<List<SchemaEmojiResp>> {
        return schemaEmojiList
    }

    fun getEmojiInfoList(): LiveData<List<SchemaEmojiResp>?> {
        return emojiInfoList
    }

    fun loadEmojiInfoBySchema(req: EmojiImageReq) {
        Log.e("TAG", "setEmojiVm3:$req ")
        manageCall(
            ImApiManager
                .getEmojiInfoBySchema(req)
                .onSuccess {
                    emojiInfoList.value = it
                }
                .observeError {
                    // On error any earlier result is replaced by null, so observers see the
                    // failure instead of stale emoji info.
                    emojiInfoList.value = null
                }
        )
    }

    fun loadEmojiSchema(req: List<SchemaEmojiReq>) {
        Log.e("TAG", "setEmojiVm2:$req ")
        manageCall(
            ImApiManager
                .getEmojiSchema(req)
                .onSuccess {
                    schemaEmojiList.value = it
                }
                .observeError {
                    // As with emoji info, a failure overwrites the previous schema list rather
                    // than keeping it.
                    schemaEmojiList.value = null
                }
        )
    }

    fun loadEmojis() {
        val list = ArrayList<EmojiResp>()
        // Each map entry becomes one EmojiResp, in the map's iteration order; an empty map
        // publishes an empty list.
        for ((key, value) in EmojiMap.emojiDrawables) {
            list.add(EmojiResp(key, value))
        }
        // toList publishes a copy, so observers never hold the working ArrayList.
        emojiList.value = list.toList()
    }

}
