/*
 * Bridges an H5 page and the native app: the page calls callMobilePhoneApp with a JSON string,
 * which is checked and then handed to dispatchMessage on the main thread. dispatchMessage reads
 * the "function" value and does one of three things: it answers the page through callJsByPhone on
 * agentWeb, it posts a WebBusMessage on CallEventReporter for other listeners, or it does both.
 * Location requests are gated by the canRequestLocation switch and by a one-second throttle kept
 * in lastCallTime. Unknown function keys and malformed messages are reported as FUN_ERROR bus
 * events, not as replies to the page.
 */
package com.quavano.module.webview

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.webkit.JavascriptInterface
import app.webbridge.MapNavigator
import app.webbridge.WebBusMessage
import app.webbridge.callJsByPhone
import app.webbridge.resultJson
import app.webbridge.successJson
import app.webbridge.tokenJson
import app.webbridge.toH5Message
import app.webbridge.toLocationJson
import app.routes.LoginRoute
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.just.agentweb.AgentWeb
import com.quavano.model.webview.WygLocation
import com.quavano.model.webview.WygWebData
import com.quavano.module.manager.WygUserManager
import events.CallEventReporter

/**
 * h5调用手机方法的一个桥
 */
class MobilePhoneAppInterface(private val context: Context, private val agentWeb: AgentWeb) {
    private val logTag = "webview"
    /**
     * JavascriptInterface methods are invoked on a WebView background thread, so this handler
     * moves dispatching onto the main looper, where navigation, bus posts and calls back into the
     * WebView take place.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Millisecond timestamp of the previous isCalledTooFrequently call. Starting at 0 makes the
     * first gap huge, so the first check reports "not too frequent".
     */
    private var lastCallTime: Long = 0

    companion object {
        /**
         * 获取分享信息
         */
        const val GET_SHARE_INFO = "getShareInfo"

        /**
         * Expects a message that callMobilePhoneApp has already confirmed to be a JSON object, and
         * runs on the main thread. The chain compares the function key with fixed strings, so at
         * most one branch runs. Branches that need a payload first check that "data" is a
         * JSONObject and do nothing at all when it is not.
         */
        private fun dispatchMessage(message: String, mpai: MobilePhoneAppInterface) {
            val jsonObject: JSONObject = JSON.parseObject(message)
            // The value is typed Any?, so == uses equals and only a matching String selects a
            // branch. A missing key gives null and ends in the error branch.
            val functionKey = jsonObject["function"]
            if (functionKey == "FUN_GET_TOKEN") {
                // The reply reuses the request's function key so the page can match the token
                // answer to its call.
                callJsByPhone(
                    mpai.agentWeb,
                    toH5Message(WygWebData(), "FUN_GET_TOKEN", tokenJson())
                )
            } else if (functionKey == "FUN_NODITY_HIDE_SWITCH_ENT") {
                CallEventReporter.getDefault()
                    .post(
                        WebBusMessage<Any?>("FUN_NODITY_HIDE_SWITCH_ENT")
                    )
            } else if (functionKey == "FUN_NODITY_SHOW_SWITCH_ENT") {
                CallEventReporter.getDefault()
                    .post(
                        WebBusMessage<Any?>("FUN_NODITY_SHOW_SWITCH_ENT")
                    )
            } else if (functionKey == "FUN_JUMP_LOGOUT") {
                //退出登录
                WygUserManager.getInstanceLazy().logout()
                // createPostcard may return null, in which case no navigation happens. The user is
                // still logged out and the page still gets a success reply.
                val logoutPage: Postcard? = LoginRoute.OneKeyLoginRoute.createPostcard()
                logoutPage?.navigation()
                callJsByPhone(
                    mpai.agentWeb,
                    toH5Message(WygWebData(), "FUN_JUMP_LOGOUT", successJson())
                )
            } else if (functionKey == "FUN_IS_OPEN_LOCATION_PERMISSION") {
                //是否开启了定位权限
                val isTrue = AmapLocationUtils.getLazyInstance().hasAllPermissions()
                // The permission check result is wrapped by resultJson and sent back under the
                // same key.
                callJsByPhone(
                    mpai.agentWeb,
                    toH5Message(WygWebData(), "FUN_IS_OPEN_LOCATION_PERMISSION", resultJson(isTrue))
                )
            } else if (functionKey == "FUN_GET_LOCAL_POSITION") {
                //获取当前位置
                if (mpai.shouldRequestLocation()) {
                    // When shouldRequestLocation is false nothing is requested and the page gets
                    // no reply. Otherwise the callback forwards the result to sendLocation.
                    AmapLocationUtils.getLazyInstance()
                        .requestLocation(mpai.context) { location -> // 发送回执
                            mpai.sendLocation(location)
                        }
                }
            } else if (functionKey == "FUN_MAP_NAVIGATION") {
                //地图导航
                val dataName = "data"
                if (jsonObject[dataName] is JSONObject) {
                    // Addresses go through String.valueOf, so a missing address key is passed as
                    // the text "null". Coordinates are read with getDouble.
                    val data = jsonObject[dataName] as JSONObject?
                    MapNavigator
                        .startNavigation(
                            java.lang.String.valueOf(data!!["startAddress"]),
                            data.getDouble("startLatitude"),
                            data.getDouble("startLongitude"),
                            java.lang.String.valueOf(data!!["endAddress"]),
                            data.getDouble("endLatitude"),
                            data.getDouble("endLongitude")
                        )
                }
            } else if (functionKey == "FUN_USE_CAMERA_PHOTO") {
                //拍照
                val dataName = "data"
                // Only the selectNum integer from the payload is posted, not the whole data
                // object.
                if (jsonObject[dataName] is JSONObject) {
                    val data = jsonObject[dataName] as JSONObject?

                    CallEventReporter.getDefault()
                        .post(
                            WebBusMessage(
                                "FUN_USE_CAMERA_PHOTO", data!!.getInteger("selectNum")
                            )
                        )
                }

            } else if (functionKey == "FUN_SAVE_TO_ALBUM") {
                //保存到相册
                val dataName = "data"
                if (jsonObject[dataName] is JSONObject) {
                    // Only the base64Image string is forwarded, and only when the payload is
                    // non-null.
                    val data = jsonObject[dataName] as JSONObject?
                    if (data != null) {
                        CallEventReporter.getDefault()
                            .post(
                                WebBusMessage(
                                    "FUN_SAVE_TO_ALBUM",
                                    data.getString("base64Image")
                                )
                            )
                    }
                }

            } else if (functionKey == "FUN_PUSH") {
                //推
                val dataName = "data"
                if (jsonObject[dataName] is JSONObject) {
                    // The whole data object is forwarded unchanged for listeners to interpret.
                    val data = jsonObject[dataName] as JSONObject?
                    CallEventReporter.getDefault()
                        .post(WebBusMessage("FUN_PUSH", data))
                }
            } else if (functionKey == "FUN_SHOW_NAV") {
                //显示原生导航
                CallEventReporter.getDefault()
                    .post(WebBusMessage<Any?>("FUN_SHOW_NAV"))
            } else if (functionKey == "FUN_CLOSE") {
                //退出当前页面
                CallEventReporter.getDefault()
                    .post(WebBusMessage<Any?>("FUN_CLOSE"))
            } else if (functionKey == "FUN_BACK") {
                //返回上一页
                CallEventReporter.getDefault()
                    .post(WebBusMessage<Any?>("FUN_BACK"))
            } else if (functionKey == "FUN_MODAL_DISMISS") {
                //关闭模态窗口
                CallEventReporter.getDefault()
                    .post(
                        WebBusMessage<Any?>(
                            "FUN_MODAL_DISMISS"
                        )
                    )
            } else if (functionKey == "FUN_HIDE_NAV") {
                // Posted with no payload, like the other plain UI commands above.
                CallEventReporter.getDefault()
                    .post(WebBusMessage<Any?>("FUN_HIDE_NAV"))
            } else if (functionKey == "FUN_SET_TITLE") {
                val dataName = "data"
                if (jsonObject[dataName] is JSONObject) {
                    // Only the title string from the payload is posted.
                    val data = jsonObject[dataName] as JSONObject?
                    CallEventReporter.getDefault()
                        .post(
                            WebBusMessage(
                                "FUN_SET_TITLE", data!!.getString("title")
                            )
                        )
                }
            } else if (functionKey == "FUN_SWITCH_ENT") {
                val dataName = "data"
                if (jsonObject[dataName] is JSONObject) {
                    // Only the tenantId string is posted.
                    val data = jsonObject[dataName] as JSONObject?
                    CallEventReporter.getDefault()
                        .post(
                            WebBusMessage(
                                "FUN_SWITCH_ENT", data!!.getString("tenantId")
                            )
                        )
                }
            } else if (functionKey == "FUN_SWITCH_ENTERPRISE_SHEET") {
                CallEventReporter.getDefault()
                    .post(
                        WebBusMessage<Any?>(
                            "FUN_SWITCH_ENTERPRISE_SHEET"
                        )
                    )
            } else if (functionKey == "FUN_SHARE") {
                val dataName = "data"
                if (jsonObject[dataName] is JSONObject) {
                    // The full share payload is forwarded as a JSONObject.
                    val data = jsonObject[dataName] as JSONObject?
                    CallEventReporter.getDefault()
                        .post(WebBusMessage("FUN_SHARE", data))
                }
            } else if (functionKey == "FUN_FACE") {
                val dataName = "data"
                if (jsonObject[dataName] is JSONObject) {
                    val data = jsonObject[dataName] as JSONObject?
                    CallEventReporter.getDefault()
                        .post(WebBusMessage("FUN_FACE", data))
                }
            } else if (functionKey == "FUN_FACE_ONLY") {
                val dataName = "data"
                if (jsonObject[dataName] is JSONObject) {
                    val data = jsonObject[dataName] as JSONObject?
                    CallEventReporter.getDefault()
                        .post(WebBusMessage("FUN_FACE_ONLY", data))
                }
            } else if (functionKey == "FUN_WX_AUTH") {
                Log.e(mpai.logTag, "callMobilePhoneApp: 11111111", null)
                // The payload is an empty string rather than null.
                CallEventReporter.getDefault().post(
                    WebBusMessage("FUN_WX_AUTH", "")
                )
            } else if (functionKey == "FUN_SHOW_AMAP_POI") {
                //显示高德poi
                val dataName = "data"
                if (jsonObject[dataName] is JSONObject) {
                    // This branch keeps data typed Any? without a cast. The is-check above still
                    // guarantees it is a JSONObject at runtime.
                    val data = jsonObject[dataName]
                    CallEventReporter.getDefault()
                        .post(
                            WebBusMessage(
                                "FUN_SHOW_AMAP_POI", data
                            )
                        )
                }
            } else if (functionKey == "FUN_MAP_NAVIGATION_NEW") {
                //新地图导航
                val dataName = "data"
                if (jsonObject[dataName] is JSONObject) {
                    // Same as the POI branch: the checked object is posted as Any?.
                    val data = jsonObject[dataName]
                    CallEventReporter.getDefault()
                        .post(
                            WebBusMessage(
                                "FUN_MAP_NAVIGATION_NEW", data
                            )
                        )
                }
            } else if (functionKey == "FUN_APPROVE_CENTER") {
                //审批中心
                CallEventReporter.getDefault()
                    .post(WebBusMessage<Any?>("FUN_APPROVE_CENTER"))
            } else if (functionKey == "FUN_DOWNLOAD_FILE") {
                //下载文件
                val dataName = "data"
                if (jsonObject[dataName] is JSONObject) {
                    // The download payload is forwarded untouched.
                    val data = jsonObject[dataName]
                    CallEventReporter.getDefault()
                        .post(
                            WebBusMessage(
                                "FUN_DOWNLOAD_FILE", data
                            )
                        )
                }
            } else if (functionKey == "FUN_FILE_PREVIEW") {
                //文件预览
                val dataName = "data"
                if (jsonObject[dataName] is JSONObject) {
                    // The preview payload is forwarded untouched.
                    val data = jsonObject[dataName]
                    CallEventReporter.getDefault()
                        .post(
                            WebBusMessage(
                                "FUN_FILE_PREVIEW", data
                            )
                        )
                }
            } else if (functionKey == "FUN_CLOSE_CODE_OPERA") {
                CallEventReporter.getDefault()
                    .post(WebBusMessage<Any?>("FUN_CLOSE_CODE_OPERA"))
            } else {

                // The fallback builds an error object with result false and errorType funcError,
                // and echoes the unmatched key. String.valueOf turns a missing key into "null".
                // The error goes out on the bus, not to the page directly.
                val re = JSONObject()
                re["result"] = false
                re["errorType"] = "funcError"
                re["errorMessage"] = "方法调用失败"
                val functionKeyName = "functionKey"
                re[functionKeyName] = java.lang.String.valueOf(jsonObject["function"])

                CallEventReporter.getDefault()
                    .post(WebBusMessage("FUN_ERROR", re))
            }
        }
    }

    //本次是否可以请求定位
    private var canRequestLocation = true
    /**
     * With location permission, only the switch decides. Without it, the switch must be on and the
     * throttle must pass. Because && short-circuits, the throttle timestamp is updated only while
     * the switch is on. Example: switch on, no permission, calls at 5000 ms and 5800 ms; the gap
     * is 800 ≤ 1000, so the second call returns false.
     */
    fun shouldRequestLocation(): Boolean {
        return if (AmapLocationUtils.getLazyInstance().hasLocationPermissions()) {
            //已开启定位权限，根据配置判断是否可以请求定位
            canRequestLocation
        } else {
            //未开启定位权限，根据配置和调用频率判断是否可以请求定位
            canRequestLocation && !isCalledTooFrequently()
        }
    }

    /**
     * Entry point exposed to page JavaScript. Every raw message is logged with the current time
     * before any checks.
     */
    @JavascriptInterface
    fun callMobilePhoneApp(message: String) {
        Log.e(logTag, "millis is " + System.currentTimeMillis() + " Message is " + message)
        // Both the parse must succeed and the top-level value must be an object. JSON arrays and
        // bare values pass isValidJson but are rejected here. On rejection a jsonError FUN_ERROR
        // event is posted and nothing is dispatched.
        if (!isValidJson(message) || JSON.parse(message) !is JSONObject) {
            val re = JSONObject()
            re["result"] = false
            re["errorType"] = "jsonError"
            re["errorMessage"] = "json解析失败"
            CallEventReporter.getDefault()
                .post(WebBusMessage("FUN_ERROR", re))
            return
        }
        // The original string is posted and parsed again inside dispatchMessage on the main
        // thread.
        mainHandler.post { dispatchMessage(message, this@MobilePhoneAppInterface) }

    }

    /**
     * 判断方法调用是否过于频繁
     */
    fun isCalledTooFrequently(): Boolean {
        // The limit is in milliseconds and the comparison is inclusive, so a gap of exactly 1000
        // ms counts as too frequent.
        val frequentCallLimit = 1000
        val now = System.currentTimeMillis()
        val time = now - lastCallTime
        // The timestamp is overwritten even when the call is judged too frequent. Steady calls
        // every 900 ms therefore keep failing.
        lastCallTime = now
        return time <= frequentCallLimit
    }

    fun isValidJson(json: String?): Boolean {
        // Null or empty input counts as invalid, and so does the literal text "undefined". Any
        // exception thrown while parsing also means invalid.
        if (TextUtils.isEmpty(json)) return false
        return if (TextUtils.equals(json, "undefined")) false else try {
            // The result is discarded, since only the absence of an exception matters. Any JSON
            // value, not just an object, is accepted here.
            JSON.parse(json)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Null latitude or longitude becomes 0.0, and null address parts become empty strings, so the
     * page always receives every field. The reply uses the FUN_GET_LOCAL_POSITION key, matching
     * the request.
     */
    fun sendLocation(location: WygLocation) {
        callJsByPhone(
            agentWeb,
            toH5Message(
                WygWebData(),
                "FUN_GET_LOCAL_POSITION",
                toLocationJson(
                    location.latitude ?: 0.0,
                    location.longitude ?: 0.0,
                    location.address.orEmpty(),
                    location.country.orEmpty(),
                    location.province.orEmpty(),
                    location.city.orEmpty(),
                    location.area.orEmpty(),
                    location.street.orEmpty()
                )
            )
        )
    }

    /**
     * Switch read by shouldRequestLocation. Setting it to false blocks location requests from the
     * page whether or not permission is granted.
     */
    fun setCanRequestLocation(canRequestLocation: Boolean) {
        this.canRequestLocation = canRequestLocation
    }
}
