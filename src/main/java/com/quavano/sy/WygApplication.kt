/*
 * Registers activity lifecycle callbacks in the Hilt-enabled application class to count activities
 * that have started but not yet stopped. Each start adds one and each stop subtracts one, so zero
 * means no activity is currently started.
 */
package com.quavano.sy

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.quavano.module.base.BaseApplication
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(BaseApplication::class)
class WygApplication : Hilt_WygApplication() {

    /**
     * Only the lifecycle callbacks below change this value. Other code can read it but not set it.
     */
    var activityStartCount = 0
        private set

    /**
     * Resolves to this same application object, created under a lock on first read.
     */
    val instance: WygApplication by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        this@WygApplication
    }

    override fun onCreate() {
        super.onCreate()
        this.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {
                activityStartCount++
            }

            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {
                activityStartCount--
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
