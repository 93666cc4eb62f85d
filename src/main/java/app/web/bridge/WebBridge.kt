package app.web.bridge

import android.util.Log
import android.webkit.JavascriptInterface
import app.jump.SchemeRouter
import com.just.agentweb.AgentWeb
import com.quavano.module.manager.WygUserManager
import com.quavano.webview.WygWebViewActivity

/**
 * WebView 与原生通信桥接类
 *
 * 提供 JavaScript 与 Android 原生代码之间的交互接口
 * 使用 @JavascriptInterface 注解暴露方法给 JS 调用
 *
 * @param activity WebView 所在的 Activity 实例
 * @param agentWeb AgentWeb 实例，用于调用 JS 方法
 */
class WebBridge(var activity: WygWebViewActivity, var agentWeb: AgentWeb?) {

    /**
     * 获取用户 token 并发送给 H5 页面
     * 在主线程执行以确保 UI 操作安全
     */
    @JavascriptInterface
    fun readUserSaToken() {
        Log.e("TAG", "readUserSaToken")
        activity.runOnUiThread {
            sendUserSaToken()
        }
    }

    // 关闭 WebView Activity
    fun finishActivity() {
        activity.finish()
    }

    /**
     *  通过协议路由处理跳转
     */
    fun showMessage(message: String){
        SchemeRouter.open(activity, message)
    }

    /**
     * 通过 AgentWeb 调用 JS 方法发送用户 token
     */
    private fun sendUserSaToken() {
        agentWeb?.jsAccessEntrace?.quickCallJs("sendUserSaToken",WygUserManager.getInstanceLazy().getToken())
    }

    // 供 JS 调用，在主线程关闭当前页面
    @JavascriptInterface
    fun close(){
        activity.runOnUiThread {
            finishActivity()
        }
    }

    /**
     * @param message scheme 协议链接 跳转指定页面
     */
    @JavascriptInterface
    fun handle(message: String?) {
        message?.let {
            activity.runOnUiThread {
                showMessage(message)
            }
        }
    }
}
