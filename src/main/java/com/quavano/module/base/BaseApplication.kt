/*
 * Stores itself as the process-wide application in onCreate, then starts preferences, utilcode,
 * network config, the router, session handling and the downloader in that order. The companion
 * accessors read that stored instance; all but getCurrentApplication throw IllegalStateException
 * when onCreate has not run yet.
 */
package com.quavano.module.base

import android.app.Application
import android.app.KeyguardManager
import android.content.Context
import app.common.NetworkConfig
import app.prefs.AppPrefs
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.quavano.module.util.FetchDownloadUtil
import com.tencent.bugly.crashreport.CrashReport
import device.DeviceInfoProvider
import session.SessionManager

/**
 * The application base: starts the preference store, the router and the file downloader, and keeps the instance for
 * code that has no context of its own.
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set before the initialisers, so code they call can already use instance or context.
        current = this
        AppPrefs.init(this)
        Utils.init(this)
        NetworkConfig.init(DeviceInfoProvider(this))
        ARouter.init(this)
        SessionManager.register(this)
        FetchDownloadUtil.instance.initialize(this)
    }

    /**
     * Crash reporting starts only once the privacy policy has been accepted.
     */
    fun initBugly() {
        CrashReport.initCrashReport(applicationContext)
    }

    /**
     * True while the lock screen is shown.
     */
    fun isKeyguardLocked(): Boolean =
        (getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isKeyguardLocked

    companion object {
        private var current: BaseApplication? = null

        /**
         * Renamed for Java so the property getters do not clash with the JvmStatic getInstance and
         * getContext functions.
         */
        @get:JvmName("instanceValue")
        val instance: BaseApplication
            get() = requireInstance()

        @get:JvmName("contextValue")
        val context: Context
            get() = requireInstance()

        @JvmStatic
        fun getInstance(): BaseApplication = requireInstance()

        fun requireInstance(): BaseApplication =
            current ?: throw IllegalStateException("BaseApplication is not created yet")

        /**
         * Returns null instead of throwing when onCreate has not run.
         */
        @JvmStatic
        fun getCurrentApplication(): Application? = current

        @JvmStatic
        fun getAppContext(): Context = requireInstance().applicationContext

        @JvmStatic
        fun getContext(): Context = requireInstance().applicationContext
    }
}
