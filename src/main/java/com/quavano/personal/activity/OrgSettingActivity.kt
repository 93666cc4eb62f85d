/*
 * Shows the organization settings screen with a switch that sends the external-show status for
 * orgId to PersonalCenterViewModel, and a logout entry whose visibility follows isCreate. The
 * route arguments orgId, externalShow and isCreate come from ARouter injection and must be set
 * before initView reads them; otherwise the defaults false, false and empty are used. Tapping
 * logout goes through a throttled listener that only opens a tip dialog saying the action is
 * supported on the PC web version.
 */
package com.quavano.personal.activity

import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.quavano.module.base.BaseActivity
import com.quavano.module.dialog.TipDialog
import com.quavano.personal.R
import com.quavano.personal.databinding.ActivityOrgSettingBinding
import com.quavano.personal.viewmodel.PersonalCenterViewModel
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.setVisibleOrGone
import throttle.ClickThrottle
import kotlin.jvm.JvmField
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/personal/orgSetting")
class OrgSettingActivity : BaseActivity() {

    lateinit var binding: ActivityOrgSettingBinding
    private val viewModel: PersonalCenterViewModel by viewModels()

    @JvmField
    @Autowired(name = "externalShow")
    var externalShow:Boolean= false

    @JvmField
    @Autowired(name = "isCreate")
    var isCreate:Boolean= false

    @JvmField
    @Autowired(name = "orgId")
    var orgId:String= ""

    override fun release2() {
        super.release2()
        // Copies the intent extras into the @Autowired fields through the generated injector
        // class.
        ARouter.getInstance().inject(this)
    }

    /**
     * Builds a one-button TipDialog: the positive button dismisses it and then runs callback,
     * while the dismiss handler does nothing.
     */
    private fun showDialog(content: String, showLogo: Boolean, callback: () -> Unit) {
        val tipDialog = TipDialog()
        with(tipDialog) {
            setFragmentManager(supportFragmentManager)
            setContent(content)
            setShowLogo(showLogo)//设置是否显示logo
            setPositiveButtonTitle("知道了")
            setCanceledOnTouchOutside(true)
            setDismissMethod {
            }
            setPositiveButtonMethod { _, _ ->
                this.dismiss()
                callback.invoke()
            }
            show()
        }
    }

    override fun initView(rootView: View) {
        binding = ActivityOrgSettingBinding.bind(rootView)
        binding.tbToolbar.setNavigationOnClickListener { finish() }
        // externalShow is passed as the switch's first argument, and each toggle sends the new
        // checked state for the current orgId to the view model.
        binding.itemShowFramework.setSwitchListener(externalShow.booleanOrFalse()) {compoundButton, b ->
            viewModel.updateExternalShowStatus(orgId,b)
        }
        binding.logoutTv.setVisibleOrGone(isCreate)
        binding.logoutTv.setOnClickListener(ThrottledClickListener(binding.logoutTv, 1000,this));
    }

    // 防重复点击：同一控件在 delayMs 内的重复点击被忽略
    class ThrottledClickListener(private val target: View, private val delayMs: Long,private val activity: OrgSettingActivity) : View.OnClickListener {


        override fun onClick(view: View?) {
            // The throttle state lives in the shared ClickThrottle object, so a click on a view
            // other than the last clicked one shows the dialog at once. A repeat on the same view
            // needs more than delayMs since the last accepted click: with 1000 ms, a second tap at
            // 800 ms is dropped and one at 1200 ms shows the dialog.
            if (target.hashCode() != ClickThrottle.lastClickViewHash) {
                ClickThrottle.lastClickViewHash = target.hashCode();
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                activity.showDialog("该功能目前只支持PC端操作，请登录PC网页版进入【全部应用-经营管理-资质管理-企业资质管理】操作解散企业",false
                ){

                }
            } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > delayMs) {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                activity.showDialog("该功能目前只支持PC端操作，请登录PC网页版进入【全部应用-经营管理-资质管理-企业资质管理】操作解散企业",false
                ){

                }
            }
        }
    }

    override fun onPrepareData() {
        super.onPrepareData()
        setupImmersiveBar()
    }

    override fun getLayoutId(): Int = R.layout.activity_org_setting

    override fun refresh() {
        viewModel.updateNewPersonInfoResult.observe(this) {
            // 结果在此页面无需处理
        }
    }

}
