/*
 * Shows the signed-in person's profile screen: a header with the tenant name, avatar, certificate
 * tags and credential and project counts, plus a list of education entries that can be opened,
 * added or deleted through web pages. onPrepareData injects the tenantId and personId route
 * arguments, and initView binds the views and points click targets at web routes. refresh
 * registers LiveData observers on EnterpriseViewModel and sends its requests. Education is
 * requested again on every onResume, and educationList mirrors the adapter's data so that click
 * and delete handlers can index into it by adapter position.
 */
package com.quavano.personal.activity

import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import colors.ColorResolver
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.quavano.model.personal.EducationVo
import com.quavano.module.base.BaseActivity
import com.quavano.module.manager.WygUserManager
import com.quavano.personal.R
import com.quavano.personal.adapter.MyPersonInfoAdapter
import com.quavano.personal.databinding.ActivityMyPersonalInfoBinding
import com.quavano.personal.viewmodel.EnterpriseViewModel
import com.quavano.view.dialog.WygCommonDialog
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.click
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import com.quavano.workbench.TagPersonAdapter
import app.constants2.ApiUrls
import com.bumptech.glide.request.RequestOptions
import app.jump.SchemeRouter
import com.alibaba.android.arouter.launcher.ARouter
import app.routes.PersonalRoutes
import app.routes.Routes.WebViewRoute

/**
 * @description：我的个人信息
 */
@Route(path = "/personal/myPersonalInfoActivity")
class MyPersonalInfoActivity : BaseActivity() {
    /**
     * Scoped to this activity, and every observer in refresh reads its LiveData with this activity
     * as the lifecycle owner.
     */
    private val enterpriseViewModel by viewModels<EnterpriseViewModel>()
    /**
     * Created once and reused for every avatar load, so the image is always cropped to a circle.
     */
    private val circleCropOptions: RequestOptions = RequestOptions.circleCropTransform()

    /**
     * Filled by ARouter injection from the route extra of the same name; if the caller passes
     * none, it stays empty and that empty value is what the tenant request receives.
     */
    @JvmField
    @Autowired(name = "tenantId")
    var tenantId: String = ""

    /**
     * Sent with the count and education requests, and appended as the id parameter to the
     * credential and project URLs.
     */
    @JvmField
    @Autowired(name = "personId")
    var personId: String = ""

    /**
     * Replaced as a whole by the education observer; adapter positions from clicks and long
     * presses are read against it, so it must stay the same list given to myPersonInfoAdapter.
     */
    private var educationList: List<EducationVo> = listOf()
    private lateinit var binding: ActivityMyPersonalInfoBinding
    private lateinit var myPersonInfoAdapter: MyPersonInfoAdapter

    /**
     * Created in initView, and the tenant observer calls setList on it, so it must exist before
     * tenant data arrives.
     */
    private lateinit var tagAdapter: TagPersonAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_my_personal_info
    }

    /**
     * The inject call has to run before anything reads tenantId or personId; here it comes before
     * initView and onResume.
     */
    override fun onPrepareData() {
        super.onPrepareData()
        ARouter.getInstance().inject(this)
        ImmersionBar.with(this, false).run {
            transparentStatusBar()
            statusBarDarkFont(true)
            init()
        }
    }

    override fun initView(rootView: View) {
        this.binding = ActivityMyPersonalInfoBinding.bind(rootView)

        // The status bar is made transparent, so a top padding equal to its height keeps the
        // content below it.
        binding.rootLayout.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0)

        binding.tbToolbar.setNavigationOnClickListener {
            this.finish()
        }
        binding.tbToolbar.titleTextView?.text = "个人信息"

        binding.layoutFind.setTitleName("个人信息")
        binding.layoutFind.setVisible(false)

        binding.layoutFindTwo.setTitleName("教育经历")
        binding.layoutFindTwo.setVisible(false)

        binding.add.click {
           WebViewRoute.build(ApiUrls.educationUrl()).navigation()
        }

        binding.swipeLayout.run {
            layoutManager = LinearLayoutManager(this@MyPersonalInfoActivity)
            myPersonInfoAdapter = MyPersonInfoAdapter()
            adapter = myPersonInfoAdapter

            // Opens the web editor for the tapped entry by appending that entry's id to the
            // education URL.
            myPersonInfoAdapter.setOnItemClickListener { _, _, position ->

                WebViewRoute.build(ApiUrls.educationUrl() + "&id=" + educationList[position].id)
                    .navigation()
            }

            // Returning true consumes the long press, so a click is not also delivered.
            myPersonInfoAdapter.setOnItemLongClickListener { _, _, position ->

                WygCommonDialog.Builder(this@MyPersonalInfoActivity)
                    .setTitle("提示")
                    .setContent("确定要删除吗")
                    .setNegativeText("取消")
                    .setPositiveText("确定")
                    .setPositiveColor(ColorResolver.getColor(R.color.blue))
                    .setNegativeColor(ColorResolver.getColor(R.color.wyg_color_text_primary_dark))
                    .setButtonListener {
                        // it is the dialog's button result, and deleteEducation acts only when it
                        // is true, so cancelling leaves the list unchanged.
                        deleteEducation(position, it)
                    }
                    .create()
                    .show()
                true
            }
        }

        binding.myQualificationBil.click {
            PersonalRoutes.PersonalCenter.build().navigation()
        }

        //简历
        binding.myResumeBil.click {
            WebViewRoute.build(ApiUrls.resumeUrl()).navigation()
        }


        binding.header.run {
            llThree.setGone()
            textCredential.text = "执业注册信息"
            textPerson.text = "个人工程业绩"
            viewTwo.setGone()

            // Horizontal row of certificate tags; the cast holds because a LinearLayoutManager is
            // assigned on the line above.
            certiList.layoutManager = LinearLayoutManager(this@MyPersonalInfoActivity)
            (certiList.layoutManager as LinearLayoutManager).orientation = LinearLayoutManager.HORIZONTAL
            tagAdapter = TagPersonAdapter()
            certiList.adapter = tagAdapter
            llOne.click {
                WebViewRoute.build(ApiUrls.credentialUrl() + "&id=" + personId).navigation()
            }
            llTwo.click {
                WebViewRoute.build(ApiUrls.projectUrl() + "&id=" + personId).navigation()
            }
        }

    }


    /**
     * Runs each time the screen comes back to the front, for example after an edit in the web
     * page, so the list is fetched again.
     */
    override fun onResume() {
        super.onResume()

        enterpriseViewModel.requestEducation(personId)

    }

    /**
     * Each call sends the count and tenant requests and adds observers tied to this activity's
     * lifecycle.
     */
    override fun refresh() {
        enterpriseViewModel.requestPersonAllCount(personId)
        enterpriseViewModel.personAllCount.observe(this@MyPersonalInfoActivity) { t ->
            t?.run {
                // Only the value "1" shows the near-expiry badge; any other value hides it.
                if (isExpireStatus == "1") {
                    binding.header.expireStatus.setVisible()
                    binding.header.expireStatus.text = "临期"
                } else {
                    binding.header.expireStatus.setGone()
                }
                binding.header.textCredentialCount.text = credentialCount
                binding.header.textPersonCount.text = projectCount

            }
        }
        enterpriseViewModel.requestMyEntTenantInfo(tenantId)
        enterpriseViewModel.tenant.observe(this@MyPersonalInfoActivity) { t ->
            t.run {
                // If there is no tenant data, the screen closes and a toast asks the user to set
                // up company information first.
                if (t == null){
                    finish()
                    ToastUtils.showShort("请先在后台设置企业信息")
                    return@run
                }
                binding.header.nameTv.text = tenantName
                // A null avatar is loaded as an empty string, and the circular head image is shown
                // as the placeholder.
                com.bumptech.glide.Glide.with(this@MyPersonalInfoActivity).asBitmap().
                load(avatar ?: "")
                    .apply(circleCropOptions)
                    .placeholder(R.mipmap.base_bg_head_circle).into(binding.header.imgAvatar)

                // Only an empty list shows textTag; a null authCertType takes the else branch and
                // passes null to setList.
                if (authCertType?.isEmpty() == true) {
                    binding.header.certiList.setGone()
                    binding.header.textTag.setVisible()
                } else {
                    binding.header.certiList.setVisible()
                    binding.header.textTag.setGone()
                    tagAdapter.setList(authCertType)
                }

                // CERTIFIED and unclaimed hides statusTv, UNCERTIFICATED attaches a click that
                // opens the certification page with the user token and source, and a claimed
                // status also hides it. Any other status with isClaim false leaves the view as it
                // was.
                if (authStatus == "CERTIFIED" && !isClaim.booleanOrFalse()){
                    binding.header.statusTv.setGone()
                }else if (authStatus == "UNCERTIFICATED"){
                    binding.header.statusTv.setGone()
                    binding.header.statusTv.text = "去认证"
                    binding.header.statusTv.click {
                        SchemeRouter.open(this@MyPersonalInfoActivity,ApiUrls.certificationUrl() + "&satoken=" +
                                WygUserManager.getInstance().getToken() + "&source=android")
                    }
                }else if (isClaim.booleanOrFalse()){
                    binding.header.statusTv.setGone()
                }

                // The right icon reflects the certification status, and the certified branch
                // installs an empty click handler so that a listener set earlier no longer opens
                // the page.
                if (authStatus == "UNCERTIFICATED"){
                    binding.authStatusBil.setRightDrawable(ContextCompat.getDrawable(this@MyPersonalInfoActivity, R.mipmap.uncertification))
                    binding.authStatusBil.click {
                        SchemeRouter.open(this@MyPersonalInfoActivity,ApiUrls.certificationUrl() + "&satoken=" +
                                WygUserManager.getInstance().getToken() + "&source=android")
                    }
                }else{
                    binding.authStatusBil.setRightDrawable(ContextCompat.getDrawable(this@MyPersonalInfoActivity, R.mipmap.certification))
                    binding.authStatusBil.click {}
                }
            }
        }

        // A null list becomes an empty one, so the adapter is cleared instead of keeping entries
        // it already showed.
        enterpriseViewModel.educationLiveData.observe(this@MyPersonalInfoActivity) { mEducationList ->
            educationList = mEducationList ?: listOf()
            myPersonInfoAdapter.setList(educationList)
        }

        // Only a true result shows the toast and reloads education; false produces no message.
        enterpriseViewModel.deleteResultLiveData.observe(this) {
            if (it) {
                ToastUtils.showShort("删除成功")
                enterpriseViewModel.requestEducation(personId)
            }
        }
    }

    /**
     * position is the long-pressed adapter position, and it is looked up in educationList to get
     * the id passed to the view model.
     */
    private fun deleteEducation(position: Int, sure: Boolean) {
        if (sure) {
            enterpriseViewModel.deleteEducation(educationList[position].id)
        }
    }
}
