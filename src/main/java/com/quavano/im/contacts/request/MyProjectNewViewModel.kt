/*
 * Loads paged lists of engineer projects, scientific projects and project groups, plus the members
 * of chosen projects, each through HttpRequestManager wrapped in manageCall. Each load writes its
 * own private MutableLiveData, which the UI reads through a read-only LiveData getter. Success
 * stores the response and failure stores null, so each stream holds the latest result or null. The
 * loads are independent and need no call order.
 */
package com.quavano.im.contacts.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quavano.im.contacts_new.repository.network.HttpRequestManager
import com.quavano.model.contact.entity.CommonPageResp
import com.quavano.model.contact.entity.req.GroupCategoryEnum
import com.quavano.model.contact.entity.req.MyProjectEngineerReq
import com.quavano.model.contact.entity.req.MyProjectGroupReq
import com.quavano.model.contact.entity.req.MyProjectMemberNewReq
import com.quavano.model.contact.entity.req.MyProjectScientificReq
import com.quavano.model.contact.entity.resp.MyGroupResp
import com.quavano.model.contact.entity.resp.MyProjectEngineerResp
import com.quavano.model.contact.entity.resp.MyProjectMemberNewResp
import com.quavano.model.contact.entity.resp.MyProjectScientificResp
import com.quavano.module.net.BaseViewModel
import com.quavano.module.net.observeError
import com.quavano.module.net.onSuccess

class MyProjectNewViewModel : BaseViewModel() {

    /**
     * Only this class writes these holders; outside code sees them through the LiveData getters
     * below.
     */
    private val engineerProjectPages = MutableLiveData<CommonPageResp<MyProjectEngineerResp>>()
    private val scientificProjectPages = MutableLiveData<CommonPageResp<MyProjectScientificResp>>()
    private val groupPages = MutableLiveData<CommonPageResp<MyGroupResp>>()
    private val memberList = MutableLiveData<List<MyProjectMemberNewResp>>()

    val engineerProjectPagesView: LiveData<CommonPageResp<MyProjectEngineerResp>>
        get() = engineerProjectPages
    val scientificProjectPagesView: LiveData<CommonPageResp<MyProjectScientificResp>>
        get() = scientificProjectPages
    val groupPagesView: LiveData<CommonPageResp<MyGroupResp>>
        get() = groupPages
    val memberListView: LiveData<List<MyProjectMemberNewResp>>
        get() = memberList


    /**
     * Page size is fixed at 20. Each call replaces the stored page rather than appending to it, so
     * any accumulation across pages must happen in the observer.
     */
    fun loadEngineerProjects(page: Int, keyword: String? = null) {
        manageCall(
            HttpRequestManager.getProjectByEngineer(MyProjectEngineerReq(keyword, page, 20, false))
                .onSuccess {
                    engineerProjectPages.value = it
                }.observeError {
                    // Null, not an empty page, marks failure, so observers must handle null.
                    engineerProjectPages.value = null
                }
        )
    }

    fun loadScientificProjects(page: Int, keyword: String? = null) {
        manageCall(
            HttpRequestManager.getProjectByScientific(MyProjectScientificReq(keyword, page, 20))
                .onSuccess {
                    scientificProjectPages.value = it
                }.observeError {
                    scientificProjectPages.value = null
                }
        )
    }

    /**
     * bizId has no default and must be passed, though it may be null. The query always uses the
     * PROJECT category and page size 20, and leaves its first and third fields null.
     */
    fun loadGroups(page: Int, keyword: String? = null, bizId: String?) {
        manageCall(
            HttpRequestManager.projectGroupFlow(
                MyProjectGroupReq(
                    null,
                    bizId,
                    null,
                    GroupCategoryEnum.PROJECT.name,
                    keyword,
                    page,
                    20
                )
            )
                .onSuccess {
                    groupPages.value = it
                }.observeError {
                    groupPages.value = null
                }
        )
    }


    /**
     * All project ids go in one unpaged request.
     */
    fun loadProjectMembers(projectIds: ArrayList<String>) {
        manageCall(
            HttpRequestManager.getProjectMembers(MyProjectMemberNewReq(projectIds))
                .onSuccess {
                    memberList.value = it
                }.observeError {
                    // Failure replaces any earlier member list with null.
                    memberList.value = null
                }
        )
    }
}
