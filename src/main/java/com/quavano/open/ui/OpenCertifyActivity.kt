/*
 * Collects a name and ID number, fetches a certify id from the view model, runs FaceCertify face
 * verification on it, then has the view model check the outcome and returns the answer to the
 * caller. certifyParam is read from the launching Intent in release2 and prefills the fields. Its
 * type picks the PERSON, LEGAL or Only view-model variant at both the id step and the check step.
 * Each outcome sets code 1000111 with key_certify_result, key_certify_id and key_certify_msg for
 * CertifyResultContact. The toolbar back button finishes with no result.
 */
package com.quavano.open.ui

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.quavano.module.base.BaseActivity
import com.quavano.open.R
import com.quavano.open.databinding.OpenActivityCertifyBinding
import com.quavano.open.entity.CertifyParam
import com.quavano.open.entity.CertifyType
import com.quavano.open.entity.OpenCertifyReq
import com.quavano.open.request.OpenCertifyViewModel
import face.FaceCertify
import com.alibaba.android.arouter.launcher.ARouter
import throttle.ClickThrottle

@Route(path = "/open/OpenCertifyActivity")
class OpenCertifyActivity : BaseActivity() {
    private var certifyParam: CertifyParam? = null

    /**
     * A missing extra leaves certifyParam null, which skips the prefill and sends every request to
     * the Only variants.
     */
    override fun release2() {
        super.release2()
        certifyParam = intent.getParcelableExtra("key_certify_param")
    }

    private val viewModel: OpenCertifyViewModel by viewModels()

    private lateinit var binding: OpenActivityCertifyBinding

    override fun initView(rootView: View) {
        binding = OpenActivityCertifyBinding.bind(rootView)

        binding.openCertifyToolbar.setNavigationOnClickListener {
            finish()
        }

        if (certifyParam != null) {
            binding.openCertifyNameEt.setText(certifyParam?.name ?: "")
            binding.openCertifyCardEt.setText(certifyParam?.identityCard ?: "")
        }

        // The watcher is added after the prefill, so the setText calls above do not run it. The
        // start button keeps its prior state until the user edits the number, and then it is
        // enabled only for 18 characters that pass IdCardValidator.
        binding.openCertifyCardEt.addTextChangedListener(IdCardTextWatcher(binding))    //身份证输入检测

        //开始认证
        binding.openCertifyStartBtn.let {
            // 设置 OnClickListener
            it.setOnClickListener(
                DebouncedClickListener(
                    targetView = it,
                    delayMs = 1000L, // 设置1000毫秒（1秒）的延迟
                    activity = this,
                    binding = binding
                )
            )
        }

        observeViewModel()
    }

    override fun onPrepareData() {
        super.onPrepareData()
        ARouter.getInstance().inject(this)

        setupImmersiveBar()
    }

    override fun getLayoutId() = R.layout.open_activity_certify

    override fun refresh() {

    }

    private fun observeViewModel() {
        // In this pair, first is the certify-id response and second an error message. A null first
        // ends the activity with a failure result and an empty id. dismissLoadingDialog closes the
        // dialog that the click listener opened.
        viewModel.certifyIdResult.observe(this) {
            dismissLoadingDialog()
            if (it?.first != null) {
                // On face success, a new loading dialog is shown and the check for the same
                // certifyId is requested, which feeds certifyResult below. On failure, the SDK's
                // reason is returned directly without a server check.
                FaceCertify.verify(this, it.first!!.certifyId, object : FaceCertify.FaceCertifyCallback {
                    override fun onSuccess(code: Int) {
                        showLoadingDialog(this@OpenCertifyActivity)
                        when (certifyParam?.type) {
                            CertifyType.PERSON -> viewModel.describeFaceVerify(it.first!!.certifyId)
                            CertifyType.LEGAL -> viewModel.describeLegalPersonFaceVerify(it.first!!.certifyId)
                            else               -> viewModel.describeOnlyFaceVerify(it.first!!.certifyId)
                        }
                    }

                    override fun onFailure(errorCode: Int, reason: String) {
                        val intent = Intent().apply {
                            putExtra("key_certify_result", false)
                            putExtra("key_certify_id", it.first!!.certifyId)
                            putExtra("key_certify_msg", reason)
                        }
                        setResult(1000111, intent)
                        finish()
                    }
                })
            } else {
                val intent = Intent().apply {
                    putExtra("key_certify_result", false)
                    putExtra("key_certify_id", "")
                    putExtra("key_certify_msg", it?.second)
                }
                setResult(1000111, intent)
                finish()
            }
        }

        viewModel.certifyResult.observe(this) {
            dismissLoadingDialog()
            // Only passed equal to "T" counts as success. Anything else, including a null pair,
            // returns false with the server message, or 核验失败 when there is none. In this pair,
            // second is the certify id handed back to the caller.
            if (it?.first?.resultObject?.passed == "T") { //实名成功
                ToastUtils.showShort("人脸验证通过")
                val intent = Intent().apply {
                    putExtra("key_certify_result", true)
                    putExtra("key_certify_id", it.second)
                    putExtra("key_certify_msg", "人脸验证通过")
                }
                setResult(1000111, intent)
                finish()
            } else {
                val intent = Intent().apply {
                    putExtra("key_certify_result", false)
                    putExtra("key_certify_id", it?.second)
                    putExtra("key_certify_msg", it?.first?.message ?: "核验失败")
                }
                setResult(1000111, intent)
                finish()
            }
        }
    }

    /**
     * 防抖动点击监听器 (Debounced Click Listener)
     * 在点击事件触发时，会立即执行一次逻辑，并在指定时间内阻止后续的重复点击。
     *
     * @param targetView 订阅点击事件的目标 View
     *
     * @param delayMs 防抖延迟时间（毫秒）
     *
     * @param activity 所在的 Activity 实例
     */
    class DebouncedClickListener(
        private val targetView: View,
        private val delayMs: Long,
        private val activity: OpenCertifyActivity,
        private val binding: OpenActivityCertifyBinding,
    ) : View.OnClickListener {
        /**
         * ClickThrottle holds one shared hash and time, so a click on a different view from the
         * last accepted one always runs at once. A repeat on the same view runs only after more
         * than delayMs since the last accepted click. Example with delayMs 1000: clicks at 0 ms
         * and 600 ms on this button run once, and a third click at 1200 ms runs again.
         */
        override fun onClick(v: View?) {
            // 检查当前 VIEW 的 Hash 值是否与上次点击的 View 的 Hash 值不同
            if (targetView.hashCode() != ClickThrottle.lastHash) {
                // 不一致了直接进行
                ClickThrottle.lastHash = targetView.hashCode()
                ClickThrottle.lastTime = System.currentTimeMillis()

                activity.showLoadingDialog(activity)

                val params = OpenCertifyReq(
                    idNo = binding.openCertifyCardEt.text.toString(), //身份证号
                    name = binding.openCertifyNameEt.text.toString(),         //姓名
                    metaInfo = FaceCertify.getMetaInfo(activity)              //客户端参数
                )

                // This is the same type dispatch as the check in observeViewModel, so the id
                // request and the later check use matching variants. Both branches of onClick must
                // stay in step.
                when (activity.certifyParam?.type) {
                    CertifyType.PERSON -> activity.viewModel.getCertifyId(params)
                    CertifyType.LEGAL -> activity.viewModel.getLegalPersonCertifyId(params)
                    else -> activity.viewModel.getCertifyIdOnly(params)
                }
            } else {
                // 相同 View：计算时间差
                val currentTime = System.currentTimeMillis()
                val elapsedTime = currentTime - ClickThrottle.lastTime

                // An elapsed time exactly equal to delayMs is still rejected. A rejected click
                // shows no dialog and sends nothing.
                if (elapsedTime > delayMs) {
                    // 时间差大于 delayMs，允许点击，更新点击时间
                    ClickThrottle.lastTime = System.currentTimeMillis()

                    activity.showLoadingDialog(activity)

                    val params = OpenCertifyReq(
                        idNo = binding.openCertifyCardEt.text.toString(), //身份证号
                        name = binding.openCertifyNameEt.text.toString(),         //姓名
                        metaInfo = FaceCertify.getMetaInfo(activity)              //客户端参数
                    )

                    when (activity.certifyParam?.type) {
                        CertifyType.PERSON -> activity.viewModel.getCertifyId(params)
                        CertifyType.LEGAL -> activity.viewModel.getLegalPersonCertifyId(params)
                        else -> activity.viewModel.getCertifyIdOnly(params)
                    }
                }
            }
        }
    }
}
