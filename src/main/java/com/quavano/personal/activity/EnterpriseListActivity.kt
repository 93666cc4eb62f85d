/*
 * Shows the signed-in user's enterprises and routes each row action to a certification web page or
 * the enterprise info screen. onResume requests the list on every return to the foreground, and
 * the observer set up in refresh pushes each result into the adapter. mAdapter is assigned in
 * initView, so it must run before any list emission reaches that observer, or the lateinit access
 * throws. A second observer on the remaining-resource quota decides whether creating an enterprise
 * may open. showChooseDialog offers join and build links in a dropdown popup.
 */
package com.quavano.personal.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.quavano.module.base.BaseActivity
import com.quavano.module.manager.WygUserManager
import com.quavano.personal.R
import com.quavano.personal.adapter.EnterpriseTanentListAdapter
import com.quavano.personal.databinding.ActivityEnterpriseListBinding
import com.quavano.personal.viewmodel.EnterpriseViewModel
import com.quavano.personal.viewmodel.PersonalCenterViewModel
import app.routes.PersonalRoutes
import app.jump.SchemeRouter
import app.constants2.ApiUrls
import throttle.ClickThrottle

@Route(path = "/personal/enterprise")
class EnterpriseListActivity : BaseActivity() {
    private val enterpriseViewModel: EnterpriseViewModel by viewModels()
    lateinit var mAdapter:EnterpriseTanentListAdapter
    private val personalCenterViewModel: PersonalCenterViewModel by viewModels()
    private val resourceCodes = listOf("R202304070001") //资源编码
    private val enterpriseModel: com.quavano.enterprise.EnterpriseViewModel by viewModels()    //点击企业上报APP埋点
    lateinit var binding: ActivityEnterpriseListBinding

    override fun getLayoutId(): Int = R.layout.activity_enterprise_list

    override fun initView(rootView: View) {
       binding = ActivityEnterpriseListBinding.bind(rootView)
        binding.tbToolbar.titleTextView?.text = "企业管理"
        binding.tbToolbar.setNavigationOnClickListener {
            finish()
        }
        binding.list.layoutManager = LinearLayoutManager(this)
        mAdapter = EnterpriseTanentListAdapter()
        binding.list.adapter = mAdapter
        // Child clicks on the manage_tv view go through the certification rules below; a click on
        // any other child view opens the info page.
        mAdapter.setOnItemChildClickListener{ _, view, position ->

            when(view.id){
                R.id.manage_tv->{
                    // For a PERSON entry, only the UNCERTIFICATED status leads anywhere; any other
                    // status makes the click do nothing.
                    if (mAdapter.data[position].kind=="PERSON"){  //如果是个人企业
                        if ( mAdapter.data[position].authStatus=="UNCERTIFICATED"){   //未实名认证
                            enterpriseModel.setEnterpriseReportBury(mAdapter.data[position].tenantId)
                            // The token and source are appended with "&", so the base URL must
                            // already carry a query string.
                            SchemeRouter.open(this@EnterpriseListActivity, ApiUrls.personalCertifyUrl() + "&satoken=${WygUserManager.instance.token}&source=android")

                        }
                    }else{
                        // A non-person entry needs the permission flag; without it the user only
                        // sees a toast, whatever the auth status.
                        if (mAdapter.data[position].isClaimAndCertifiedPermission) {  //有权限

                            if ( mAdapter.data[position].authStatus=="UNCERTIFICATED"){   //未实名认证
                                enterpriseModel.setEnterpriseReportBury(mAdapter.data[position].tenantId)
                                SchemeRouter.open(this@EnterpriseListActivity, ApiUrls.enterpriseCertifyUrl() +
                                        "&id=" + mAdapter.data[position].id +//企业info表id
                                        "&tenantId="+mAdapter.data[position].tenantId +"&satoken=${WygUserManager.instance.token}&source=android")


                            }

                        }else{
                            ToastUtils.showShort("没有企业权限，请联系管理员处理")
                        }

                    }


                }
                else -> {
                    // The numeric id is passed as a string; if build returns null, the safe call
                    // skips navigation.
                    PersonalRoutes.EnterpriseInfoRoute.build(mAdapter.data[position].id.toString(),mAdapter.data[position].tenantId)?.navigation()
                }
            }
        }

    }

    override fun onPrepareData() {
        super.onPrepareData()
        setupImmersiveBar()
    }

    override fun onResume() {
        super.onResume()
        // Reloads with an empty argument each time the screen resumes, for example after a
        // certification page closes.
        enterpriseViewModel.requestEnterpriseInfo("")
    }

    override fun refresh() {
        enterpriseViewModel.enterpriseInfoList.observe(this) { enterpriseInfo ->
            mAdapter.setList(enterpriseInfo)
        }

        // Only the first entry counts. "无限制" passes as unlimited; otherwise the text is parsed, so
        // "3" opens the page and "0" shows the limit toast. An empty list also shows the toast,
        // and non-numeric text makes parseInt throw.
        personalCenterViewModel.resourcesRemain.observe(this) { resourceList ->
            if (resourceList.isNotEmpty() && (resourceList[0].remainQuantity=="无限制" || Integer.parseInt(resourceList[0].remainQuantity) > 0)
            ) {
                // The literal "null" id and tenantId mark a new enterprise rather than an existing
                // one.
                SchemeRouter.open(this, ApiUrls.enterpriseCertifyUrl() + "&id=null&tenantId=null&satoken=${WygUserManager.instance.token}&source=android")
            } else {
                ToastUtils.showShort("创建企业数已达上限")
            }
        }
    }
    //弹出选择框，关联业务和创建
    fun showChooseDialog(view:View){
        // The popup is inflated without a parent and is focusable, and each option dismisses it
        // after opening its link.
        val v = LayoutInflater.from(this).inflate(R.layout.dialog_choose_enterprise, null)
        val popupWindow = PopupWindow(v, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow.contentView = v
        val build = v.findViewById<TextView>(R.id.ep_build)
        val join = v.findViewById<TextView>(R.id.ep_join)

        // Repeated taps within 1000 ms are ignored, so one tap opens only one page.
        ClickThrottle.clickThrottle(join, 1000L) {
            SchemeRouter.open(this, ApiUrls.joinEnterpriseUrl())
            popupWindow.dismiss()
        }

        ClickThrottle.clickThrottle(build, 1000L) {
            SchemeRouter.open(this, ApiUrls.buildEnterpriseUrl() + "&satoken=${WygUserManager.instance.token}&source=android")
            popupWindow.dismiss()

        }
        // The popup is shown below the anchor view, offset 34 pixels downward.
        popupWindow.showAsDropDown(view,0,34)
    }

}
