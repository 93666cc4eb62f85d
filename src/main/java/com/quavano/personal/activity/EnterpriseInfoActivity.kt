/*
 * Loads an enterprise's details by the id passed in the "enterpriseId" extra, binds them into
 * labelled rows, and routes the certification row by authorisation status. refresh starts the load
 * and registers the LiveData observers. bindDetail then caches the detail and its status, which
 * onCertifyClicked reads later. When PersonalCenterViewModel emits an avatar URL, changeAvatar is
 * called on EnterpriseViewModel, and EnterpriseViewModel's own avatarUrl emission shows a toast.
 */
package com.quavano.personal.activity

import certify.view.CertifyLabelStyler

import android.text.TextUtils
import android.view.View

import androidx.activity.viewModels

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.model.personal.EnterpriseDetailInfoVO
import com.quavano.module.base.BaseActivity
import com.quavano.module.util.AvatarUtils
import com.quavano.personal.R
import com.quavano.personal.databinding.ActivityEnterpriseInfoBinding
import com.quavano.personal.viewmodel.EnterpriseViewModel
import com.quavano.personal.viewmodel.PersonalCenterViewModel

import app.routes.PersonalRoutes

import kotlin.jvm.JvmField

import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/personal/enterpriseInfoActivity")
class EnterpriseInfoActivity : BaseActivity() {

    private lateinit var binding: ActivityEnterpriseInfoBinding
    private var enterpriseDetail: EnterpriseDetailInfoVO? = null

    /**
     * This field holds the "enterpriseId" extra and is passed as the id to getDetailInfo and
     * changeAvatar.
     */
    @Autowired(name = "enterpriseId")
    @JvmField
    var companyName: String = ""

    private val enterpriseViewModel: EnterpriseViewModel by viewModels()
    private val personalCenterViewModel: PersonalCenterViewModel by viewModels()

    /**
     * bindDetail sets this field. It stays empty until a detail arrives, so an earlier click takes
     * the non-certified route.
     */
    private var authStatus: String = ""

    override fun getLayoutId(): Int = R.layout.activity_enterprise_info

    override fun initView(rootView: View) {
        binding = ActivityEnterpriseInfoBinding.bind(rootView)
        binding.tbToolbar.setNavigationOnClickListener { onBackClicked(it) }
        binding.eCerBil.visibility = View.GONE
        binding.eCerBil.setOnClickListener { onCertifyClicked(it) }
    }

    override fun refresh() {
        // An empty id is only logged and no load starts, but the observers below are still
        // registered.
        if (companyName.isNotEmpty()) {
            enterpriseViewModel.getDetailInfo(companyName)
        } else {
            LogUtils.e(className, "companyName is null, 无法获取企业数据")
        }

        // The observers are tied to this activity's lifecycle, so updates stop once it is
        // destroyed.
        enterpriseViewModel.detailInfo.observe(this) { detailBO ->
            bindDetail(detailBO)
        }
        personalCenterViewModel.avatarUrl.observe(this) { url ->
            updateAvatar(url)
        }
        enterpriseViewModel.avatarUrl.observe(this) { url ->
            onAvatarUpdated(url)
        }
    }

    private fun bindDetail(v: EnterpriseDetailInfoVO) {
        enterpriseDetail = v
        binding.eNameBil.setRightText(v.name)
        binding.eIdBil.setRightText(v.serialNum)
        binding.eLegalBil.setRightText(v.legalPerson)
        // province and city are only shown when every level before them is present
        val address = if (v.country.isNullOrEmpty()) {
            ""
        } else {
            // For example, country "A", province null and city "C" give "A". The city is dropped
            // because province is checked first.
            buildString {
                append(v.country)
                if (!v.province.isNullOrEmpty()) {
                    append(v.province)
                    if (!v.city.isNullOrEmpty()) append(v.city)
                }
            }
        }
        binding.eAddressBil.setRightText(address)
        binding.eAddressDetailBil.setRightText(v.location ?: "")

        // Codes "0" to "7" map to staff-count labels. Any other code, or a null one, gives null,
        // which is passed to setRightText unchanged.
        val firmSizeMap = getFirmSizeMap()
        val firmSizeStr = firmSizeMap[v.firmSize]
        binding.eModelBil.setRightText(firmSizeStr)

        binding.ePhoneBil.setRightText(v.contactNumber)
        binding.eMailBil.setRightText(v.xmail)
        binding.eIndustryBil.setRightText(v.industryInvolved)
        binding.introductionTv.setText(v.introduction)

        // The status is cached for onCertifyClicked, and the badge is styled from the same value.
        authStatus = v.authStatus
        CertifyLabelStyler.applyCompactBadge(binding.eCerBil.rightTextView, v.authStatus)

        // An empty or null avatar shows the default logo as the image background. Otherwise
        // AvatarUtils loads the URL with the enterprise name.
        if (TextUtils.isEmpty(v.avatar)) {
            binding.avatarIv.getImageView().background =
                resources.getDrawable(R.mipmap.ent_default_logo, null)
        } else {
            AvatarUtils.setAvatar(binding.avatarIv, v.name, v.avatar.orEmpty(), 8f)
        }
    }

    private fun updateAvatar(avatarUrl: String?) {
        // Null or empty URLs are ignored. A real one is sent for the enterprise id held in
        // companyName.
        if (!avatarUrl.isNullOrEmpty()) {
            enterpriseViewModel.changeAvatar(companyName, avatarUrl)
        }
    }

    private fun onAvatarUpdated(avatarUrl: String?) {
        // The URL is not used. Every emission shows the same success toast.
        ToastUtils.showShort("头像更新成功")
    }

    @SensorsDataInstrumented
    fun onBackClicked(view: View?) {
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    fun onCertifyClicked(view: View?) {
        // Only the exact string "CERTIFIED" opens the certified-detail screen, with the cached
        // name, serial number and legal person, and empty strings in the other two slots. Any
        // other status opens certification with tenantId, which is null if no detail has loaded.
        if (authStatus == "CERTIFIED") {
            PersonalRoutes.EnterpriseCertifiedDetail.build(enterpriseDetail?.name.orEmpty(), "", enterpriseDetail?.serialNum.orEmpty(), "", enterpriseDetail?.legalPerson.orEmpty())
                .navigation()
        } else {
            PersonalRoutes.EnterpriseCertified.build(enterpriseDetail?.tenantId)
                .navigation()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }


    override fun onPrepareData() {
        super.onPrepareData()
        // Injection sets companyName, which refresh needs before it can request the detail.
        ARouter.getInstance().inject(this)
        setupImmersiveBar()
    }

    private fun getFirmSizeMap(): Map<String, String> {
        // The map is rebuilt on each call. Its keys are the string codes compared against
        // firmSize.
        val map = mutableMapOf<String, String>()
        map["0"] = "1-9人"
        map["1"] = "10-99人"
        map["2"] = "100-299人"
        map["3"] = "300-499人"
        map["4"] = "500-999人"
        map["5"] = "1,000-2,999人"
        map["6"] = "3,000-4,999人"
        map["7"] = "5000人以上"
        return map
    }
}
