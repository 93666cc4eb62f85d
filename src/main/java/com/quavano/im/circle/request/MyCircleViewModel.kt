/*
 * Loads the current user's circle info and a page of trends through CircleHttpRequestManager,
 * publishing each result to LiveData that observers watch. Each request is registered with
 * manageCall; success writes the response and an error writes null, so null after a call means
 * failure.
 */
package com.quavano.im.circle.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavano.im.circle.repository.network.CircleHttpRequestManager
import com.quavano.model.circle.entity.req.MyCircleReq
import com.quavano.model.circle.entity.resp.MyCircleInfoResp
import com.quavano.model.circle.entity.resp.MyTrendResp
import com.quavano.module.manager.WygUserManager
import com.quavano.module.net.BaseViewModel
import com.quavano.module.net.observeError
import com.quavano.module.net.onSuccess

class MyCircleViewModel : BaseViewModel() {
    private val mutableCircleInfo = MutableLiveData<MyCircleInfoResp?>()
    private val mutableTrends = MutableLiveData<MyTrendResp?>()

    /**
     * Exposed as read-only LiveData so only this view model can change the values.
     */
    val circleInfo: LiveData<MyCircleInfoResp?> = mutableCircleInfo
    val trends :LiveData<MyTrendResp?> = mutableTrends

    /**
     * 加载当前用户的圈子信息
     */
    fun getCircleInfo() {
        this.manageCall(
            CircleHttpRequestManager.instance.getCircleInfo(WygUserManager.getInstanceLazy().getUserId(),false)
                .onSuccess {
                    mutableCircleInfo.value = it
                }
                .observeError {
                    mutableCircleInfo.value = null
                }
        )
    }

    fun getCircleList(limit:Int?,type:Int?,offset:String?){
        // Limit, offset and type may each be null; limit and offset go in by position and type by
        // name.
        val req = MyCircleReq(limit,offset,type = type)
        this.manageCall(
            CircleHttpRequestManager.instance.getCircleList(req)
                .onSuccess {
                    mutableTrends.value = it
                }.observeError {
                    // A failed load replaces any earlier trends with null instead of keeping them.
                    mutableTrends.value = null
                }
        )
    }
}
