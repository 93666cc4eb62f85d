/*
 * Checks whether WeChat is installed, opens an app store's detail page for a package, and starts a
 * WeChat mini program through the WeChat open SDK. The three functions keep no state and do not
 * call each other; SchemeDispatcher calls the install check first and then either launches the
 * mini program or sends the user to the store page for WeChat.
 */
package app.jump

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.quavano.module.R

object MiniProgramLauncher {


    fun isWeChatInstalled(context: Context): Boolean {
        val packageManager = context.packageManager
        return try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, so
            // the result depends only on whether this lookup throws.
            packageManager.getPackageInfo("com.tencent.mm", PackageManager.GET_META_DATA)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * 跳转到不同应用商店应用详情——跳转应用商店中应用详情页面
     * @param appPkg 需要跳转应用的包名
     * @param marketPkg 应用商店包名 , 如果为""则由系统弹出应用商店列表供用户选择,否则调转到目标市场的应用详情页面
     */
    fun openMarket(mContext: Context, appPkg: String, marketPkg: String = "") {
        try {
            if (TextUtils.isEmpty(appPkg)) return

            //markey://表示跳转应用商店，details？id= 表示应用的详情页，后面跟的是应用的包名
            val uri = Uri.parse("market://details?id=$appPkg")

            val intent = Intent(Intent.ACTION_VIEW, uri)
            // With an empty marketPkg the intent stays implicit, so the system lets the user pick
            // among installed stores.
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg)
            }
            // NEW_TASK lets this start from a non-Activity context, such as an application
            // context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mContext.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showShort(mContext.getString(R.string.system_have_no_market))
        }
    }

    fun launchMiniProgram(context: Context, mpUserName: String, mpPath: String, mpType: Int) {
        // A new API instance is created on every launch; nothing here keeps or reuses it.
        val iwxapi: IWXAPI = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID")

        val req = WXLaunchMiniProgram.Req()
        req.userName = mpUserName // 填小程序原始id
        req.path = mpPath //拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"
        req.miniprogramType = mpType // 可选0：正式版 1：测试版 2：体验版
        iwxapi.sendReq(req)
    }


}
