/*
 * Shows a certified enterprise's name, credit number and legal person, all taken from route
 * extras; nothing is loaded remotely. onPrepareData injects the @Autowired fields through ARouter,
 * and initView copies them into the layout. Injection therefore has to run before initView.
 * Otherwise the labels show the empty defaults.
 */
package com.quavano.personal.activity

import android.view.View

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.module.base.BaseActivity
import com.quavano.personal.R
import com.quavano.personal.databinding.ActivityEnterpriseCertifiedDetailBinding

import kotlin.jvm.JvmField

import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/personal/enterpriseCertifiedDetailActivity")
class EnterpriseCertifiedDetailActivity : BaseActivity() {

    private lateinit var binding: ActivityEnterpriseCertifiedDetailBinding

    /**
     * Each annotation name is the extra key the injector reads into this field. The empty-string
     * default stays when that extra is absent.
     */
    @Autowired(name = "name")
    @JvmField
    var companyName: String = ""

    @Autowired(name = "url")
    @JvmField
    var certificateUrl: String = ""

    @Autowired(name = "number")
    @JvmField
    var creditNumber: String = ""

    @Autowired(name = "type")
    @JvmField
    var certifiedType: String = ""

    @Autowired(name = "legPerson")
    @JvmField
    var legalPersonName: String = ""

    override fun initView(rootView: View) {
        binding = ActivityEnterpriseCertifiedDetailBinding.bind(rootView)

        // The navigation icon goes through onBackClicked rather than calling finish directly, so
        // the click is also reported to tracking.
        binding.tbToolbar.setNavigationOnClickListener { onBackClicked(it) }

        binding.companyNameTv.text = companyName
        binding.nameRTv.text = creditNumber
        binding.personRTv.text = legalPersonName
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_enterprise_certified_detail
    }

    @SensorsDataInstrumented
    fun onBackClicked(view: View?) {
        // The screen is finished first and the click is tracked afterwards. Both steps run on the
        // same call.
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun refresh() {
        // 无需加载远程数据，直接使用传入参数
    }

    override fun onPrepareData() {
        super.onPrepareData()
        // inject fills the @Autowired fields from the intent extras. It must come before anything
        // that reads them, such as initView.
        ARouter.getInstance().inject(this)
        setupImmersiveBar()
    }
}
