/*
 * Debug screen listing fixed route shortcuts plus one free-text entry. Every row is its own
 * WygTableView section attached to one table. That table is added to groupView from the binding.
 * Each tap passes a path string to SchemeRouter.open, which handles both web URLs and appscheme
 * URIs.
 */
package com.quavano.sy.debug

import android.annotation.SuppressLint
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.quavano.module.base.BaseActivity
import com.quavano.sy.R
import com.quavano.sy.databinding.ActivityDebugRouteBinding
import com.quavano.view.ued.WygTableView
import app.jump.SchemeRouter

class DebugRouteActivity : BaseActivity() {

    /**
     * Called as a query, but it also sets the back icon and title as a side effect. The back icon
     * calls finish. Returning true keeps the toolbar shown.
     */
    override fun hasToolbar(): Boolean {
        setLeftIcon(R.mipmap.im_toolbar_left_arrow) { onBackClick() }
        setToolbarTitle(R.string.setting_debug_tool)
        return true
    }
    
    override fun getLayoutId(): Int {
        return R.layout.activity_debug_route
    }


    @SuppressLint("CheckResult")
    override fun initView(rootView: View) {
        // The binding comes from the root view already inflated from getLayoutId, rather than from
        // inflating a new one.
        val viewBinding = ActivityDebugRouteBinding.bind(rootView)
        val debugRouteView = WygTableView(this)
        // The first row does not carry a fixed URL. It reads whatever path is typed into edtPath
        // when it is tapped.
        WygTableView
            .createSection(this)
            .addItem(
                WygTableView.createItemBuilder(this)
                    .setTitle("跳转指定页面")
                    .setIconFontRight(getString(R.string.iconfont_forward))
                    .build(),
                {
                    onCustomRouteClick(viewBinding)
                }
            )
            .attachTo(debugRouteView)

        // 添加各种路由项
        addRouteItem(debugRouteView, "我的简历", "https://personage-market-app.example/#/pages/myResume/index")
        // Rows are attached in call order, so this list sets the on-screen order of the shortcuts.
        addRouteItem(debugRouteView, "证书市场", "https://personage-market-app.example/#/pages/markets/ceficationMarket")
        addRouteItem(debugRouteView, "岗位市场", "https://personage-market-app.example/#/pages/markets/jobMarket")
        addRouteItem(debugRouteView, "劳务市场", "https://personage-market-app.example/#/pages/markets/workMarket")
        addRouteItem(debugRouteView, "考勤打卡", "appscheme://oa/clockIn")
        addRouteItem(debugRouteView, "登录", "appscheme://login/loginPage")
        addRouteItem(debugRouteView, "近期待办", "appscheme://workbenches/waitToDo?countBusinessSubsetCode=oa&businessSubsetCode=oa_regular_apply")
        addRouteItem(debugRouteView, "会话页", "appscheme://im/chatActivity")
        addRouteItem(debugRouteView, "会话页1", "appscheme://im/chatActivity1")
        addRouteItem(debugRouteView, "创建企业", "appscheme://enterprise/create?source=h5")
        addRouteItem(debugRouteView, "加入企业", "appscheme://enterprise/join")

        // The table is built fully off-screen and only joins the layout at this point.
        viewBinding.groupView.addView(debugRouteView)
    }

    /**
     * The builder chain returns values that are not used, which is why the result-use lint check
     * is suppressed.
     */
    @SuppressLint("CheckResult")
    fun addRouteItem(debugRouteView: WygTableView, title: String, url: String) {
        WygTableView
            .createSection(this)
            .addItem(
                WygTableView.createItemBuilder(this)
                    .setTitle(title)
                    .setIconFontRight(getString(R.string.iconfont_forward))
                    .build(),
                {
                    navigateToPath(url)
                }
            )
            .attachTo(debugRouteView)

    }

    private fun navigateToPath(path: String) {
        SchemeRouter.open(this, path)
    }

    private fun onCustomRouteClick(viewBinding: ActivityDebugRouteBinding) {
        val path = viewBinding.edtPath.getEditText().text.toString()
        // Only an empty string is rejected. Whitespace or a malformed path still goes to
        // SchemeRouter unchanged.
        if (path.isEmpty()) {
            ToastUtils.showShort("跳转路由不能为空")
            return
        }
        SchemeRouter.open(this, path)
    }

    private fun onBackClick() {
        finish()
    }

    override fun refresh() {
    }

}
