/*
 * Shows one enterprise's profile screen: router injection fills enterpriseId and tenantId,
 * initView wires click targets that open web pages or routes keyed by those ids, and refresh fires
 * requests on the personal EnterpriseViewModel and binds its allCount, recruitsInfo and tenant
 * LiveData to the header and rows. Click lambdas read the id fields when tapped, so they see the
 * injected values. Every handler shares ClickThrottle's last view hash and time, so one tap sets
 * the window that the next tap on any view is checked against. onResume requests tenant info
 * again, so the tenant observer redraws authorization and certification state on return.
 */
package com.quavano.personal.activity

import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.quavano.module.base.BaseActivity
import com.quavano.module.manager.WygUserManager
import com.quavano.personal.R
import com.quavano.personal.databinding.ActivityMyEntInfoBinding
import com.quavano.personal.viewmodel.EnterpriseViewModel
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import com.quavano.view.kotlinextension.setVisibleOrGone
import com.quavano.workbench.TagAdapter
import throttle.ClickThrottle
import app.constants2.ApiUrls
import app.jump.SchemeRouter
import app.routes.PersonalRoutes
import app.routes.Routes

@Route(path = "/personal/myEnterpriseInfoActivity")
class MyEnterpriseInfoActivity : BaseActivity() {

    /**
     * Source of allCount, recruitsInfo and tenant; requests take enterpriseId, or tenantId for
     * tenant info.
     */
    private val personalViewModel: EnterpriseViewModel by viewModels()

    /**
     * Written fully qualified to tell it apart from the imported class of the same simple name;
     * here it only makes the setEnterpriseReportBury call before the certification page opens.
     */
    private val enterpriseViewModel: com.quavano.enterprise.EnterpriseViewModel by viewModels()

    /**
     * Assigned in initView from the root view; all view access below goes through it.
     */
    lateinit var binding: ActivityMyEntInfoBinding

    /**
     * Assigned in initView and filled by the tenant observer from tenant.authCertType.
     */
    private lateinit var tagAdapter: TagAdapter

    /**
     * Empty by default and overwritten from the enterpriseId extra during injection; with no extra
     * every URL below ends in an empty id, e.g. base + "&id=".
     */
    @JvmField
    @Autowired
    var enterpriseId = ""

    /**
     * Filled from the tenantId extra; used for the tenant info request, the report call and the
     * certification URL.
     */
    @JvmField
    @Autowired
    var tenantId = ""

    /**
     * Built once and reused for every avatar load: circle crop with the enterprise logo as
     * placeholder.
     */
    private val avatarOptions = RequestOptions.circleCropTransform()
        .placeholder(R.mipmap.base_bg_ent_circle_logo)


    override fun getLayoutId(): Int {
        return R.layout.activity_my_ent_info
    }

    override fun onPrepareData() {
        super.onPrepareData()
        ARouter.getInstance().inject(this)
        // Transparent status bar with dark icons; initView pads the root by the status bar height
        // so content starts below it.
        ImmersionBar.with(this, false).apply {
            transparentStatusBar()
            statusBarDarkFont(true)
            init()
        }

    }

    override fun initView(rootView: View) {
        // The inflated root is bound once; the padding that follows keeps the toolbar out from
        // under the transparent status bar.
        binding = ActivityMyEntInfoBinding.bind(rootView)
        //沉浸式
        binding.rootLayout.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0)
        binding.tbToolbar.setNavigationOnClickListener { finish() }
        binding.layoutFind.setTitleName("企业信息")
        binding.layoutFind.setVisible(false)
        binding.layoutFindTwo.setTitleName("其他")
        binding.layoutFindTwo.setVisible(false)
        binding.layoutFindThree.setTitleName("在招信息")
        binding.layoutFindThree.setVisible(false)
        // The check passes when the tapped view differs from the last one or more than 1000 ms
        // have passed; e.g. taps on this row at 0 ms and 600 ms open one page, while a tap on
        // another row at 600 ms still opens its page.
        binding.myQualificationBil.setOnClickListener {
            // a repeated click on the same view within one second is ignored
            if (it.hashCode() != ClickThrottle.lastHashCode
                || System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L
            ) {
                // Recording hash and time here also sets the window for the other handlers on this
                // screen, since they read the same ClickThrottle fields.
                ClickThrottle.lastHashCode = it.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                // Opens the enterprise info route for the current enterpriseId.
                PersonalRoutes.EnterpriseInfo.build(enterpriseId).navigation()
            }
        }

        // Certification tags scroll sideways in one row.
        binding.header.certiList.layoutManager = LinearLayoutManager(this)
        (binding.header.certiList.layoutManager
                as LinearLayoutManager).orientation =
            LinearLayoutManager.HORIZONTAL
        // The local and the field refer to one instance; the field is what the tenant observer
        // later fills.
        val tagAdapter = TagAdapter()
        this.tagAdapter = tagAdapter
        binding.header.certiList.adapter = (tagAdapter)

        // The id is joined with "&", so the base URL is expected to already carry a query; e.g.
        // enterpriseId 42 gives credentialUrl() + "&id=42".
        binding.header.llOne.setOnClickListener {
            if (it.hashCode() != ClickThrottle.lastHashCode
                || System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L
            ) {
                ClickThrottle.lastHashCode = it.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                Routes.WebViewRoute.build(
                    ApiUrls.credentialUrl() + "&id=" + enterpriseId
                )
                    .navigation()
            }
        }

         // Same pattern as above, opening the person page for this enterprise.
         binding.header.llTwo.setOnClickListener {
            if (it.hashCode() != ClickThrottle.lastHashCode
                || System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L
            ) {
                ClickThrottle.lastHashCode = it.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                Routes.WebViewRoute.build(
                    ApiUrls.personUrl() + "&id=" + enterpriseId
                )
                    .navigation()
            }
        }

        // Same pattern, opening the project page.
        binding.header.llThree.setOnClickListener {
            if (it.hashCode() != ClickThrottle.lastHashCode
                || System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L
            ) {
                ClickThrottle.lastHashCode = it.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                Routes.WebViewRoute.build(
                    ApiUrls.projectUrl() + "&id=" + enterpriseId
                )
                    .navigation()
            }

        }

        // The four behavior rows (bad, good, blacklist, dishonesty) each pass the enterprise as
        // "id" to their own page.
        binding.llBadWx.setOnClickListener {
            if (it.hashCode() != ClickThrottle.lastHashCode
                || System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L
            ) {
                ClickThrottle.lastHashCode = it.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                Routes.WebViewRoute.build(
                    ApiUrls.badBehaviorUrl() + "&id=" + enterpriseId
                )
                    .navigation()
            }
        }

        binding.llGoodWx.setOnClickListener {
            if (it.hashCode() != ClickThrottle.lastHashCode
                || System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L
            ) {
                ClickThrottle.lastHashCode = it.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                Routes.WebViewRoute.build(
                    ApiUrls.goodBehaviorUrl() + "&id=" + enterpriseId
                )
                    .navigation()
            }
        }

        binding.llBlackRecord.setOnClickListener {
            if (it.hashCode() != ClickThrottle.lastHashCode
                || System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L
            ) {
                ClickThrottle.lastHashCode = it.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                Routes.WebViewRoute.build(
                   ApiUrls.blacklistUrl() + "&id=" + enterpriseId
                )
                    .navigation()
            }
        }

        binding.llPromiseWx.setOnClickListener {
            if (it.hashCode() != ClickThrottle.lastHashCode
                || System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L
            ) {
                ClickThrottle.lastHashCode = it.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                Routes.WebViewRoute.build(
                    ApiUrls.dishonestyPunishmentUrl() + "&id=" + enterpriseId
                )
                    .navigation()
            }
        }

        // The three recruitment rows pass the enterprise under the name "enterpriseId" rather than
        // "id".
        binding.myEntRecruitmentCertificateLl.setOnClickListener {
            if (it.hashCode() != ClickThrottle.lastHashCode
                || System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L
            ) {
                ClickThrottle.lastHashCode = it.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                Routes.WebViewRoute.build(
                    ApiUrls.recruitCertificateUrl() + "&enterpriseId=" + enterpriseId
                ).navigation()
            }
        }


        binding.myEntRecruitmentPostLl.setOnClickListener {
            if (it.hashCode() != ClickThrottle.lastHashCode
                || System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L
            ) {
                ClickThrottle.lastHashCode = it.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                Routes.WebViewRoute.build(
                    ApiUrls.recruitJobUrl() + "&enterpriseId=" + enterpriseId
                ).navigation()
            }
        }

        binding.myEntRecruitmentLabourLl.setOnClickListener {
            if (it.hashCode() != ClickThrottle.lastHashCode
                || System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L
            ) {
                ClickThrottle.lastHashCode = it.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                Routes.WebViewRoute.build(
                    ApiUrls.recruitWorkerUrl() + "&enterpriseId=" + enterpriseId
                ).navigation()
            }
        }
    }

    /**
     * Re-requesting on each resume lets the tenant observer pick up authorization and
     * certification changes made on other screens.
     */
    override fun onResume() {
        super.onResume()
        //tenantId 授权状态的更新，认证状态的更新
        personalViewModel.requestMyEntTenantInfo(tenantId)

    }

    /**
     * Each block fires a request and then observes its LiveData with this activity as owner, so
     * results are only applied while the screen is active.
     */
    override fun refresh() {

        personalViewModel.requestAllCount(enterpriseId)
        personalViewModel.allCount.observe(this) {
            // Any missing count is shown as 0, e.g. a null blacklistCount displays "0".
            binding.header.textCredentialCount.text = (it.credentialCount ?: 0).toString()
            binding.header.textPersonCount.text = (it.personCount ?: 0).toString()
            binding.header.textProjectCount.text = (it.projectCount ?: 0).toString()
            binding.numGoodWx.text = (it.goodBehaviorCount ?: 0).toString()
            binding.numBadWx.text = (it.badBehaviorCount ?: 0).toString()
            binding.numBlackRecord.text = (it.blacklistCount ?: 0).toString()
            binding.numPromiseWx.text = (it.dishonestyPunishmentCount ?: 0).toString()
            // Only the exact string "1" shows the expiring badge; null or any other value hides
            // it.
            if (it.isExpireStatus == "1") {
                binding.header.expireStatus.setVisible()
                binding.header.expireStatus.text = "临期"
            } else {
                binding.header.expireStatus.setGone()
            }
        }

        personalViewModel.requestRecruitsInfo(enterpriseId)
        personalViewModel.recruitsInfo.observe(this) {
            //在招信息
            if (it == null) return@observe

            // A null result returns early, so the previous counts stay on screen.
            binding.myEntRecruitmentCertificateCount.text = it.certificateCount.toString()
            binding.myEntRecruitmentPostCount.text = it.jobCount.toString()
            binding.myEntRecruitmentLabourCount.text = it.workerCount.toString()
        }

        //企业信息
        personalViewModel.requestMyEntTenantInfo(tenantId)
        // A null tenant means no enterprise data: the screen closes and a toast asks for the
        // enterprise to be set up first.
        personalViewModel.tenant.observe(this) { tenant ->
            if (tenant == null) {
                finish()
                ToastUtils.showShort("请先在后台设置企业信息")
                return@observe
            }
            // The name and avatar are loaded as a bitmap through the shared circle-crop options.
            binding.header.nameTv.text = tenant.tenantName
            Glide.with(this)
                .asBitmap()
                .load(tenant.avatar ?: "")
                .apply(avatarOptions)
                .into(binding.header.imgAvatar)

            //显示标签

            if (tenant.authCertType?.isEmpty() == true) {
                //没有配置数据，使用默认标签
                binding.header.certiList.setGone()
                // Only an empty list selects the default tag text; a null list fails "== true" and
                // takes the else branch, showing the list and handing null to the adapter.
                binding.header.textTag.setVisible()
            } else {
                //有配置数据，动态展示
                binding.header.certiList.setVisible()
                binding.header.textTag.setGone()
                tagAdapter.setList(tenant.authCertType)
            }

            // Shown only when isSetUpPermission is true; false or null hides the row.
            binding.orgSettingBil.setVisibleOrGone(tenant.isSetUpPermission == true)

            if (tenant.isClaimAndCertifiedPermission == true && tenant.authStatus == "CERTIFIED" && !tenant.isClaim.booleanOrFalse()) {
                binding.header.statusTv.setGone()
            } else {
                binding.header.statusTv.setGone()
            }

            //认证状态
            if (tenant.isClaimAndCertifiedPermission == true) {
                // The certification row is shown only with claim-and-certify permission; its icon
                // and click behavior then depend on authStatus.
                binding.authStatusBil.visibility = View.VISIBLE
                // "UNCERTIFICATED" gets the uncertified icon, an arrow and a click handler; any
                // other status gets the certified icon and no arrow.
                if (tenant.authStatus == "UNCERTIFICATED") {
                    //点击跳转
                    binding.authStatusBil.setRightDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.mipmap.uncertification
                        )
                    )

                    binding.authStatusBil.setRightTextDrawable(
                        resources.getDrawable(R.drawable.baseline_arrow_forward_new)
                    )
                    // The lambda captures this emission's tenant, so isUnderWay is the value from
                    // the latest data this branch saw.
                    binding.authStatusBil.setOnClickListener {
                        if (it.hashCode() != ClickThrottle.lastHashCode
                            || System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L
                        ) {
                            ClickThrottle.lastHashCode = it.hashCode()
                            ClickThrottle.lastClickTime = System.currentTimeMillis()
                            // While certification is under way a tap only shows a toast; otherwise
                            // the tap is reported with tenantId and the certification page opens.
                            if (tenant.isUnderWay == true) {
                                ToastUtils.showShort("认证中请耐心等待")
                            } else {
                                enterpriseViewModel.setEnterpriseReportBury(tenantId)
                                // The token is read when tapped and sent in the URL together with
                                // id, tenantId and source=android.
                                SchemeRouter.open(
                                    this@MyEnterpriseInfoActivity,
                                    ApiUrls.certificationUrl() + "&id=$enterpriseId&tenantId=$tenantId&satoken=${WygUserManager.getInstanceLazy()
                                        .getToken()}&source=android"
                                )
                            }
                        }
                    }


                } else {
                    binding.authStatusBil.setRightDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.mipmap.certification
                        )
                    )
                    // Passing null clears the arrow left by an earlier uncertified state.
                    binding.authStatusBil.setRightTextDrawable(null)
                }
            } else {
                binding.authStatusBil.visibility = View.GONE
            }


            //企业设置
            binding.orgSettingBil.setOnClickListener {
                if (it.hashCode() != ClickThrottle.lastHashCode
                    || System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L
                ) {
                    ClickThrottle.lastHashCode = it.hashCode()
                    ClickThrottle.lastClickTime = System.currentTimeMillis()
                    // Admin only when createId is non-empty and equals the current user id; an
                    // empty createId is never admin, even if the user id is also empty.
                    val isAdmin = tenant.createId.isNotEmpty()
                            && tenant.createId == WygUserManager.getInstanceLazy().getUserId()
                    // Opens organisation settings with the enterprise id, the tenant's
                    // externalShow flag and the admin flag.
                    PersonalRoutes.OrgSetting.build(
                        enterpriseId,
                        tenant.externalShow,
                        isAdmin
                    ).navigation()
                }
            }
        }
    }
}
