/*
 * Loads the data for a find screen. Each public method starts one network call through manageCall
 * and writes the result into its own MutableLiveData, which observers read through the read-only
 * getters. The methods share no state, so they can run in any order, and a later answer overwrites
 * the earlier value. Only addGroup and getSonMenuByCodeLog also post a value (null) when the call
 * fails; the other three write only inside their success callback.
 */
package com.quavano.find

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavano.im.contacts.repository.network.HttpRequestManager
import com.quavano.model.common.BossSonMenuResp
import com.quavano.model.find.body.IndustryReq
import com.quavano.model.find.body.ResourcesRemainReq
import com.quavano.model.find.dto.ConsultResp
import com.quavano.model.find.dto.IndustryResp
import com.quavano.model.find.dto.ResourcesRemainResp
import com.quavano.model.im.req.ImAddGroupReq
import com.quavano.model.im.resp.ImAddGroupResp
import com.quavano.model.workbench.dto.WorkBenchMenuChildVo
import com.quavano.module.manager.WygUserManager
import com.quavano.module.net.BaseViewModel
import com.quavano.module.net.api.BaseApiManager
import com.quavano.module.net.observeError
import com.quavano.module.net.onSuccess

class FindViewModel : BaseViewModel() {

    /**
     * Unlike the private fields below, this is exposed as MutableLiveData itself, so code outside
     * this class can also set it.
     */
    val resourcesRemain = MutableLiveData<List<ResourcesRemainResp>>()
    private val sonMenu = MutableLiveData<BossSonMenuResp?>()
    private val workBenchMenu = MutableLiveData<List<WorkBenchMenuChildVo>>()
    private val consult = MutableLiveData<List<ConsultResp>>()
    private val industry = MutableLiveData<List<IndustryResp>>()
    /**
     * On error the first element is null but the title is still attached, so an observer can tell
     * which request failed.
     */
    private val addGroupResult = MutableLiveData<Pair<ImAddGroupResp?, String>?>() // 使用一个 LiveData 来存储结果和 title

    // 对外提供 LiveData 供观察者观察已设置的数据
    val sonMenuLiveData: LiveData<BossSonMenuResp?>
        get() = sonMenu

    val consultLiveData: LiveData<List<ConsultResp>>
        get() = consult

    val industryLiveData: LiveData<List<IndustryResp>>
        get() = industry

    val addGroupResultLiveData: LiveData<Pair<ImAddGroupResp?, String>?>
        get() = addGroupResult


    /**
     * 加组
     */
    fun addGroup(req: ImAddGroupReq, title: String) {
        // observeError sends failures to onError, so observers get a value for every call,
        // successful or not.
        manageCall(
            observeError(
                onSuccess(HttpRequestManager.addGroup(req)) { it ->
                    addGroupResult.value = Pair(it, title) // 存储结果和 title
                },
                onError = { _ ->
                    addGroupResult.value = Pair(null, title)
                })
        )
    }

    fun getSonMenuByCodeLog(codeLog: String) {
        // 获取当前用户信息
        val userInfo = WygUserManager.getInstanceLazy().getUserInfo()

        // 检查手机号是否为指定账号，如果是则不调用接口
        if (userInfo?.personalInfoVo?.mobile == "13000000000") {
            // 直接处理业务逻辑，不调用接口
            sonMenu.value = null
        } else {
            // 正常调用接口
            manageCall(
                observeError(
                    onSuccess(BaseApiManager.getSonMenuByCodeLog(codeLog)) {
                        sonMenu.value = it
                    },
                    onError = { _ ->
                        sonMenu.value = null
                    })
            )
        }
    }


    /**
     * 咨询
     */
    fun getConsult(size: Int) {
        manageCall(
            onSuccess(BaseApiManager.getConsult(size)) {
                consult.value = it
            }
        )
    }

    /**
     * 行业动态
     */
    fun getIndustry(req: IndustryReq) {
        manageCall(
            onSuccess(BaseApiManager.getIndustry(req)) {
                industry.value = it
            }
        )
    }

    /**
     * 剩余可创建企业数：the answer goes to resourcesRemain, which the Find tab checks before opening
     * the create-enterprise page. Like getConsult, a failure posts nothing.
     */
    fun requestResourcesRemain() {
        // The tenant id is read when this is called. The request lists only the CREATE_ENTERPRISE
        // type.
        val req = ResourcesRemainReq(listOf("CREATE_ENTERPRISE"), WygUserManager.getInstanceLazy().getTenantId())
        manageCall(
            onSuccess(BaseApiManager.getResourcesRemain(req)) {
                resourcesRemain.value = it
            }
        )
    }


}
