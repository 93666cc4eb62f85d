/*
 * Runs the startup screen, which holds the app until the user accepts the privacy terms and then
 * sends them either to the guide flow or to the main screen. The path is onCreate, then
 * showPrivacyDialogIfNeeded, then handleTaskRoot and the chained forwarding calls, ending in
 * redirectToAppMain. Two stored flags carry state between launches: agreePrivacy skips the dialog
 * after consent, and firstOpenApp picks the guide route only once. The activity finishes itself
 * only after the chosen route arrives.
 */
package com.quavano.sy

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.quavano.module.base.BaseApplication
import com.quavano.module.dialog.CommonDialog
import config.AppConfig
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.prefs.AppPrefs
import app.push2.JPushHelper
import routes.GuideRoutes
import app.routes.MainRoutes
import app.routes.Routes
import session.SessionManager

@Route(path = "/wyg/splash")
class SplashActivity : AppCompatActivity() {

    /**
     * Only a successful arrival finishes the splash, so a lost or interrupted route leaves this
     * screen open.
     */
    private val navigationCallback = object : NavigationCallback {
        override fun onFound(postcard: Postcard) = Unit
        override fun onLost(postcard: Postcard) = Unit
        override fun onInterrupt(postcard: Postcard) = Unit
        override fun onArrival(postcard: Postcard) = finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupImmersiveBar()
        setContentView(R.layout.activity_splash)
        showPrivacyDialogIfNeeded()
    }

    fun setupImmersiveBar() {
        ImmersionBar.with(this, false).apply {
            fullScreen(true)
            hideBar(BarHide.FLAG_HIDE_BAR)
            init()
        }
    }

    fun showPrivacyDialogIfNeeded() {
        if (AppPrefs.SettingsPrefs.agreePrivacy.not()) {
            // The dialog reports back through onPrivacyResult, where a null result means consent
            // and a string means one of the other dialog actions.
            CommonDialog<Any>(2, "") { result -> onPrivacyResult(result) }
                .show(supportFragmentManager, "Privacy")
        } else {
            handleTaskRoot()
        }
    }

    /**
     * Null stores consent before continuing, so later launches skip the dialog. Strings "0", "1"
     * and "2" refresh the current session if there is one or open one of the two web pages. Any
     * other value does nothing.
     */
    private fun onPrivacyResult(result: Any?) {
        when (result) {
            null -> {
                AppPrefs.SettingsPrefs.agreePrivacy = true
                handleTaskRoot()
            }

            is String -> when (result) {
                "0" -> SessionManager.current()?.refresh()
                "1" -> Routes.WebViewRoute.build(AppConfig.USER_AGREEMENT_URL).navigation()
                "2" -> Routes.WebViewRoute.build(AppConfig.PRIVACY_POLICY_URL).navigation()
            }
        }
    }

    /**
     * When this activity is not the root of its task, it finishes without routing anywhere.
     */
    fun handleTaskRoot() = if (isTaskRoot) goToNextStep() else finish()

    fun goToNextStep() {
        advanceFlow()
    }

    fun redirectToAppMain() {
        // 同意隐私政策后启动推送
        JPushHelper.initPush(applicationContext)
        // This check also clears the stored flag, so the guide branch runs once per stored true
        // value.
        if (consumeFirstLaunchFlag()) {
            // First launch: short delay before opening the guide flow
            lifecycleScope.launch {
                delay(1000L)
                // Bugly starts here only on the first-launch path, one second after the coroutine
                // begins.
                BaseApplication.getInstance().initBugly()
                GuideRoutes.buildPostcard().navigation(this@SplashActivity, navigationCallback)
            }
        } else {
            // Later launches open the main screen right away on the lifecycle scope
            lifecycleScope.launch {
                MainRoutes.MainActivityRoute.buildPostcard().navigation(this@SplashActivity, navigationCallback)
            }
        }
    }

    /**
     * Reads and clears the flag in one step. The first call after the flag is set returns true and
     * stores false, and every later call returns false.
     */
    fun consumeFirstLaunchFlag(): Boolean {
        val isFirst = AppPrefs.SettingsPrefs.firstOpenApp
        return if (isFirst) {
            AppPrefs.SettingsPrefs.firstOpenApp = false
            true
        } else {
            false
        }
    }

    fun advanceFlow() = launchMain()
    fun launchMain() = redirectToAppMain()
}
