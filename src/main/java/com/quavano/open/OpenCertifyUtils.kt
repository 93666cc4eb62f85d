/*
 * Gives the app one shared entry point for face verification and for starting certification flows.
 * A FragmentActivity first calls registerResultCallback, which registers a launcher for
 * CertifyResultContact and keeps it as shared state. Every certify method then builds a
 * CertifyParam and sends it through that launcher, paired with a flag for whether to show an
 * activity, and the result Triple comes back to the registered callback. The launcher is dropped
 * when its activity is destroyed, unless a later registration has replaced it. Face verification
 * goes straight to FaceCertify with a toast-showing callback.
 */
package com.quavano.open

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.quavano.open.dialog.CertifyAlertDialog
import com.quavano.open.entity.CertifyParam
import com.quavano.open.entity.CertifyType
import com.quavano.open.ui.CertifyResultContact
import face.FaceCertify

class OpenCertifyUtils private constructor() {

    companion object {
        /**
         * Synchronized lazy init creates exactly one instance, even when several threads call
         * getInstance for the first time together.
         */
        private val instanceLazy = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            OpenCertifyUtils()
        }

        fun getInstance(): OpenCertifyUtils = instanceLazy.value
    }

    /**
     * Null until registerResultCallback runs, and null again once the registering activity is
     * destroyed; launching while it is null throws in launchCertify.
     */
    private var certifyLauncher: ActivityResultLauncher<Pair<CertifyParam, Boolean>>? = null

    /**
     * 人脸认证
     */
    fun verifyFace(activity: FragmentActivity, certifyId: String, callBack: (Boolean) -> Unit) {
        FaceCertify.verify(activity, certifyId, ToastCertifyCallback(callBack))
    }

    /**
     * 注册certify回调
     */
    fun registerResultCallback(
        activity: FragmentActivity,
        callBack: (Triple<Boolean, String, String>) -> Unit
    ) {
        // registerForActivityResult must run before the activity reaches STARTED, so this method
        // belongs early, such as in onCreate.
        val launcher =
            activity.registerForActivityResult(CertifyResultContact()) {
                dispatchResult(callBack, it)
            }
        certifyLauncher = launcher
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && certifyLauncher === launcher) {
                certifyLauncher = null
            }
        })
    }

    /**
     * 静默法人认证
     */
    fun certifyLegalSilently(name: String, identityCard: String) {
        // Silent variants pass false as the show flag, and blank variants send an empty name and
        // identity card; every variant leaves the third field empty.
        launchCertify(CertifyParam(name, identityCard, "", CertifyType.LEGAL), false)
    }

    /**
     * 空白仅认证跳转
     */
    fun startBlankOnlyCertify() {
        launchCertify(CertifyParam("", "", "", CertifyType.ONLY))
    }

    /**
     * 仅认证跳转
     */
    fun startOnlyCertify(name: String, identityCard: String) {
        launchCertify(CertifyParam(name, identityCard, "", CertifyType.ONLY))
    }

    /**
     * 静默仅认证
     */
    fun certifyOnlySilently(name: String, identityCard: String) {
        launchCertify(CertifyParam(name, identityCard, "", CertifyType.ONLY), false)
    }

    /**
     * 空白个人认证
     */
    fun startBlankPersonCertify() {
        launchCertify(CertifyParam("", "", "", CertifyType.PERSON))
    }

    /**
     * 个人认证跳转
     */
    fun startPersonCertify(name: String, identityCard: String) {
        launchCertify(CertifyParam(name, identityCard, "", CertifyType.PERSON))
    }

    /**
     * 静默个人认证
     */
    fun certifyPersonSilently(name: String, identityCard: String) {
        launchCertify(CertifyParam(name, identityCard, "", CertifyType.PERSON), false)
    }

    /**
     * 展示实名认证弹窗
     */
    fun showCertifyAlertDialog(activity: FragmentActivity, dismissCallback: () -> Unit) =
        CertifyAlertDialog().also {
            it.setFragmentManager(activity.supportFragmentManager)
            it.setCanceledOnTouchOutside(true)
            it.setDismissMethod(dismissCallback)
            it.setNegativeButtonMethod { dialog, _ ->
                dialog?.dismiss()
            }
            // Dismisses before starting a blank person certification, which throws if no launcher
            // is registered.
            it.setPositiveButtonMethod { dialog, _ ->
                dialog?.dismiss()
                startBlankPersonCertify()
            }
            it.show()
        }


    private fun dispatchResult(
        callBack: (Triple<Boolean, String, String>) -> Unit,
        it: Triple<Boolean, String, String>,
    ) {
        callBack.invoke(it)
    }

    private fun launchCertify(param: CertifyParam, showActivity: Boolean = true) {
        // launch returns Unit, so the elvis branch runs only when no launcher is set.
        certifyLauncher?.launch(param to showActivity)
            ?: throw IllegalArgumentException("需要调用init方法进行初始化")
    }

}
