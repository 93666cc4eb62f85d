/*
 * Builds a developer menu: initView stacks one-row sections into a single WygTableView, and each
 * row's click handler calls one private method of this class. Those methods open a URL or an HTML
 * string through SchemeRouter, navigate through route builders, start DebugRouteActivity with an
 * explicit intent, or launch a WeChat mini program, which also closes this screen. The four
 * environment switches write the connect-model preference, log out and relaunch the app. Sharing
 * opens ShareHelper's panel, whose callback feeds onSharePlatformSelected, and onActivityResult
 * passes results on to the Umeng share SDK.
 */
package com.quavano.sy.debug

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.jump.SchemeRouter
import app.prefs.AppPrefs
import app.routes.CircleRoutes
import app.routes.OaRoutes
import app.routes.Routes
import app.share.ShareHelper
import com.blankj.utilcode.util.AppUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.shareboard.SnsPlatform
import com.quavano.module.base.BaseActivity
import com.quavano.module.base.ConnectModel
import com.quavano.module.manager.WygUserManager
import com.quavano.share.ShareChannel
import com.quavano.sy.R
import com.quavano.sy.databinding.ActivityDebugToolBinding
import com.quavano.view.ued.WygTableView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// 开发测试工具
class DebugToolActivity : BaseActivity() {
    /**
     * initView later binds this same root view with ActivityDebugToolBinding, so this id and the
     * binding class must refer to the same layout.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_debug_tool
    }

    /**
     * Left empty: every row is fixed when initView runs, and nothing on this screen is loaded that
     * could be reloaded.
     */
    override fun refresh() {
    }

    override fun initView(rootView: View) {
        // bind wraps the already inflated root view rather than inflating a new one; only its
        // groupView container is used, at the very end.
        val binding = ActivityDebugToolBinding.bind(rootView)
        // One table holds every section; it is filled off-screen and added to the layout only
        // after all sections are attached.
        val groupView = WygTableView(this)

        // Each row gets its own section, so rows appear in the order of these attachTo calls; the
        // click parameter v is never used by any handler.
        WygTableView.createSection(this)
            .addItem(
                WygTableView.createItem(this).setTitle("分享").setIconFontRight(getString(R.string.iconfont_forward)).build(),
                View.OnClickListener { v: View? -> shareContent() })
            .attachTo(groupView)

        WygTableView.createSection(this)
            .addItem(WygTableView.createItem(this).setTitle("扫描二维码").setIconFontRight(getString(R.string.iconfont_forward)).build(),
                { v: View? -> openQrScanner() })
            .attachTo(groupView)

        WygTableView.createSection(this)
            .addItem(
                WygTableView.createItem(this).setTitle("H5交互测试页面").setIconFontRight(getString(R.string.iconfont_forward)).build(),
                { v: View? -> openH5InteractionTest() })
            .attachTo(groupView)

        WygTableView.createSection(this)
            .addItem(WygTableView.createItem(this).setTitle("跳转OA1测试").setIconFontRight(getString(R.string.iconfont_forward)).build(),
                { v: View? -> openOa1Test() })
            .attachTo(groupView)


        WygTableView.createSection(this)
            .addItem(WygTableView.createItem(this).setTitle("跳转OA2测试").setIconFontRight(getString(R.string.iconfont_forward)).build(),
                { v: View? -> openOa2Test() })
            .attachTo(groupView)

        WygTableView.createSection(this)
            .addItem(WygTableView.createItem(this).setTitle("云印测试").setIconFontRight(getString(R.string.iconfont_forward)).build(),
                { v: View? -> openCoworkingReserveTest() })
            .attachTo(groupView)
        WygTableView.createSection(this)
            .addItem(WygTableView.createItem(this).setTitle("h5下载测试").setIconFontRight(getString(R.string.iconfont_forward)).build(),
                { v: View? -> openChangeSignatoryTest() })
            .attachTo(groupView)
        WygTableView.createSection(this)
            .addItem(WygTableView.createItem(this).setTitle("考勤打卡").setIconFontRight(getString(R.string.iconfont_forward)).build(),
                { v: View? -> openAttendanceCheckIn() })
            .attachTo(groupView)
        WygTableView.createSection(this)
            .addItem(WygTableView.createItem(this).setTitle("圈子").setIconFontRight(getString(R.string.iconfont_forward)).build(),
                { v: View? -> openCommunity() })
            .attachTo(groupView)

        // This row's handler launches a WeChat mini program, and launchWxMiniProgram then finishes
        // this activity, so the menu closes after the tap.
        WygTableView.createSection(this)
            .addItem(WygTableView.createItem(this).setTitle("云印").setIconFontRight(getString(R.string.iconfont_forward)).build(),
                { v: View? -> openMiniProgram() })
            .attachTo(groupView)

        WygTableView.createSection(this)
            .addItem(WygTableView.createItem(this).setTitle("路由跳转").setIconFontRight(getString(R.string.iconfont_forward)).build(),
                { v: View? -> openRouteJumpTest() })
            .attachTo(groupView)

        WygTableView.createSection(this)
            .addItem(WygTableView.createItem(this).setTitle("h5唤起app测试").setIconFontRight(getString(R.string.iconfont_forward)).build(),
                { v: View? -> openH5AppLaunchTest() })
            .attachTo(groupView)
        WygTableView.createSection(this)
            .addItem(WygTableView.createItem(this).setTitle("切换到开发环境").setIconFontRight(getString(R.string.iconfont_forward)).build(),
                { v: View? -> switchToDevEnvironment() })
            .attachTo(groupView)

        WygTableView.createSection(this)
            .addItem(WygTableView.createItem(this).setTitle("切换到测试环境").setIconFontRight(getString(R.string.iconfont_forward)).build(),
                { v: View? -> switchToTestEnvironment() })
            .attachTo(groupView)

        WygTableView.createSection(this)
            .addItem(WygTableView.createItem(this).setTitle("切换到预发环境").setIconFontRight(getString(R.string.iconfont_forward)).build(),
                { v: View? -> switchToPreEnvironment() })
            .attachTo(groupView)

        WygTableView.createSection(this)
            .addItem(WygTableView.createItem(this).setTitle("切换到正式环境").setIconFontRight(getString(R.string.iconfont_forward)).build(),
                { v: View? -> switchToReleaseEnvironment() })
            .attachTo(groupView)

        // The container receives a single child, the whole table, with all sections already in
        // place.
        binding.groupView.addView(groupView)
    }

    /**
     * Besides returning true, this sets the left arrow to call finish() and sets the title, so
     * both take effect whenever the base class asks for the toolbar.
     */
    override fun hasToolbar(): Boolean {
        setLeftIcon(R.mipmap.im_toolbar_left_arrow, View.OnClickListener { v: View? -> finish() })
        setToolbarTitle(R.string.setting_debug_tool)
        return true
    }

    private fun openQrScanner() {
        // The route is built and navigated in one step; nothing from the scanner is read back on
        // this screen.
        Routes.QrCodeScanRoute.build().navigation()
    }

    // 交互测试
    private fun openH5InteractionTest() {
        // SchemeRouter.open receives raw HTML here instead of a URL; how that string is shown is
        // decided inside SchemeRouter.
        SchemeRouter.open(
            this@DebugToolActivity,
            H5InteractionTestHtml
        )
    }

    // 跳转OA1测试
    private fun openOa1Test() {
        // The two OA rows differ only in the route after the hash, openMenu here and invite in the
        // next method.
        SchemeRouter.open(
            this@DebugToolActivity,
            "https://portal-one.example/#/pages/worker/openMenu"
        )
    }

    // 跳转OA2测试
    private fun openOa2Test() {
        SchemeRouter.open(
            this@DebugToolActivity,
            "https://portal-one.example/#/pages/worker/invite"
        )
    }

    // 跳转云印测试
    private fun openCoworkingReserveTest() {
        SchemeRouter.open(
            this@DebugToolActivity,
            "https://booking.example"
        )
    }

    // 跳转h5测试
    private fun openChangeSignatoryTest() {
        // appKey and appPage travel as query parameters in the link itself, so the opened page
        // reads them from its URL.
        SchemeRouter.open(
            this@DebugToolActivity,
            "https://sign.example?appKey=project&appPage=changeSignatoryDetail"
        )
    }

    // 跳转考勤打卡
    private fun openAttendanceCheckIn() {
        OaRoutes.ClockIn.build().navigation()
    }

    // 跳转圈子
    private fun openCommunity() {
        // Opens the trend page for the logged-in user's id from WygUserManager; the null and false
        // arguments go to the route builder unchanged.
        CircleRoutes.UserTrendRoute.build(WygUserManager.getInstance().userId, null, false)
            .navigation()
    }

    // 跳转云印
    private fun openMiniProgram() {
        // The page path and the type value 0 go unchanged into the WeChat launch request; see
        // launchWxMiniProgram.
        launchWxMiniProgram("YOUR_MINI_PROGRAM_ID", "/pages/home/home", 0)
    }

    // 路由跳转
    private fun openRouteJumpTest() {
        // Plain explicit intent, unlike the other rows, which go through SchemeRouter or route
        // builders.
        startActivity(Intent(this@DebugToolActivity, DebugRouteActivity::class.java))
    }

    // h5唤起app测试
    private fun openH5AppLaunchTest() {
        SchemeRouter.open(
            this@DebugToolActivity,
            "https://portal-one.example/#/pages/invite-to-join/invite-to-join-enterprise/external-result"
        )
    }

    // 切换到开发环境
    private fun switchToDevEnvironment() {
        // Runs in lifecycleScope, so if the activity is destroyed during the one-second delay, the
        // coroutine is cancelled and AppUtils.relaunchApp is never called. The preference and the logout have
        // already taken effect by then.
        lifecycleScope.launch {
            // The setting is stored first, so the logout and anything triggered by AppUtils.relaunchApp already
            // see the new connect model. The other three switches follow the same order and differ
            // only in the enum value.
            AppPrefs.SettingsPrefs.connectModel = ConnectModel.DEV.name
            WygUserManager.getInstance().logout()
            delay(1000)
            // In the blankj AppUtils library, the true argument also kills the current process, so
            // in-memory state from the old environment does not carry over into the relaunched
            // app.
            AppUtils.relaunchApp(true)
        }
    }

    // 切换到测试环境
    private fun switchToTestEnvironment() {
        lifecycleScope.launch {
            // The stored value is the enum constant's name as a string, here "TEST", not the enum
            // itself.
            AppPrefs.SettingsPrefs.connectModel = ConnectModel.TEST.name
            WygUserManager.getInstance().logout()
            // delay suspends the coroutine without blocking the main thread, so the screen stays
            // responsive during the second before the relaunch.
            delay(1000)
            AppUtils.relaunchApp(true)
        }
    }

    // 切换到预发环境
    private fun switchToPreEnvironment() {
        lifecycleScope.launch {
            AppPrefs.SettingsPrefs.connectModel = ConnectModel.PRE.name
            WygUserManager.getInstance().logout()
            delay(1000)
            AppUtils.relaunchApp(true)
        }
    }

    // 切换到正式环境
    private fun switchToReleaseEnvironment() {
        lifecycleScope.launch {
            AppPrefs.SettingsPrefs.connectModel = ConnectModel.RELEASE.name
            WygUserManager.getInstance().logout()
            delay(1000)
            AppUtils.relaunchApp(true)
        }
    }

    // 分享
    private fun shareContent() {
        // The panel's callback hands over both the chosen platform and its media type;
        // onSharePlatformSelected picks a branch only from snsPlatform.mKeyword.
        ShareHelper.create(this).openSharePanel(ShareHelper.defaultShareTypes) { snsPlatform, type ->
            onSharePlatformSelected(
                snsPlatform, type
            )
        }
    }

    /**
     * 处理分享面板中选中的平台
     */
    protected fun onSharePlatformSelected(snsPlatform: SnsPlatform?, type: SHARE_MEDIA?) {
        // Branches compare keyword strings: WeChat entries against
        // SHARE_MEDIA.toSnsPlatform().mKeyword, and custom entries against ShareChannel names, so
        // a custom panel item must carry its enum name as its keyword. With a null platform the
        // safe call yields null, which does not equal any ShareChannel name.
        if (snsPlatform?.mKeyword == SHARE_MEDIA.WEIXIN.toSnsPlatform().mKeyword) {
            //选择微信分享
            ShareHelper.create(this).shareText(ShareChannel.WECHAT, "123")
        } else if (snsPlatform?.mKeyword == SHARE_MEDIA.WEIXIN_CIRCLE.toSnsPlatform().mKeyword) {
            //选择微信朋友圈分享
        } else if (snsPlatform?.mKeyword == ShareChannel.SOCIAL.name) {
            // 划成图片

        } else if (snsPlatform?.mKeyword == ShareChannel.MSG.name) {
            //聊天分享
        } else if (snsPlatform?.mKeyword == ShareChannel.PIC_DOWNLOAD.name) {
            // 下载到相册

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarding after the super call lets the Umeng share SDK receive the results of
        // activities it started from this screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 拉起小程序
     */
    fun launchWxMiniProgram(mpUserName: String, mpPath: String, mpType: Int) {
        // A new IWXAPI is created for every launch with the app id given here, and the request is
        // sent through it at once.
        val api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        val req = WXLaunchMiniProgram.Req()
        req.userName = mpUserName // 填写小程序原始id
        req.path = mpPath // 小程序页面路径
        // The mpType argument is passed straight to miniprogramType without any check.
        req.miniprogramType =
            mpType // 小程序版本类型
        api.sendReq(req)
        // The screen closes right after sendReq whatever that call returns, so the user is not
        // brought back to this menu.
        finish()
    }

    companion object {
        /**
         * A fixed HTML fragment with a heading, styled paragraphs, a link, an image, an ordered
         * list and a video tag, passed as-is to SchemeRouter by the H5 interaction row.
         */
        private val H5InteractionTestHtml =
            "<h1 style=\"text-align: center;\">测试</h1><p><span style=\"color: rgb(34, 34, 34); background-color: rgb(255, 255, 255);\">温馨提示 😀</span></p><p><span style=\"color: rgb(34, 34, 34); background-color: rgb(255, 255, 255);\">活动名称：APP拉新一期 </span></p><p><span style=\"color: rgb(34, 34, 34); background-color: rgb(255, 255, 255);\">活动时间：2024/04/15-2025/04/15 </span></p><p><span style=\"color: rgb(34, 34, 34); background-color: rgb(255, 255, 255);\">统计周期：2024/06/16 00:00:00-2024/06/17 00:00:00 </span></p><p><span style=\"color: rgb(34, 34, 34); background-color: rgb(255, 255, 255);\">活动注册页面PV：2人 </span></p><p><span style=\"color: rgb(34, 34, 34); background-color: rgb(255, 255, 255);\">新注册个人：0人 </span></p><p><span style=\"color: rgb(34, 34, 34); background-color: rgb(255, 255, 255);\">新注册个人已认证：0人 </span></p><p><span style=\"color: rgb(235, 144, 58); background-color: rgb(255, 255, 255); font-size: 24px;\">新入驻企业：0家 </span></p><p><span style=\"color: rgb(34, 34, 34); background-color: rgb(255, 255, 255);\"><s>新入驻资质企业：0家 </s></span></p><p><span style=\"color: rgb(34, 34, 34); background-color: rgb(255, 255, 255);\">新入驻企业完成认证数：0家 </span></p><p><span style=\"color: rgb(34, 34, 34); background-color: rgb(255, 255, 255);\"><em>个人已购买1年会员数：0人 </em></span></p><p><span style=\"color: rgb(34, 34, 34); background-color: rgb(255, 255, 255);\">企业已购买1年会员数：0人 </span></p><p><span style=\"color: rgb(34, 34, 34); background-color: rgb(255, 255, 255);\">待发放金额：0.00元</span></p><h3><span style=\"color: rgb(34, 34, 34); background-color: rgb(255, 169, 64);\"> </span><a href=\"https://site.example/app-im#/message?targetId=1660970401180913664&chatType=CHAT&privateGroupId=\" target=\"_blank\"><span style=\"background-color: rgb(255, 169, 64);\">示例平台</span></a><span style=\"background-color: rgb(255, 169, 64);\"> </span></h3><p><img src=\"https://media.example/MSG/20240617/%E5%BE%AE%E4%BF%A1%E5%9B%BE%E7%89%87_20221129113742_1718603271839.png\" alt=\"image\" data-href=\"https://media.example/MSG/20240617/%E5%BE%AE%E4%BF%A1%E5%9B%BE%E7%89%87_20221129113742_1718603271839.png\" style=\"\"/></p><ol><li><span style=\"color: rgb(136, 136, 136); background-color: rgb(255, 255, 255);\">你好。</span></li><li><span style=\"color: rgb(136, 136, 136); background-color: rgb(255, 255, 255);\">你加入示例企业的申请已通过，</span></li><li><span style=\"color: rgb(136, 136, 136); background-color: rgb(255, 255, 255);\">已成功加入该企业</span></li></ol><p><br></p><div data-w-e-type=\"video\" data-w-e-is-void>\n<video poster=\"https://media.example/MSG/20240617/8970daf1c42cc00cf922c8702e67f23b_1718603326639.mp4\" controls=\"true\" width=\"auto\" height=\"auto\"><source src=\"https://media.example/MSG/20240617/8970daf1c42cc00cf922c8702e67f23b_1718603326639.mp4\" type=\"video/mp4\"/></video>\n</div><p>不需要调这个接口的，直接你们直传oss就行，不需要经过后端</p>"
    }
}
