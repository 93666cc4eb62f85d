/*
 * Shows two rows that each open the mask-list route, one with argument 1 and the other with 2,
 * plus a toolbar whose navigation button closes the screen. Both row handlers share
 * ClickThrottle's global last-view hash and last-click time, so one throttle state covers both
 * rows. onPrepareData runs ARouter injection and sets the status and navigation bar colours.
 */
package com.quavano.im.chat.settings

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.quavano.im.R
import com.quavano.im.databinding.ImActivityDynamicPermissionBinding
import com.quavano.module.base.BaseActivity
import com.alibaba.android.arouter.launcher.ARouter
import app.routes.ImRoutes
import throttle.ClickThrottle

/**
 * 动态设置
 */
@Route(path = "/im/imDynamicPermissionActivity")
class DynamicPermissionActivity : BaseActivity() {

    private lateinit var binding: ImActivityDynamicPermissionBinding

    override fun initView(rootView: View) {
        binding = ImActivityDynamicPermissionBinding.bind(rootView)
    }

    override fun getLayoutId(): Int {
        return R.layout.im_activity_dynamic_permission
    }

    override fun refresh() {
        // Trace: a tap at t=0, when a different view was last recorded, navigates and stores this
        // view's hash. A second tap at t=600 ms is dropped, because 600 is not over 1000. A tap at
        // t=1200 navigates and resets the time. Tapping the other row in between navigates at
        // once, because the hash differs.
        val itemMaskList = binding.maskListItem
        itemMaskList.setOnClickListener {
            // 防止重复点击：同一视图 1000ms 内只响应一次
            if (itemMaskList.hashCode() != ClickThrottle.lastViewHash) {
                ClickThrottle.lastViewHash = itemMaskList.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                ImRoutes.MaskListRoute.buildPostcard(1).navigation()
            } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L) {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                ImRoutes.MaskListRoute.buildPostcard(1).navigation()
            }
        }
        // Uses the same throttle and shared state as the row above but passes 2 to the route.
        val itemNotSeeMyDynamic = binding.notSeeMyDynamicItem
        itemNotSeeMyDynamic.setOnClickListener {
            // 防止重复点击：同一视图 1000ms 内只响应一次
            if (itemNotSeeMyDynamic.hashCode() != ClickThrottle.lastViewHash) {
                ClickThrottle.lastViewHash = itemNotSeeMyDynamic.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                ImRoutes.MaskListRoute.buildPostcard(2).navigation()
            } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L) {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                ImRoutes.MaskListRoute.buildPostcard(2).navigation()
            }
        }
        binding.toolbar.setNavigationOnClickListener {
            onBackClick(it)
        }
    }

    override fun onPrepareData() {
        super.onPrepareData()
        ARouter.getInstance().inject(this)

        // 初始化沉浸式
        ImmersionBar.with(this, false).apply {
            fitsSystemWindows(true)
            statusBarColor(com.quavano.module.R.color.wyg_color_page_bg)
            statusBarDarkFont(true)
            navigationBarColor(com.quavano.module.R.color.white)
            init()
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }
}
