/*
 * Runs the contact and forward searches behind a search screen. Each public method builds a
 * request object and passes the call from HttpRequestManager to manageCall. It then writes the
 * outcome into a private MutableLiveData, which the UI observes through a read-only LiveData twin.
 * Success stores the response, while the error branch stores null, so observers must treat null as
 * "no result" rather than "not yet loaded". The calls are independent, but getSearchIMLabel and
 * getSearchAllLabel both write imLabels, so when both run, the later reply decides what
 * imLabelData shows.
 */
package com.quavano.im.contacts.request

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quavano.im.contacts.repository.network.HttpRequestManager
import com.quavano.model.contact.entity.enum_.ForwardType
import com.quavano.model.contact.entity.req.CheckAndCreateReq
import com.quavano.model.contact.entity.req.ForwardSearchReq
import com.quavano.model.contact.entity.req.ImSearchAllReq
import com.quavano.model.contact.entity.req.SearchAllReq
import com.quavano.model.contact.entity.req.SelectUserReq
import com.quavano.model.contact.entity.resp.CheckAndCreateResp
import com.quavano.model.contact.entity.resp.ForwardSearchLabelResp
import com.quavano.model.contact.entity.resp.ForwardSearchResp
import com.quavano.model.contact.entity.resp.ImSearchAllResp
import com.quavano.model.contact.entity.resp.SearchAllResp
import com.quavano.model.contact.entity.resp.SelectUserPageResp
import com.quavano.module.net.BaseViewModel
import com.quavano.module.net.observeApiError
import com.quavano.module.net.observeError
import com.quavano.module.net.onSuccess

class SearchContactsViewModel : BaseViewModel() {
    private val checkAndCreateResult = MutableLiveData<CheckAndCreateResp?>()
    private val selectUserPageResult = MutableLiveData<SelectUserPageResp?>()
    private val forwardLabels = MutableLiveData<List<ForwardSearchLabelResp>?>()
    private val imLabels = MutableLiveData<List<ForwardSearchLabelResp>?>()
    private val forwardSearchResult = MutableLiveData<ForwardSearchResp?>()
    private val searchAllResult = MutableLiveData<SearchAllResp?>()
    private val imSearchAllResult = MutableLiveData<ImSearchAllResp?>()
    /**
     * By-type results are paired with the filter string that produced them, so one observer
     * serving several label tabs can route each page, even a failed one, back to the tab that
     * asked. For example, a failed "FRIEND" request arrives as Pair(null, "FRIEND").
     */
    private val forwardSearchByType = MutableLiveData<Pair<ForwardSearchResp?, String>>()
    private val searchAllByType = MutableLiveData<Pair<SearchAllResp?, String>>()
    private val imSearchAllByType = MutableLiveData<Pair<ImSearchAllResp?, String>>()

    /**
     * Each of the ten private holders has exactly one read-only counterpart here, so only this
     * view model can publish values.
     */
    val checkAndCreateData: LiveData<CheckAndCreateResp?> = checkAndCreateResult
    val selectUserPageData: LiveData<SelectUserPageResp?> = selectUserPageResult
    val forwardLabelData: LiveData<List<ForwardSearchLabelResp>?> = forwardLabels
    val imLabelData: LiveData<List<ForwardSearchLabelResp>?> = imLabels
    val forwardSearchData: LiveData<ForwardSearchResp?> = forwardSearchResult
    val searchAllData: LiveData<SearchAllResp?> = searchAllResult
    val imSearchAllData: LiveData<ImSearchAllResp?> = imSearchAllResult
    val forwardSearchByTypeData: LiveData<Pair<ForwardSearchResp?, String>> = forwardSearchByType
    val searchAllByTypeData: LiveData<Pair<SearchAllResp?, String>> = searchAllByType
    val imSearchAllByTypeData: LiveData<Pair<ImSearchAllResp?, String>> = imSearchAllByType

    /**
     * 根据标签筛选搜索通讯录【所有】
     * @param keyword String
     * @param searchForwardEnum String
     * @param page Int
     */
    fun getSearchAllResultByType(keyword: String, searchForwardEnum: String, page: Int) {
        // A one-element filter list with a page size of 20 asks for a single page of a single
        // category. The caller's page number is passed through unchanged, so paging forward is the
        // caller's job.
        val data = SearchAllReq(keyword, arrayListOf(searchForwardEnum), page, 20)
        // Logs the requested filter at error level under the view model's tag and has no effect on
        // the request.
        Log.e(tag, "getSearchAllResultByType: $searchForwardEnum", null)
        manageCall(
            HttpRequestManager.getSearchAllResult(data).onSuccess {
                // The filter string is echoed on both the success and error branches, so the
                // receiving tab is known even when the response is null.
                searchAllByType.value = Pair(it, searchForwardEnum)
            }.observeError {
                searchAllByType.value = Pair(null, searchForwardEnum)
            }
        )
    }

    fun getSearchIMLabel() {
        manageCall(
            HttpRequestManager.getSearchIMLabel().onSuccess {
                // Shares imLabels with getSearchAllLabel, so these two label loads overwrite each
                // other.
                imLabels.value = it
            }.observeError {
                imLabels.value = null
            }
        )
    }

    /**
     * 搜索通讯录【所有】
     * @param keyword String
     */
    fun getSearchResultALL(keyword: String) {
        // Sends no category filter, with page 1 and size 3, to fetch a short preview, unlike the
        // by-type call that pages 20 at a time.
        val data = SearchAllReq(keyword, arrayListOf(), 1, 3)
        manageCall(
            HttpRequestManager.getSearchAllResult(data).onSuccess {
                searchAllResult.value = it
            }.observeError {
                searchAllResult.value = null
            }
        )
    }

    /**
     * 成员列表
     * @param deptId String
     * @param keywords String
     */
    fun getUserList(tenantId: String?, deptId: String?, page: Int, keywords: String, isForward: Boolean?, excludeMemberImGroupId: String?) {
        // Page size is fixed at 20, and the fourth constructor argument is always null here. The
        // nullable tenant, department, forward flag and excluded group ID are passed through as
        // given.
        val data = SelectUserReq(excludeMemberImGroupId, deptId, tenantId, null, isForward, keywords,page, 20)
        manageCall(
            HttpRequestManager.getSelectUserList(data).onSuccess {
                selectUserPageResult.value = it
            }.observeError {
                selectUserPageResult.value = null
            }
        )
    }

    /**
     * 创建
     * @param receiverIdList ArrayList<String>
     * @param groupIdList ArrayList<String>
     */
    fun checkAndCreate(receiverIdList: ArrayList<String>, groupIdList:ArrayList<String>) {
        // Only the group and receiver lists are filled, and the other four request fields are sent
        // as null.
        val data = CheckAndCreateReq(null, null, groupIdList, null, receiverIdList, null)
        manageCall(
            HttpRequestManager.checkAndCreate(data).onSuccess {
                checkAndCreateResult.value = it
            }.observeError {
                // Both the general error path and the API error path clear the result to null, so
                // observers cannot tell which kind of failure happened, only that no
                // CheckAndCreateResp arrived.
                checkAndCreateResult.value = null
            }.observeApiError {
                checkAndCreateResult.value = null
            }
        )
    }

    /**
     * 加载 自动转发 标签
     */
    fun getForwardLabel() {
        manageCall(
            HttpRequestManager.getForwardLabel().onSuccess {
                forwardLabels.value = it
            }.observeError {
                forwardLabels.value = null
            }
        )
    }

    /**
     * 自动转发搜索
     * 搜索通讯录【所有】
     * @param keyword String
     */
    fun getForwardSearchResultALL(keyword: String) {
        // The preview covers the five ForwardType constants listed, sent as their name strings,
        // with page 1 and size 3 as in getSearchResultALL. Editing this list changes which
        // categories the preview requests.
        val data = ForwardSearchReq(
            keyword = keyword,
            searchForwardEnumList = arrayListOf(
                ForwardType.COLLEAGUE.name,
                ForwardType.FRIEND.name,
                ForwardType.GROUP.name,
                ForwardType.APPROVAL.name,
                ForwardType.FLEX_STAFF.name
            ),
            page = 1,
            size = 3
        )
        manageCall(
            HttpRequestManager.getForwardSearchResult(data).onSuccess {
                forwardSearchResult.value = it
            }.observeError {
                forwardSearchResult.value = null
            }
        )
    }

    /**
     * 自动转发搜索
     * 根据标签筛选搜索通讯录【所有】
     * @param keyword String
     * @param searchForwardEnum String
     * @param page Int
     */
    fun getForwardSearchResultByType(keyword: String, searchForwardEnum: String, page: Int) {
        // Same request shape as the preview, but with one caller-chosen category and 20 items per
        // page, so each tab pages on its own.
        val data = ForwardSearchReq(
            keyword = keyword,
            searchForwardEnumList = arrayListOf(
                searchForwardEnum
            ),
            page = page,
            size = 20
        )
        manageCall(
            HttpRequestManager.getForwardSearchResult(data).onSuccess {
                forwardSearchByType.value = Pair(it, searchForwardEnum)
            }.observeError {
                forwardSearchByType.value = Pair(null, searchForwardEnum)
            }
        )
    }

    /**
     * 根据标签筛选搜索通讯录【所有】
     * @param keyword String
     * @param searchForwardEnum String
     * @param page Int
     */
    fun getIMSearchAllResultByType(keyword: String, searchForwardEnum: String, page: Int) {
        // IM counterpart of getSearchAllResultByType, using ImSearchAllReq and imSearchAllByType
        // with the same 20-item pages and echoed filter.
        val data = ImSearchAllReq(keyword, arrayListOf(searchForwardEnum), page, 20)
        manageCall(
            HttpRequestManager.getIMSearchAllResult(data).onSuccess {
                imSearchAllByType.value = Pair(it, searchForwardEnum)
            }.observeError {
                imSearchAllByType.value = Pair(null, searchForwardEnum)
            }
        )
    }

    /**
     * 搜索通讯录【所有】
     * @param keyword String
     */
    fun getIMSearchResultALL(keyword: String) {
        // Preview counterpart on the IM endpoint, sending no filter and asking for the first page
        // of three items.
        val data = ImSearchAllReq(keyword, arrayListOf(), 1, 3)
        manageCall(
            HttpRequestManager.getIMSearchAllResult(data).onSuccess {
                imSearchAllResult.value = it
            }.observeError {
                imSearchAllResult.value = null
            }
        )
    }

    /**
     * Writes imLabels rather than a field of its own, so it replaces any list from
     * getSearchIMLabel and also drives imLabelData.
     */
    fun getSearchAllLabel() {
        manageCall(
            HttpRequestManager.getSearchAllLabel().onSuccess {
                imLabels.value = it
            }.observeError {
                imLabels.value = null
            }
        )
    }
}
