/*
 * Settings screen that binds its layout, attaches the two throttled listeners and dispatches the
 * views passed to onMenuClick by view id to routes, dialogs or cache clearing. Account log-off
 * runs as a chain: the confirm dialog calls onLogOffConfirmed, which asks the view model to log
 * off. The logOffResult observed in refresh then leads to a local logout or a failure toast. A
 * "LOGOUT" string event on the main thread closes the screen.
 */
package com.quavano.personal.activity

import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.just.agentweb.AgentWebConfig
import com.quavano.module.base.BaseActivity
import com.quavano.module.dialog.CommonDialog
import com.quavano.module.manager.WygUserManager
import com.quavano.personal.R
import com.quavano.personal.databinding.ActivitySettingBinding
import com.quavano.personal.dialog.LogOutDialog
import com.quavano.personal.viewmodel.PersonalCenterViewModel
import app.routes.LoginRoute
import app.routes.PersonalRoutes
import app.routes.Routes
import app.jump.SchemeRouter
import app.common.NetworkConfig
import app.constants2.ApiUrls
import app.prefs.AppPrefs
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar

/**
 * 设置页面
 */
@Route(path = "/personal/setting")
class SettingActivity : BaseActivity() {

    /**
     * Assigned in initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivitySettingBinding
    /**
     * Scoped to this activity, so the same view model instance is kept across configuration
     * changes.
     */
    private val viewModel by viewModels<PersonalCenterViewModel>()

    override fun onPrepareData() {
        super.onPrepareData()
        setupImmersiveBar()
    }

    override fun initView(rootView: View) {
        binding = ActivitySettingBinding.bind(rootView)
        binding.tbToolbar.setNavigationOnClickListener { onBackClick(it) }
        // The prefix is joined without a space, e.g. "Version1.2.3".
        binding.aboutTv.setRightText("Version${AppUtils.getAppVersionName()}")
        binding.aboutTv.setLeftText(getString(R.string.about_app_name, resources.getString(R.string.app_name)))
        // Both rows use a 1000 ms window and share ClickThrottle state, so alternating between
        // them is never throttled.
        binding.privacySettingBil.setOnClickListener(PrivacyClickListener(binding.privacySettingBil, 1000L))
        binding.noticeBil.setOnClickListener(NoticeClickListener(binding.noticeBil, 1000L))
    }

    fun onMenuClick(view: View) {
        when (view.id) {
            R.id.my_info_bil -> {
                PersonalRoutes.PersonalCenter.build().navigation()
            }
            R.id.user_pro_bil -> {//用户协议
                Routes.WebViewRoute.build(NetworkConfig.appChannel).navigation()
            }
            R.id.privacy_pro_bil -> {
                Routes.WebViewRoute.build(NetworkConfig.appKey).navigation()
            }
            R.id.logout_tv -> {
                // Logout runs only when the dialog reports confirmation through onLogOut.
                LogOutDialog(object : LogOutDialog.LogOutListener {
                    override fun onLogOut() {
                        logOut()
                    }
                }).show(supportFragmentManager, "logOut")
            }
            R.id.about_tv -> {
                PersonalRoutes.AboutPage.build().navigation()
            }
            R.id.feedback_tv -> {//意见反馈
                SchemeRouter.open(this@SettingActivity, ApiUrls.feedbackUrl)
            }

            R.id.modify_password_bil -> {//修改密码
                LoginRoute.ForgetPwdRoute.buildPostcard("", true).navigation()
            }
            R.id.account_and_security -> {//账号安全
                SchemeRouter.open(this@SettingActivity, ApiUrls.accountSecurityUrl)
            }

            R.id.log_off_tv -> { // 注销账号
                // The dialog's result goes to onLogOffConfirmed, which only sends the request for
                // a null result.
                val dialog = CommonDialog<Any>(1, getString(R.string.log_off_account)) { onLogOffConfirmed(it) }
                // The content and confirm text are applied from the dialog's view-created
                // callback, after its views exist.
                dialog.setViewCreatedListener { configureLogOffDialog(dialog) }
                dialog.show(supportFragmentManager, "logOff")
            }
            R.id.item_clean_cache -> {
                // Clears AgentWeb's disk cache and all cookies before removing the per-user chat
                // drafts.
                AgentWebConfig.clearDiskCache(this@SettingActivity)
                AgentWebConfig.removeAllCookies()
                // The key is "chatDrafts" plus the user id; if any link in the chain is null, the
                // template produces "chatDraftsnull".
                AppPrefs.removeValue("chatDrafts${AppPrefs.UserPrefs.userInfo?.personalInfoVo?.userId}")
                ToastUtils.showShort("清除成功")
            }
        }

    }

    private fun configureLogOffDialog(dialog: CommonDialog<Any>) {
        Calendar.getInstance().add(Calendar.DAY_OF_MONTH, 15)
        dialog.setContent(getString(R.string.log_off_content))
        dialog.setConfirmText(R.string.personal_confirm)
    }

    override fun refresh() {
        // The observer is tied to this activity's lifecycle; each emitted value goes to
        // handleLogOffResult.
        viewModel.logOffResult.observe(this) { handleLogOffResult(it) }

    }

    private fun handleLogOffResult(logOff: Boolean) {
        LogUtils.e(className, "it is $logOff")
        // A successful log-off runs the same local logout as the logout dialog; failure only shows
        // a toast.
        if (logOff) logOut()
        else ToastUtils.showShort(getString(R.string.logoff_fail))
    }

    private fun logOut() {//登出
        // Clears the session through the user manager, then opens one-key login; if createPostcard
        // returns null, no navigation happens.
        WygUserManager.instanceLazy.logout()

        LoginRoute.OneKeyLoginRoute.createPostcard()?.navigation()
    }


    private fun onLogOffConfirmed(any: Any?) {
        // Any non-null result from the dialog is ignored.
        if (any == null) {
            viewModel.logOffAccount()
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    override fun getLayoutId(): Int = R.layout.activity_setting

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(logOut: String) {
        // Only the exact string "LOGOUT" closes the screen; any other String event is ignored.
        if (TextUtils.equals(logOut, "LOGOUT")) {
            finish()
        }

    }
}
