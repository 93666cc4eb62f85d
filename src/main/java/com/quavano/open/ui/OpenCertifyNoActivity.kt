/*
 * Runs a face check with no visible content, for a caller that awaits its result. initView builds
 * an OpenCertifyReq from the CertifyParam extra and asks the view model for a certify id.
 * handleCertifyIdResult passes that id to FaceCertify.verify and, on success, asks the view model
 * to check the outcome, which handleCertifyResult reports. The param's type picks the matching
 * view model calls at both steps. Each exit sets result code 1000111 with the extras
 * key_certify_result, key_certify_id and key_certify_msg, then finishes.
 */
package com.quavano.open.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.device2.MiuiUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.quavano.module.base.BaseActivity
import com.quavano.open.R
import com.quavano.open.databinding.OpenActivityCertifyBinding
import com.quavano.open.entity.CertifyIdResp
import com.quavano.open.entity.CertifyParam
import com.quavano.open.entity.CertifyResultResp
import com.quavano.open.entity.CertifyType
import com.quavano.open.entity.OpenCertifyReq
import com.quavano.open.request.OpenCertifyViewModel
import face.FaceCertify
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/open/OpenCertifyNoActivity")
class OpenCertifyNoActivity : BaseActivity() {


    private lateinit var binding: OpenActivityCertifyBinding
    /**
     * Read from the intent in release2; its type picks the view model calls in initView and in the
     * verify success callback.
     */
    private var certifyParam: CertifyParam? = null
    private val viewModel: OpenCertifyViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {


        // Android 8.0 rejects a fixed orientation on translucent or floating activities
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && MiuiUtils.isTranslucentOrFloating(
                this
            )
        ) {
            MiuiUtils.resetScreenOrientation(this)
        }

        // The orientation reset runs before super.onCreate, so the base setup never sees the fixed
        // orientation.
        super.onCreate(savedInstanceState)

        // Zero animations here and in finish let the activity open and close with no visible
        // transition.
        overridePendingTransition(0,0)
    }

    override fun release2() {
        super.release2()
        certifyParam = intent.getParcelableExtra("key_certify_param")
    }

    private fun observeViewModel() {
        viewModel.certifyIdResult.observe(this) {
            handleCertifyIdResult(this, it)
        }

        viewModel.certifyResult.observe(this) {
            handleCertifyResult(this, it)
        }

    }


    override fun finish() {
        super.finish()

        overridePendingTransition(0,0)
    }

    override fun initView(rootView: View) {
        binding = OpenActivityCertifyBinding.inflate(layoutInflater)

        showLoadingDialog(this)
        // The two nulls are fields this flow never fills. With no param, the card number and name
        // are null too.
        val req = OpenCertifyReq(
            certifyParam?.identityCard,
            certifyParam?.name,
            null,
            null,
            FaceCertify.getMetaInfo(this)
        )

        // A null param or any other type falls to the else branch, which calls getCertifyIdOnly.
        when (certifyParam?.type) {
            CertifyType.PERSON -> viewModel.getCertifyId(req)
            CertifyType.LEGAL -> viewModel.getLegalPersonCertifyId(req)
            else -> viewModel.getCertifyIdOnly(req)
        }


        // Observers attach after the request starts. LiveData still gives a value set earlier to a
        // new observer once the activity is started.
        observeViewModel()
    }

    override fun onPrepareData() {
        super.onPrepareData()
        ARouter.getInstance().inject(this)
        ImmersionBar.with(this, false)
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .init()
    }

    override fun getLayoutId(): Int {

        return R.layout.open_no_activity_certify
    }

    override fun refresh() {
    }

    companion object {
        /**
         * Static helpers take the activity as an argument. The verify callback closes over the
         * same Pair, so it reuses first.certifyId.
         */
        private fun handleCertifyIdResult(
            activity: OpenCertifyNoActivity,
            it: Pair<CertifyIdResp?, String?>?
        ) {
            activity.dismissLoadingDialog()
            // Both a null Pair and a null response end here with result false and an empty id. The
            // message is the Pair's second value.
            if (it != null && it.first != null) {
                FaceCertify.verify(activity, it.first!!.certifyId, object : FaceCertify.FaceCertifyCallback {
                    override fun onFailure(errorCode: Int, reason: String) {
                        val resultIntent = Intent()
                        resultIntent.putExtra("key_certify_result", false)
                        resultIntent.putExtra("key_certify_id", it.first!!.certifyId)
                        resultIntent.putExtra("key_certify_msg", reason)

                        // A failed face check skips the server query and returns the reason from
                        // FaceCertify.
                        activity.setResult(1000111, resultIntent)
                        activity.finish()
                    }

                    override fun onSuccess(code: Int) {
                        // Shown again because it was dismissed above; handleCertifyResult
                        // dismisses it.
                        activity.showLoadingDialog(activity)
                        // Reads the type again, so the outcome call matches the call that made the
                        // id: PERSON with PERSON, LEGAL with LEGAL, anything else with the Only
                        // variant.
                        when (getCertifyParam(activity)?.type) {
                            CertifyType.PERSON -> getViewModelOf(activity).describeFaceVerify(it.first!!.certifyId)
                            CertifyType.LEGAL -> getViewModelOf(activity).describeLegalPersonFaceVerify(it.first!!.certifyId)
                            else -> getViewModelOf(activity).describeOnlyFaceVerify(it.first!!.certifyId)
                        }
                    }
                })
            } else {
                val resultIntent = Intent()
                resultIntent.putExtra("key_certify_result", false)
                resultIntent.putExtra("key_certify_id", "")
                resultIntent.putExtra("key_certify_msg", it?.second)
                activity.setResult(1000111, resultIntent)
                activity.finish()
            }
        }

        private fun getCertifyParam(activity: OpenCertifyNoActivity) =
            activity.certifyParam

        private fun getViewModelOf(activity: OpenCertifyNoActivity) =
            activity.viewModel

        /**
         * Passes only when the response is present and resultObject.passed equals "T". A null
         * resultObject fails.
         */
        private fun handleCertifyResult(
            activity: OpenCertifyNoActivity,
            it: Pair<CertifyResultResp?, String?>?
        ) {
            activity.dismissLoadingDialog()
            val resultIntent = Intent()
            // "T" marks a passed verification
            if (it != null && it.first != null && it.first?.resultObject?.passed == "T") {
                ToastUtils.showShort("人脸验证通过")
                resultIntent.putExtra("key_certify_result", true)
                // The returned id is the Pair's second value, not a field of the response.
                resultIntent.putExtra("key_certify_id", it.second)
                resultIntent.putExtra("key_certify_msg", "人脸验证通过")

                activity.setResult(1000111, resultIntent)
                activity.finish()
            } else {
                resultIntent.putExtra("key_certify_result", false)
                resultIntent.putExtra("key_certify_id", it?.second)
                // On failure the response message is used if present, else a fixed message.
                resultIntent.putExtra("key_certify_msg", it?.first?.message ?: "核验失败")
                activity.setResult(1000111, resultIntent)
                activity.finish()
            }
        }
    }
}
