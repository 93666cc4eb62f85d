/*
 * Holds the results of group-list, industry, discovery-circle, check-and-create and add-group
 * network calls as LiveData for the UI. Each fetch method hands its request chain to manageCall,
 * and the chain's success or error callback writes a private mutable holder. Screens observe these
 * through the read-only getters. Holders are set through value, so these callbacks must run on the
 * main thread.
 */
package com.quavano.im.contacts.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavano.im.contacts.repository.network.HttpRequestManager
import com.quavano.model.contact.entity.CommonPageResp
import com.quavano.model.contact.entity.req.CheckAndCreateReq
import com.quavano.model.contact.entity.req.GroupReq
import com.quavano.model.contact.entity.resp.CheckAndCreateResp
import com.quavano.model.contact.entity.resp.MyGroupResp
import com.quavano.model.find.body.FoundReq
import com.quavano.model.find.body.IndustryReq
import com.quavano.model.find.dto.FoundResp
import com.quavano.model.find.dto.IndustryLabResp
import com.quavano.model.find.dto.IndustryResp
import com.quavano.model.im.req.ImAddGroupReq
import com.quavano.model.im.resp.ImAddGroupResp
import com.quavano.module.manager.WygUserManager
import com.quavano.module.net.BaseViewModel
import com.quavano.module.net.api.BaseApiManager
import com.quavano.module.net.observeApiError
import com.quavano.module.net.observeError
import com.quavano.module.net.onSuccess

class MyGroupViewModel : BaseViewModel() {
    private val groupList = MutableLiveData<CommonPageResp<MyGroupResp>>()
    private val checkAndCreateResult = MutableLiveData<CheckAndCreateResp?>()
    private val industryList = MutableLiveData<List<IndustryResp>>() // 行业列表
    private val industryLabList = MutableLiveData<List<IndustryLabResp>>() // 行业标签
    private val foundResult = MutableLiveData<FoundResp>()
    /**
     * The title passed to addGroup travels with the response, so the observer gets it back even
     * when the response is null after a failure.
     */
    private val addGroupResult = MutableLiveData<Pair<ImAddGroupResp?, String>>() // 拉群


    private val groupListLiveData: LiveData<CommonPageResp<MyGroupResp>> = groupList
    private val industryLiveData: LiveData<List<IndustryResp>> = industryList
    private val foundLiveData: LiveData<FoundResp> = foundResult
    private val addGroupLiveData: LiveData<Pair<ImAddGroupResp?, String>> = addGroupResult

    // 拉群
    fun addGroup(req: ImAddGroupReq, title: String) {
        manageCall(
            HttpRequestManager.addGroup(req).onSuccess {
                // On success the pair holds the response; the error branch below keeps the same
                // title with a null response.
                addGroupResult.value = Pair(it, title)
            }.observeError {
                // 请求失败,修改展示UI.
                addGroupResult.value = Pair(null, title)
            }
        )
    }

    // 检查并创建
    fun checkAndCreate(param: CheckAndCreateReq) {
        manageCall(
            HttpRequestManager.checkAndCreate(param).onSuccess {
                // 请求成功，修改展示UI
                checkAndCreateResult.value = it
            }.observeError {
                // Both the general error and the API error set null, so an observer cannot tell
                // the two failure kinds apart.
                checkAndCreateResult.value = null
            }.observeApiError {
                    // 请求失败,修改展示UI.
                    checkAndCreateResult.value = null
            }
        )
    }

    fun getGroupList(
        groupTypeE: String?,
        page: Int,
        keywords: String? = null,
        excludeSystem: Boolean? = null
    ) {
        // The IM user id is read on every call, so a request always uses the currently signed-in
        // user.
        val imUserId = WygUserManager.getInstanceLazy().getImUserId()
        // The page size is fixed at 20, and results are sorted by RECENT_CHAT in DESC order. Only
        // groupTypeE, keywords, page and excludeSystem vary between calls.
        manageCall(
            HttpRequestManager
                .getGroupList(
                    GroupReq(
                        groupTypeE,
                        "",
                        imUserId,
                        keywords,
                        page,
                        20,
                        excludeSystem,
                        "RECENT_CHAT",
                        "DESC"
                    )
                )
                .onSuccess {
                    // Each page replaces the previous value instead of being appended, so a caller
                    // that shows several pages must merge them itself.
                    groupList.value = it
                }.observeError {
                    groupList.value = null
                }
        )
    }

    // 获取发现圈集合
    fun foundList(req: FoundReq) {
        // There is no error handler here, so a failed call leaves foundResult at its previous
        // value and observers get nothing new.
        manageCall(
            BaseApiManager.foundList(req).onSuccess {
                foundResult.value = it
            }
        )
    }

    fun getAddGroupLiveData(): LiveData<Pair<ImAddGroupResp?, String>> {
        return addGroupLiveData
    }

    fun getCheckAndCreateLiveData(): LiveData<CheckAndCreateResp?> {
        return checkAndCreateResult
    }

    fun getFoundLiveData(): LiveData<FoundResp> {
        return foundLiveData
    }

    fun getGroupListLiveData(): LiveData<CommonPageResp<MyGroupResp>> {
        return groupListLiveData
    }

    // 获取行业列表
    fun getIndustry(req: IndustryReq) {
        // As with foundList, a failed call leaves industryList unchanged.
        manageCall(
            BaseApiManager.getIndustry(req).onSuccess {
                industryList.value = it
            }
        )
    }

    fun getIndustryLiveData(): LiveData<List<IndustryResp>> {
        return industryLiveData
    }

    fun getIndustryLabLiveData(): LiveData<List<IndustryLabResp>> {
        return industryLabList
    }

}
