/*
 * Hosts a bottom navigation bar that drives a Navigation controller, and is opened through the
 * router path below. onCreate reads the "changeTab" extra, inflates the layout, installs the
 * toolbar and back button, and paints the status and navigation bars white with dark status text.
 * It then links the action bar and bottom bar to the nav controller. Only after that does it
 * optionally switch to the second tab.
 */
package com.quavano.oa.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.navigation.NavigationBarView
import com.gyf.immersionbar.ImmersionBar
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.quavano.oa.R
import com.quavano.oa.databinding.ActivityOatrackBinding

@Route(path = "/oa/clockInTrajectory")
class OATrackActivity : AppCompatActivity() {

    // 要切换到的标签页，为 "record" 时选中记录页面
    var changeTab: String = ""

    lateinit var binding: ActivityOatrackBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra becomes an empty string, so the later comparison never deals with null.
        changeTab = intent.getStringExtra("changeTab") ?: ""
        binding = ActivityOatrackBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        binding.backLayout.setOnClickListener {
            finish()
            // The click is reported to analytics after finish() has been called.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // 设置沉浸式状态栏
        ImmersionBar.with(this, false)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .init()

        val navView: NavigationBarView = binding.navView
        // With a null tint list, the menu icons keep their own drawable colors.
        navView.itemIconTintList = null

        val navController =
            findNavController(R.id.nav_host_fragment_activity_oatrack)
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        val appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.navigation_home, R.id.navigation_dashboard
            )
        )
        // Both IDs count as top-level destinations, so neither shows an up arrow in the action
        // bar.
        setupActionBarWithNavController(navController, appBarConfiguration)
        navView.setupWithNavController(navController)

        // 跳转到记录页面
        if (changeTab == "record") {
            // This runs after setupWithNavController so that selecting the item also navigates the
            // controller. Index 1 is the second menu item.
            navView.selectedItemId = navView.menu.getItem(1).itemId
        }
    }
}
