/*
 * Holds the state of a personal-center screen in LiveData fields and fills it through calls on
 * PersonalApiManager. Each method builds its request, wraps the API call in onSuccess, layers
 * observeError and sometimes catchHttpError or observeApiError over it, and passes the result to
 * manageCall from BaseViewModel. Success lambdas write the response into one LiveData field. Some
 * outer handlers write a fallback such as false, null or an empty string. getPersonalInfo also
 * passes its result to the shared WygUserManager instance.
 */
package com.quavano.personal.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.quavano.model.contact.entity.req.UpdateExternalShowStatusReq
import com.quavano.model.find.dto.ResourcesRemainResp
import com.quavano.model.im.req.PushReq
import com.quavano.model.personal.AddressVO
import com.quavano.model.personal.EnumInfoVO
import com.quavano.model.personal.IcpResp
import com.quavano.model.personal.MyContactResp
import com.quavano.model.personal.NewPersonInfoVO
import com.quavano.model.personal.PersonalCertifiedVO
import com.quavano.model.personal.PersonalCertifyInfoVO
import com.quavano.model.personal.PersonalInfoVO
import com.quavano.model.personal.WalletCertifyInfoVO
import com.quavano.module.manager.WygUserManager
import com.quavano.module.net.BaseViewModel
import com.quavano.module.net.catchHttpError
import com.quavano.module.net.observeApiError
import com.quavano.module.net.observeError
import com.quavano.module.net.onSuccess
import com.quavano.personal.api.PersonalApiManager

class PersonalCenterViewModel: BaseViewModel() {
    val personalInfo = MutableLiveData<PersonalInfoVO>()
    /**
     * Receives the server's Boolean on success, and false from either handler in logOffAccount.
     */
    val logOffResult = MutableLiveData<Boolean>()
    val avatarUrl = MutableLiveData<String>()
    val count = MutableLiveData<Int>()
    val address = MutableLiveData<AddressVO>()
    val walletCertifyInfo = MutableLiveData<WalletCertifyInfoVO>()
    val personalCertifyInfo = MutableLiveData<PersonalCertifyInfoVO>()


    val personalCertifiedList = MutableLiveData<List<PersonalCertifiedVO>>()

    /**
     * @description 获取个人认证信息(新)
     */
    val newPersonInfo = MutableLiveData<NewPersonInfoVO>()
    /**
     * Written only by updateNewPersonInfo: the server's Boolean on success, false from its
     * observeError handler.
     */
    val updateNewPersonInfoResult = MutableLiveData<Boolean>()

    /**
     * @description 获取枚举信息
     */
    val enumInfo = MutableLiveData<EnumInfoVO>()

    //资源消耗
    val resourcesRemain = MutableLiveData<List<ResourcesRemainResp>>()

    val myContact = MutableLiveData<MyContactResp>()

    val icp = MutableLiveData<IcpResp>()

    //个人开启推送
    val pushEnabled = MutableLiveData<Boolean>()

    //推送开启状态
    private val pushStatus = MutableLiveData<Boolean>()
    /**
     * Read-only view of pushStatus, which only getPush writes, so outside code cannot set it;
     * observers can receive null from getPush's handler.
     */
    val pushStatusLive: LiveData<Boolean> = pushStatus


    /**
     * @description 注销账号
     */
    fun logOffAccount() {
        // Wrapping order is onSuccess, then catchHttpError, then observeError, so this method
        // supplies two separate handlers that both write logOffResult.
        manageCall(
            observeError(
                catchHttpError(
                    onSuccess(PersonalApiManager.logOffAccount(),{ it ->
                        LogUtils.e("PersonalApiManager", "logOutAccount it is $it")
                        logOffResult.value = it
                    })
                ){
                    LogUtils.e(tag, "it is $it")
                    // Only code 10000 sets false here; with any other code, this handler logs and
                    // leaves logOffResult unchanged, so observers see no new value from it.
                    if (it.code == 10000) {
                        logOffResult.value = false
                    }
                }
            ){ exception ->
                logOffResult.value = false
            }
        )
    }

    fun openPush(appId: String?, userId: String?){
        // Both ids go into PushReq as given, including null.
        val push = PushReq(appId,userId)
        // The result is dropped and every handler is empty, so pushStatus is not refreshed here; a
        // later getPush call reads the new state.
        manageCall(
            observeApiError(
                observeError(
                    onSuccess(PersonalApiManager.openPush(push), {
                    })
                ) { exception ->
                }
            ) {}
        )
    }

    fun getPush(appId: String?, userId: String?){
        val push = PushReq(appId,userId)
        manageCall(
            observeApiError(
                observeError(
                    onSuccess(PersonalApiManager.getPush(push), {
                        // The server's Boolean becomes the push status; the observeError handler
                        // below writes null instead of false.
                        pushStatus.value = it
                    })
                ) { exception ->
                    pushStatus.value = null
                }
            ) {}
        )
    }

    fun downPush(appId: String?, userId: String?){
        val push = PushReq(appId,userId)
        // Same shape as openPush: the response and any error are ignored.
        manageCall(
            observeApiError(
                observeError(
                    onSuccess(PersonalApiManager.downPush(push), {
                    })
                ) { exception ->
                }
            ) {}
        )
    }


    fun getPersonalInfo() {
        manageCall(
            observeError(
                onSuccess(PersonalApiManager.getPersonalInfo(), { it ->
                    personalInfo.value = it
                    // Also stored on the shared user manager so code outside this ViewModel can
                    // read the same profile.
                    WygUserManager.getInstanceLazy().setPersonalInfo(it)
                })
            ){}
        )
    }

    fun getMyContact(){
        manageCall(
            observeError(
                onSuccess(PersonalApiManager.getMyContact(),{
                    myContact.value = it
                })
            ){
                // On the observeError path myContact is set to null, so observers must handle a
                // null contact.
                myContact.value = null
            }
        )
    }

    /**
     * @description 更换头像
     * @param avatarUrl
     */
    fun updateUserInfo(avatarUrl:String){
        manageCall(
            observeError(
                onSuccess<Boolean>(PersonalApiManager.modifyPersonalAvatar(avatarUrl),{ it ->
                    LogUtils.e("PersonalApiManager", "modifyPersonalAvatar it is $it")
                    // Publishes the argument, not the Boolean response, so the new URL is shown
                    // even if the server returned false.
                    this.avatarUrl.value = avatarUrl
                })
            ){
                // This handler writes an empty string rather than null into avatarUrl.
                this.avatarUrl.value = ""
            }
        )
    }

    /**
     * 更新
     */
    fun updateExternalShowStatus(enterpriseId: String?,externalShow: Boolean?){
        val req = UpdateExternalShowStatusReq(enterpriseId,externalShow)
        // The result is not stored and both handlers are empty, so callers get no signal about
        // this update.
        manageCall(
            observeApiError(
                observeError(
                    onSuccess(PersonalApiManager.updateExternalShowStatus(req),{

                    })
                ) {}
            ) {}
        )
    }

    /**
     * @description 更换个人认证信息
     * @param body
     */
    fun updateNewPersonInfo(body:NewPersonInfoVO){
        manageCall(
            observeError(
                onSuccess<Boolean>(PersonalApiManager.updateNewPersonInfo(body),{ it ->
                    updateNewPersonInfoResult.value = it
                })
            ){
                // Maps the observeError path to false, the same value a false success response
                // gives, so observers cannot tell the two apart.
                updateNewPersonInfoResult.value = false
            }
        )
    }


    /**
     * @description 获取个人基本信息(新)
     */
    fun getNewPersonInfo(personId:String){
        // The observeError handler is empty, so newPersonInfo keeps whatever value it held before
        // this call.
        manageCall(
            observeError(
                onSuccess(PersonalApiManager.getNewPersonInfo(personId),{ it ->
                    newPersonInfo.value = it
                })
            ){
            }
        )
    }

    /**
     * @description 获取枚举信息
     */
    fun getEnumInfo(name:String){
        // The observeError handler is empty here as well, so enumInfo keeps its previous value.
        manageCall(
            observeError(
                onSuccess(PersonalApiManager.getEnumInfo(name),{ it ->
                    enumInfo.value = it
                })
            ){
            }
        )
    }

    /**
     * 获取icp备案号
     */
    fun getICP(){
        manageCall(
            observeError(
                onSuccess(PersonalApiManager.getICP(),{
                    icp.value = it
                })
            ){
                // Cleared to null on the observeError path, like myContact.
                icp.value = null
            }
        )
    }
}
