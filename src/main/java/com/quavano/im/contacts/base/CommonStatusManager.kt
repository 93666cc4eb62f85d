/*
 * Keeps one process-wide CommonStatusManager that passes UI state between screens. Each state is a
 * private UnStickLiveData written by a setter and exposed read-only as LiveData, so producers call
 * setX and observers subscribe to the matching property. It also holds the contact selection in
 * selectedItems: addUser and removeUser change that list and re-emit it through selectedList, and
 * the id getters read from it. The selection limit and the call flags are mutable companion fields
 * shared by every caller. Setters assign value directly and are meant for the main thread; only
 * stopCalling falls back to postValue when called off it.
 */
package com.quavano.im.contacts.base

import android.os.Looper
import android.util.Log
import androidx.lifecycle.LiveData
import com.blankj.utilcode.util.ToastUtils
import com.quavano.model.circle.entity.resp.CommentResp
import com.quavano.model.im.model.CallType
import com.quavano.model.im.req.ImSelectListReq
import com.quavano.model.im.req.ImUploadFileModel
import com.quavano.model.im.resp.ImOssSaveFileResp
import com.quavano.module.util.livedata.UnStickLiveData

/**
 * The private constructor means the companion's accessors are the only way to get an instance.
 */
class CommonStatusManager private constructor() {

    companion object {
        /**
         * The instance is built once, on first access, under a lock. instance, instanceLazy,
         * getInstance and getInstanceLazy all return that same object. The JvmName annotations
         * rename the Java getters of the two properties so they do not clash with the two
         * functions of the same names.
         */
        @get:JvmName("instanceValue")
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { CommonStatusManager() }
        @get:JvmName("instanceLazyValue")
        val instanceLazy: CommonStatusManager get() = instance
        fun getInstance(): CommonStatusManager = instance
        fun getInstanceLazy(): CommonStatusManager = instance
        // 0 means there is no limit on how many users can be selected
        var maxSelectCount = 0
        var isSelectable = true
        var callType = CallType.DEFAULT
        /**
         * Only stopCalling in this class changes it, setting it to false. As a companion field it
         * is not reset when a new call starts.
         */
        var active = true
    }

    /**
     * Every state below follows one pattern. Only this class writes the private holder, and the
     * public property is the same object typed as LiveData, so outside code can observe it but not
     * set it.
     */
    private val firstLoadData = UnStickLiveData<Boolean>()
    val firstLoad: LiveData<Boolean> = firstLoadData

    private val refreshingData = UnStickLiveData<Boolean>()
    val refreshing: LiveData<Boolean> = refreshingData

    private val checkedData = UnStickLiveData<Boolean>()
    val checked: LiveData<Boolean> = checkedData

    private val commentResultData = UnStickLiveData<CommentResp?>()
    val commentResult: LiveData<CommentResp?> = commentResultData

    private val countData = UnStickLiveData<Int>()
    val count: LiveData<Int> = countData

    private val positionData = UnStickLiveData<Int>()
    val position: LiveData<Int> = positionData

    private val indexData = UnStickLiveData<Int>()
    val index: LiveData<Int> = indexData

    private val replyResultData = UnStickLiveData<CommentResp?>()
    val replyResult: LiveData<CommentResp?> = replyResultData

    private val keywordData = UnStickLiveData<String?>()
    val keyword: LiveData<String?> = keywordData

    private val titleData = UnStickLiveData<String?>()
    val title: LiveData<String?> = titleData

    private val contentData = UnStickLiveData<String?>()
    val content: LiveData<String?> = contentData

    private val nameData = UnStickLiveData<String?>()
    val name: LiveData<String?> = nameData

    private val textData = UnStickLiveData<String?>()
    val text: LiveData<String?> = textData

    private val toggleResultData = UnStickLiveData<Pair<String, Boolean>>()
    val toggleResult: LiveData<Pair<String, Boolean>> = toggleResultData

    private val pairResultData = UnStickLiveData<Pair<String, Boolean>>()
    val pairResult: LiveData<Pair<String, Boolean>> = pairResultData

    private val stateResultData = UnStickLiveData<Pair<String, Boolean>>()
    val stateResult: LiveData<Pair<String, Boolean>> = stateResultData

    private val selectResultData = UnStickLiveData<Pair<String, Boolean>>()
    val selectResult: LiveData<Pair<String, Boolean>> = selectResultData

    private val trendData = UnStickLiveData<String?>()
    val trend: LiveData<String?> = trendData

    private val usersData = UnStickLiveData<ArrayList<Triple<ImSelectListReq, Triple<String, String, String?>, String>>>()
    val users: LiveData<ArrayList<Triple<ImSelectListReq, Triple<String, String, String?>, String>>> = usersData

    private val roomUsersData = UnStickLiveData<Triple<List<String>, String?, String?>>()
    val roomUsers: LiveData<Triple<List<String>, String?, String?>> = roomUsersData

    private val userPairData = UnStickLiveData<Pair<String, String>>()
    val userPair: LiveData<Pair<String, String>> = userPairData

    private val shareData = UnStickLiveData<Boolean>()
    val share: LiveData<Boolean> = shareData

    /**
     * Public mutable list that is also the value emitted on selectedList. Observers get this same
     * instance, so later changes appear in a list they already hold; use getSelectedCopy for a
     * snapshot. Entries are matched only by their ImSelectListReq, and the last String is what
     * getSelectedIds returns.
     */
    val selectedItems = ArrayList<Triple<ImSelectListReq, Triple<String, String, String?>, String>>()
    private val selectedListData = UnStickLiveData<ArrayList<Triple<ImSelectListReq, Triple<String, String, String?>, String>>>()
    val selectedList: LiveData<ArrayList<Triple<ImSelectListReq, Triple<String, String, String?>, String>>> = selectedListData

    private val progressData = UnStickLiveData<Pair<String, Int>>()
    val progress: LiveData<Pair<String, Int>> = progressData

    private val uploadResultData =
        UnStickLiveData<Triple<Boolean, List<ImUploadFileModel>, Pair<String, String>>>()
    val uploadResult: LiveData<Triple<Boolean, List<ImUploadFileModel>, Pair<String, String>>> =
        uploadResultData

    private val loadingData = UnStickLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingData

    private val callingData = UnStickLiveData<Boolean>()
    val calling: LiveData<Boolean> = callingData

    private val fileResultData = UnStickLiveData<Triple<String, ImOssSaveFileResp?, String>>()
    val fileResult: LiveData<Triple<String, ImOssSaveFileResp?, String>> = fileResultData

    /**
     * Collects non-null, non-empty bpUserId values. In every case the result holds exactly that
     * filtered list. For example, three selected users with only one id hit the first branch and
     * give one id, and one selected user with a null id gives an empty list. It never returns
     * null.
     */
    fun getBpUserIds(): ArrayList<String>? {
        val bpUserIds = selectedItems.mapNotNull { it.first.bpUserId }.filter { it.isNotEmpty() }
        return when {
            bpUserIds.size == 1 -> {
                arrayListOf(bpUserIds[0])
            }
            selectedItems.size > 1 -> {
                ArrayList(bpUserIds)
            }
            else -> ArrayList()
        }
    }

    /**
     * Same branching as getBpUserIds, applied to imUserId.
     */
    fun getImUserIds(): ArrayList<String>? {
        val imUserIds = selectedItems.mapNotNull { it.first.imUserId }.filter { it.isNotEmpty() }
        return when {
            imUserIds.size == 1 -> {
                arrayListOf(imUserIds[0])
            }
            selectedItems.size > 1 -> {
                ArrayList(imUserIds)
            }
            else -> ArrayList()
        }
    }

    /**
     * Returns the third element of every selected entry in selection order, without filtering, so
     * empty strings are kept. It returns an empty list when nothing is selected.
     */
    fun getSelectedIds(): ArrayList<String> {
        return when {
            selectedItems.size == 1 -> {
                arrayListOf(selectedItems[0].third)
            }
            selectedItems.size > 1 -> {
                val ids = ArrayList(selectedItems.map { it.third })
                ids
            }
            else -> ArrayList()
        }
    }

    /**
     * Matches on ImSelectListReq equality, not on the whole triple, and removes only the first
     * match. If nothing matches, the list stays unchanged and nothing is emitted.
     */
    fun removeUser(user: Triple<ImSelectListReq, Triple<String, String, String?>, String>) {
        if (selectedItems.map { it.first }.contains(user.first)) {
            val userRemove = selectedItems.first { it.first == user.first }
            selectedItems.remove(userRemove)
            selectedListData.value = selectedItems
        }
    }

    /**
     * A limit of 0 allows any count. With maxSelectCount 3 and three entries already chosen, the
     * else branch runs and the user is not added. A duplicate ImSelectListReq is ignored silently
     * and nothing is emitted.
     */
    fun addUser(user: Triple<ImSelectListReq, Triple<String, String, String?>, String>) {
        if (maxSelectCount == 0 || selectedItems.size < maxSelectCount) {
            if (!selectedItems.map { it.first }.contains(user.first)) {
                selectedItems.add(user)
                selectedListData.value = selectedItems
            }
        } else {
            // Shows a short toast with the limit, then re-emits the unchanged list so observers
            // still get an update for the rejected add.
            ToastUtils.showShort("最多只能选择" + maxSelectCount + "个")
            selectedListData.value = selectedItems
        }
    }

    fun clearSelection() {
        selectedItems.clear()
        selectedListData.value = selectedItems
        // The limit is reset along with the list, so a caller that needs a cap must set
        // maxSelectCount again after clearing.
        maxSelectCount = 0
    }

    /**
     * Clears the global active flag first, then publishes false on calling from whichever thread
     * this runs on.
     */
    fun stopCalling() {
        active = false
        // setValue is only allowed on the main thread
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callingData.value = false
        } else {
            callingData.postValue(false)
        }
    }

    /**
     * Same branching as getBpUserIds, applied to imGroupId.
     */
    fun getImGroupIds(): ArrayList<String>? {
        val imGroupIds = selectedItems.mapNotNull { it.first.imGroupId }.filter { it.isNotEmpty() }
        return when {
            imGroupIds.size == 1 -> {
                arrayListOf(imGroupIds[0])
            }
            selectedItems.size > 1 -> {
                ArrayList(imGroupIds)
            }
            else -> ArrayList()
        }
    }

    fun setVideoUsers(
        users: ArrayList<Triple<ImSelectListReq, Triple<String, String, String?>, String>>,
        roomId: String?,
        type: String?
    ) {
        Log.e("TAG", "setVideoUserList: 11111", null)
        // A null imUserId becomes an empty string instead of being dropped, so the list has one
        // entry per input user in the same order.
        val imUsers =
            users.map { it.first.imUserId ?: "" }.toMutableList()
        roomUsersData.value = Triple(imUsers, roomId, type)
    }

    /**
     * A new list, so later changes to selectedItems do not affect what the caller holds, although
     * the triples inside are shared.
     */
    fun getSelectedCopy(): List<Triple<ImSelectListReq, Triple<String, String, String?>, String>> {
        return selectedItems.toMutableList()
    }

    /**
     * Each setter from here down passes its argument straight to its holder. This class does no
     * comparison or filtering, so repeated values are forwarded too.
     */
    fun setFirstLoad(result: Boolean) {
        firstLoadData.value = result
    }

    fun setRefreshing(result: Boolean) {
        refreshingData.value = result
    }

    fun setChecked(result: Boolean) {
        checkedData.value = result
    }

    fun setCommentResult(result: CommentResp?) {
        commentResultData.value = result
    }

    fun setCount(result: Int) {
        countData.value = result
    }

    fun setPosition(result: Int) {
        positionData.value = result
    }

    fun setIndex(result: Int) {
        indexData.value = result
    }

    fun setReplyResult(result: CommentResp?) {
        replyResultData.value = result
    }

    fun setKeyword(result: String?) {
        keywordData.value = result
    }

    fun setTitle(result: String?) {
        titleData.value = result
    }

    fun setContent(result: String?) {
        contentData.value = result
    }

    fun setName(result: String?) {
        nameData.value = result
    }

    fun setText(result: String?) {
        textData.value = result
    }

    fun setToggleResult(result: Pair<String, Boolean>) {
        toggleResultData.value = result
    }

    fun setPairResult(result: Pair<String, Boolean>) {
        pairResultData.value = result
    }

    fun setStateResult(result: Pair<String, Boolean>) {
        stateResultData.value = result
    }

    fun setSelectResult(result: Pair<String, Boolean>) {
        selectResultData.value = result
    }

    fun setTrend(trend: String?) {
        trendData.value = trend
    }

    /**
     * Publishes on users only. It does not touch selectedItems, which only addUser, removeUser and
     * clearSelection change in this class.
     */
    fun setUsers(users: ArrayList<Triple<ImSelectListReq, Triple<String, String, String?>, String>>) {
        usersData.value = users
    }

    fun setUserPair(users: Pair<String, String>) {
        userPairData.value = users
    }

    fun setShare(share: Boolean) {
        shareData.value = share
    }

    fun setProgress(progress: Pair<String, Int>) {
        progressData.value = progress
    }

    fun setUploadResult(result: Triple<Boolean, List<ImUploadFileModel>, Pair<String, String>>) {
        uploadResultData.value = result
    }

    fun setFileResult(file: Triple<String, ImOssSaveFileResp?, String>) {
        fileResultData.value = file
    }

    /**
     * Assigns value like the other setters. Unlike stopCalling, it has no postValue path for
     * callers off the main thread.
     */
    fun setLoading(load: Boolean) {
        loadingData.value = load
    }

}
