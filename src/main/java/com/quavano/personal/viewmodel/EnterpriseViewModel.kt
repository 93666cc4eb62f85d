/*
 * Keeps the data for enterprise and personal profile pages in LiveData fields. Most request
 * methods pass one API flow to manageCall, copy the returned data into their own LiveData on
 * success, and have an empty error handler. getDetailInfo runs two requests in order inside
 * viewModelScope: first it loads the detail record, then, only if that record has an industry
 * code, it loads the "industry" dictionary and turns the code into a readable path through
 * loopIndustry. requestPresentTenantInfo and requestMyEntTenantInfo both write to tenant, so the
 * reply that arrives last is the one observers see.
 */
package com.quavano.personal.viewmodel

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.quavano.enterprise.api.EnterpriseApiManager
import com.quavano.model.personal.BillVO
import com.quavano.model.personal.EducationVo
import com.quavano.model.personal.EnterpriseCertifiedVO
import com.quavano.model.personal.EnterpriseDetailInfoVO
import com.quavano.model.personal.EnterpriseInfoVO
import com.quavano.model.personal.GetAllCountVo
import com.quavano.model.personal.PersonAllCountVO
import com.quavano.model.personal.QualificationToVO
import com.quavano.model.personal.RecruitsVo
import com.quavano.model.personal.SystemDictVO
import com.quavano.model.personal.Tenant
import com.quavano.model.personal.body.EnterpriseInfoBody
import com.quavano.model.personal.body.EnterpriseListBody
import com.quavano.module.net.BaseViewModel
import com.quavano.module.net.catchError
import com.quavano.module.net.catchHttpError
import com.quavano.module.net.catchVerifyError
import com.quavano.module.net.onSuccess
import com.quavano.personal.api.PersonalApiManager
import app.http.error.toFriendlyError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EnterpriseViewModel : BaseViewModel() {
    //企业信息
    val detailInfo = MutableLiveData<EnterpriseDetailInfoVO>()
    val detailInfoBackup = MutableLiveData<EnterpriseDetailInfoVO?>()

    //工商信息
    val enterpriseInfoList = MutableLiveData<List<EnterpriseInfoVO>>()

    //企业账单
    val bill = MutableLiveData<BillVO?>()

    val count = MutableLiveData<Int>()

    //企业认证状态
    val certifiedInfo = MutableLiveData<EnterpriseCertifiedVO>()

    //资质认证列表
    val qualificationList = MutableLiveData<List<QualificationToVO?>?>()

    //头像
    val avatarUrl = MutableLiveData<String?>()

    //查询企业各数量
    val allCount = MutableLiveData<GetAllCountVo>()

    //获取执行中汇总
    val recruitsInfo = MutableLiveData<RecruitsVo?>()

    //当前套餐信息
    val tenant = MutableLiveData<Tenant>()

    //获取个人信息各数量包含收藏
    val personAllCount = MutableLiveData<PersonAllCountVO?>()
    /**
     * These are private and exposed only through the read-only educationLiveData and
     * deleteResultLiveData, so only this class can post education lists and delete results.
     */
    private var educationList = MutableLiveData<List<EducationVo>?>()
    private var deleteResult = MutableLiveData<Boolean>()
    val educationLiveData: LiveData<List<EducationVo>?> = educationList
    val deleteResultLiveData: LiveData<Boolean> = deleteResult

    //获取执行中汇总
    fun requestRecruitsInfo(enterpriseId: String) {
        manageCall(
            PersonalApiManager.instance.getRecruitsInfo(enterpriseId)
                .onSuccess { data ->
                    recruitsInfo.value = data
                }
                .catchError { }
        )
    }

    //解析行业信息
    private fun loopIndustry(list: List<SystemDictVO>, industry: String, result: StringBuffer): String {
        // Walks one dictionary level. For each entry it compares the entry's kindCode with the
        // prefix of industry that has the same length. On a match it appends kindName, and if
        // childFlag > 0 it appends "/" and recurses into childList. All calls share one
        // StringBuffer, so the recursive call's return value is not used. Example: for industry
        // "C26", an entry "C" named A, and its child "C26" named B, the result is "A/B".
        for (systemDictVO in list) {
            //行业编码比字典编码短时无法比较
            if (industry.length < systemDictVO.kindCode.length) continue
            // Taking the substring is in range here because the length check above skips codes
            // longer than industry.
            val dictCode = industry.substring(0, systemDictVO.kindCode.length)
            if (TextUtils.equals(systemDictVO.kindCode, dictCode)) {
                //证明是同一个code
                result.append(systemDictVO.kindName)
                if (systemDictVO.childFlag > 0) {
                    result.append("/")
                    loopIndustry(systemDictVO.childList, industry, result)
                }
            }
        }
        // Returns everything in the buffer, including text that deeper calls appended.
        return result.toString()
    }

    //更改头像
    fun changeAvatar(enterpriseId: String, avatarUrl: String) {
        manageCall(
            PersonalApiManager.instance.upEntAvatar(enterpriseId, avatarUrl)
                .onSuccess {
                    // The parameter avatarUrl shadows the field, so `this.` is needed to post to
                    // the LiveData. The field is updated only after the server accepts the change.
                    this.avatarUrl.value = avatarUrl
                }
                .catchError { }
        )
    }

    //获取当前套餐信息
    fun requestPresentTenantInfo() {
        manageCall(
            EnterpriseApiManager.instance.acquirePresentTenantInfo()
                .onSuccess { data ->
                    tenant.value = data
                }
                .catchError { }
        )
    }

    //删除学历信息
    fun deleteEducation(id: String) {
        manageCall(
            PersonalApiManager.instance.deleteEducation(id)
                .onSuccess { data ->
                    deleteResult.value = data != null
                }
                .catchError {
                    // A failed call posts false, so observers get an answer on both success and
                    // failure. On success the value is true only when the server returned non-null
                    // data.
                    deleteResult.value = false
                }
        )
    }

    //查询企业各数量
    fun requestAllCount(enterpriseId: String) {
        manageCall(
            PersonalApiManager.instance.getAllCount(enterpriseId)
                .onSuccess { data ->
                    allCount.value = data
                }
                .catchError { }
        )
    }

    //获取企业认证状态
    fun requestCertifiedList(body: EnterpriseListBody) {
        manageCall(
            PersonalApiManager.instance.getEnterpriseCertifiedList(body)
                .onSuccess { data ->
                    certifiedInfo.value = data
                }
                .catchError { }
        )
    }

    fun requestEducation(personId: String) {
        manageCall(
            PersonalApiManager.instance.getEducation(personId)
                .onSuccess { data ->
                    educationList.value = data
                }
                .catchError { }
        )
    }

    //获取企业工商信息
    fun requestEnterpriseInfo(enterpriseName: String) {
        // The enterprise name is passed as both constructor arguments of EnterpriseInfoBody.
        manageCall(
            PersonalApiManager.instance.getEnterpriseInfo(EnterpriseInfoBody(enterpriseName, enterpriseName))
                .onSuccess { data ->
                    enterpriseInfoList.value = data
                }
                .catchError { }
        )
    }

    //查询当前套餐信息
    fun requestMyEntTenantInfo(tenantId: String) {
        // This writes the same tenant LiveData as requestPresentTenantInfo.
        manageCall(
            PersonalApiManager.instance.getMyEntTenantInfo(tenantId)
                .onSuccess { data ->
                    tenant.value = data
                }
                .catchError { }
        )
    }

    //根据个人id查询收藏关注企业数量
    fun requestPersonAllCount(personId: String) {
        manageCall(
            PersonalApiManager.instance.getPersonAllCount(personId)
                .onSuccess { data ->
                    personAllCount.value = data
                }
                .catchError { }
        )
    }

    //获取企业详情，并解析所属行业
    fun getDetailInfo(enterpriseId: String) {
        // Uses a coroutine directly instead of manageCall, because the dictionary request depends
        // on the result of the detail request.
        this.viewModelScope.launch {

            // Starts as an empty record rather than null. If the detail request fails, this empty
            // record is what gets posted.
            var detailInfoVO: EnterpriseDetailInfoVO? = EnterpriseDetailInfoVO()
            // Calling async and then await right away makes the flow's collect() finish before the
            // code goes on. Verify errors are silent, and HTTP errors show a toast.
            async {
                PersonalApiManager.instance.getEnterpriseInfoById(enterpriseId)
                    .onSuccess {
                        detailInfoVO = it
                    }
                    .catchVerifyError {
                    }
                    .catchHttpError { e ->
                        ToastUtils.showShort(e.toFriendlyError().errorMsg)
                    }
                    .collect()
            }.await()
            // The dictionary is fetched only when there is an industry code to resolve. A null or
            // empty code skips this step.
            if (!detailInfoVO?.industryInvolved.isNullOrEmpty()) {
                //获取所有行业
                async {
                    PersonalApiManager.instance.getSysDict("industry")
                        .onSuccess {
                            // Replaces the raw code with the name path built from the dictionary.
                            // The empty-string fallback only matters if the record turns null.
                            detailInfoVO?.industryInvolved =
                                loopIndustry(it, detailInfoVO?.industryInvolved ?: "", StringBuffer())
                        }
                        .catchVerifyError {
                        }
                        .catchHttpError { e ->
                            ToastUtils.showShort(e.toFriendlyError().errorMsg)
                        }
                        .collect()
                }.await()
            }
            withContext(Dispatchers.Main) {
                // Posts on the main thread. If the record is null, an empty record is posted
                // instead, so observers always receive a non-null value.
                detailInfo.value = detailInfoVO ?: EnterpriseDetailInfoVO()
            }
        }
    }
}
