/*
 * Wraps the common-phrase API for a screen: each public call sends its request through manageCall
 * and, on success, stores the result in one private MutableLiveData that is exposed read-only.
 * Delete and edit results also carry the list position the caller passed in, so observers know
 * which row to update. clearPhraseList resets the list stream without a network call.
 */
package com.quavano.im.chat.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavano.im.chat.api.ImApiManager
import com.quavano.model.im.req.ImCommonPhrasesAddReq
import com.quavano.model.im.req.ImCommonPhrasesDeleteReq
import com.quavano.model.im.req.ImCommonPhrasesEditReq
import com.quavano.model.im.req.ImCommonPhrasesListReq
import com.quavano.model.im.resp.ImCommonPhrase
import com.quavano.model.im.resp.ImCommonPhraseListResp
import com.quavano.module.net.BaseViewModel
import com.quavano.module.net.observeError
import com.quavano.module.net.onSuccess
import com.quavano.view.kotlinextension.booleanOrFalse
import monitor.Monitored

/**
 * 常用语 ViewModel
 */
class ImCommonPhrasesViewModel : BaseViewModel() {
    // 常用语列表
    private val phraseListResp = MutableLiveData<ImCommonPhraseListResp>()
    val phraseListResultLive: LiveData<ImCommonPhraseListResp> = phraseListResp

    // 新增常用语结果
    private val addedPhrase = MutableLiveData<ImCommonPhrase>()
    val phraseLive: LiveData<ImCommonPhrase> = addedPhrase

    // 删除常用语结果
    private val deleteResult = MutableLiveData<Pair<Boolean, Int>>()
    /**
     * Pair holds the success flag and the position passed to deleteCommonPhrase.
     */
    val deleteResultLive: LiveData<Pair<Boolean, Int>> = deleteResult

    // 变更常用语结果
    private val editResult = MutableLiveData<Triple<Boolean, Int, String>>()
    /**
     * Triple holds the success flag, the position and the request's new content, e.g. (true, 3,
     * "Hi") after editing row 3 to "Hi".
     */
    val editResultLive: LiveData<Triple<Boolean, Int, String>> = editResult

    /**
     * 新增常用语
     */
    fun addCommonPhrase(@Monitored req: ImCommonPhrasesAddReq) {
        manageCall(ImApiManager.instance.addCommonPhrases(req)
            .onSuccess {
                addedPhrase.value = it
            }
            .observeError {
            })
    }

    /**
     * 删除常用语
     */
    fun deleteCommonPhrase(@Monitored req: ImCommonPhrasesDeleteReq, position: Int) {
        manageCall(ImApiManager.instance.deleteCommonPhrases(req)
            .onSuccess {
                // The position comes from the caller, not the response.
                deleteResult.value = it.booleanOrFalse to position
            }
            .observeError {
            })
    }

    /**
     * 编辑常用语
     */
    fun editCommonPhrase(@Monitored req: ImCommonPhrasesEditReq, position: Int) {
        manageCall(ImApiManager.instance.editCommonPhrases(req)
            .onSuccess {
                // The content is taken from req, so observers get the text that was sent.
                editResult.value = Triple(it.booleanOrFalse, position, req.content)
            }
            .observeError {
            })
    }

    /**
     * 加载常用语列表
     */
    fun loadCommonPhrases(@Monitored req: ImCommonPhrasesListReq) {
        manageCall(ImApiManager.instance.getCommonPhrasesList(req)
            .onSuccess {
                // Each load replaces the whole value; nothing here merges pages.
                phraseListResp.value = it
            }
            .observeError {
            })
    }

    // 重置为第 1 页的空列表
    fun clearPhraseList() {
        // Observers receive this like a loaded page, so they clear their list through the same
        // path.
        phraseListResp.value = ImCommonPhraseListResp(1, emptyList(), 0, 0)
    }
}
