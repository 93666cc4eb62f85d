/*
 * Wraps circle and contacts HTTP calls for a merchant page and turns each result into observable
 * state. Each request method builds its request, attaches success and error handlers, and hands
 * the chain to manageCall from BaseViewModel. On success the response is written into a private
 * MutableLiveData. On failure the holder gets null, or false for the send switch. The getters at
 * the end expose these holders as read-only LiveData, so the UI sees a result only by observing
 * them.
 */
package com.quavano.im.circle.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavano.im.circle.repository.network.CircleHttpRequestManager
import com.quavano.im.contacts.repository.network.HttpRequestManager
import com.quavano.model.circle.entity.req.GetUserIdReq
import com.quavano.model.circle.entity.req.MyCircleReq
import com.quavano.model.circle.entity.req.SaveInfoReq
import com.quavano.model.circle.entity.resp.GetUserIdResp
import com.quavano.model.circle.entity.resp.MyTrendResp
import com.quavano.model.circle.entity.resp.SaveInfoMainResp
import com.quavano.model.circle.entity.resp.SaveInfoResp
import com.quavano.model.contact.entity.req.ReportReq
import com.quavano.module.net.BaseViewModel
import com.quavano.module.net.observeError
import com.quavano.module.net.onSuccess
import com.quavano.view.kotlinextension.booleanOrFalse

class ServiceViewModel : BaseViewModel() {
    /**
     * Each holder keeps only its latest value, so whichever response of repeated calls to the same
     * method arrives last overwrites the earlier ones.
     */
    private val trendData = MutableLiveData<MyTrendResp?>()
    private val saveInfoData = MutableLiveData<SaveInfoResp?>()
    private val updateInfoData = MutableLiveData<SaveInfoResp?>()
    private val reportData = MutableLiveData<Boolean?>()
    private val serviceInfoData = MutableLiveData<SaveInfoMainResp?>()
    /**
     * Unlike the other holders this one is non-nullable, so its error path writes false instead of
     * null.
     */
    private val backendSendSwitchData = MutableLiveData<Boolean>()
    private val userIdData = MutableLiveData<List<GetUserIdResp>?>()

    fun batchGetUserId(imUserIds: List<String>?) {
        val value = GetUserIdReq(imUserIds)
        manageCall(CircleHttpRequestManager.batchGetUserId(value).onSuccess {
            // LiveData.setValue may only be called on the main thread, so these handlers depend on
            // being delivered there.
            userIdData.value = it
        }.observeError {
            // Clearing to null on error lets observers treat null as a failed lookup.
            userIdData.value = null
        })


    }

    /**
     * 获取店铺信息
     */
    fun getServiceInfo(tenantId: String) {
        manageCall(CircleHttpRequestManager.getServiceInfo(tenantId).onSuccess {
            serviceInfoData.value = it
        }.observeError {
            serviceInfoData.value = null
        })
    }

    /**
     * 获取店铺动态
     */
    fun getServiceTrendList(limit: Int?, offset: String?, userId: String?) {
        // The offset is a String cursor passed through unchanged, and userId is given by name
        // rather than by position.
        val myCircleReq = MyCircleReq(limit, offset, userId = userId)
        manageCall(CircleHttpRequestManager.getServiceTrendList(myCircleReq).onSuccess {
            trendData.value = it
        }.observeError {
            trendData.value = null
        })
    }

    /**
     * 店铺举报
     */
    fun reportService(req: ReportReq) {
        manageCall(HttpRequestManager.report(req).onSuccess {
            reportData.value = it
        }.observeError {
            reportData.value = null
        })
    }

    /**
     * 保存商家主页信息
     */
    fun saveInfo(saveInfoReq: SaveInfoReq) {
        manageCall(CircleHttpRequestManager.saveInfo(saveInfoReq).onSuccess {
            saveInfoData.value = it
        }.observeError {
            saveInfoData.value = null
        })
    }

    fun updateBackendSendSwitch(isOpen: Boolean?, tenantId: String?) {
        manageCall(
            HttpRequestManager.updateBackendSendSwitch(isOpen, tenantId).onSuccess {
            // booleanOrFalse turns the response into the Boolean that this non-nullable holder
            // needs.
            backendSendSwitchData.value = it.booleanOrFalse()
            }.observeError {
                // Failure is posted as false, so observers cannot tell a failed update from a
                // switch that is off.
                backendSendSwitchData.value = false
           }
        )
    }

    /**
     * 更新商家主页信息
     */
    fun updateInfo(saveInfoReq: SaveInfoReq) {
        manageCall(CircleHttpRequestManager.updateInfo(saveInfoReq).onSuccess {
            updateInfoData.value = it
        }.observeError {
            updateInfoData.value = null
        })
    }

    /**
     * The getters return the holders typed as LiveData, so callers can observe but not write.
     */
    fun getTrendLiveData(): LiveData<MyTrendResp?> = trendData
    fun getSaveInfoLiveData(): LiveData<SaveInfoResp?> = saveInfoData
    fun getUpdateInfoLiveData(): LiveData<SaveInfoResp?> = updateInfoData
    fun getReportLiveData(): LiveData<Boolean?> = reportData
    fun getServiceInfoLiveData(): LiveData<SaveInfoMainResp?> = serviceInfoData
    fun getBackendSendSwitchLiveData(): LiveData<Boolean> = backendSendSwitchData
    fun  getUserIdLiveData(): LiveData<List<GetUserIdResp>?> = userIdData
}
