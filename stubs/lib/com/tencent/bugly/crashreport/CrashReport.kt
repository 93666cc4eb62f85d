// Stand-in for Tencent Bugly crash reporting: not served, and it reports to a service that cannot be had here.
// Written from this app's call; starting it does nothing.
package com.tencent.bugly.crashreport

import android.content.Context

object CrashReport {
    @JvmStatic
    fun initCrashReport(context: Context) = Unit
}
