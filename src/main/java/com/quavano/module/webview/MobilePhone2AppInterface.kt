/*
 * Bridges a page running in the Tencent X5 WebView to the native app. The page calls
 * callMobilePhoneApp with a JSON string, which is checked for parseability and then handed to
 * handleMessage on the main thread. handleMessage reads the "function" key and either answers the
 * page directly through callMobilePhoneJs or posts a WebBusMessage on the CallEventReporter bus
 * for other native code to act on. Direct answers cover the token, logout, permission and location
 * replies. Malformed input and unknown function names both end as a FUN_ERROR bus message.
 * Location requests are gated by the canRequestLocation flag and, when location permission is
 * missing, by a one-second throttle whose timestamp lives in lastCallMillis.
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
import app.webbridge.callMobilePhoneJs
import app.webbridge.resultJson
import app.webbridge.successJson
import app.webbridge.toH5Message
import app.webbridge.toLocationJson
import app.webbridge.tokenJson
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.tencent.smtt.sdk.WebView
import com.quavano.model.webview.WygLocation
import com.quavano.model.webview.WygWebData
import com.quavano.module.manager.WygUserManager
import app.routes.LoginRoute
import events.CallEventReporter

/**
 * One instance is bound to one WebView and Context, and its fields hold the mutable throttle and
 * gate state that the static handleMessage reads through the instance passed to it.
 */
class MobilePhone2AppInterface(val context: Context, val webView: WebView) {

    private val TAG = "webview"

    /**
     * Bound to the main looper so that handleMessage, which touches the WebView and starts
     * navigation, runs on the UI thread rather than on the thread that invoked the JavaScript
     * interface.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Timestamp of the last throttled check; starting at 0 makes the first gap huge, so the first
     * check is never judged too frequent.
     */
    private var lastCallMillis: Long = 0;
    private var canRequestLocation: Boolean = true
    /**
     * Entry point exposed to page script. Every message is logged and validated before anything is
     * queued; only parseable text is posted, and handleMessage parses that same string again.
     * Unparseable text is reported on the event bus with errorType jsonError, not answered to the
     * page.
     */
    @JavascriptInterface
    fun callMobilePhoneApp(message: String) {
        Log.e(TAG, "millis is ${System.currentTimeMillis()} Message is $message")
        if (isValidJson(message)) {
            mainHandler.post {
                handleMessage(message, this@MobilePhone2AppInterface)
            }
        } else {
            val m = JSONObject()
            m["result"] = false
            m["errorType"] = "jsonError"
            m["errorMessage"] = "json解析失败"
            CallEventReporter.getDefault().post(WebBusMessage("FUN_ERROR", m))
        }
    }

    /**
     * With permission granted only the flag decides. Without it the throttle is also consulted,
     * but because of && the throttle runs, and moves lastCallMillis, only when the flag is true.
     */
    fun shouldRequestLocation(): Boolean {
        return if (AmapLocationUtils.getLazyInstance().hasLocationPermissions()) {
            canRequestLocation
        } else {
            canRequestLocation && !isCalledTooFrequently()
        }
    }


    /**
     * Records the current time on every call, including calls it rejects. Calls at 5000 ms and
     * 5800 ms give a gap of 800, so true; a third call at 7000 ms gives 1200, so false. A page
     * polling every 900 ms is therefore rejected on each call after the first.
     */
    fun isCalledTooFrequently(): Boolean {
        val millis = System.currentTimeMillis()
        val duration = millis - lastCallMillis
        lastCallMillis = millis
        return duration <= 1000
    }

    fun isValidJson(jsonString: String?): Boolean {
        // Null, empty and the literal text undefined (what String(undefined) yields in script) are
        // rejected before any parsing is attempted.
        if (TextUtils.isEmpty(jsonString) || TextUtils.equals(jsonString, "undefined")) {
            return false // 字符串为空或等于 undefined 返回 false
        }
        // Any well-formed JSON passes, including arrays and bare numbers; handleMessage later
        // drops those silently because they are not objects.
        return try {
            JSON.parse(jsonString)
            true
        } catch (_: Exception) {
            false
        }

    }

    /**
     * Sends the fix to the page as a FUN_GET_LOCAL_POSITION reply; missing coordinates become 0.0
     * and missing text fields become empty strings.
     */
    fun onLocationResult(location: WygLocation) {
        webView.callMobilePhoneJs(
            toH5Message(
                WygWebData(),
                "FUN_GET_LOCAL_POSITION",
                toLocationJson(
                    location.latitude ?: 0.0,
                    location.longitude ?: 0.0,
                    location.address ?: "",
                    location.country ?: "",
                    location.province ?: "",
                    location.city ?: "",
                    location.area ?: "",
                    location.street ?: "",
                )
            )
        )
    }

    /**
     * Lets the host switch location requests off or on; while false, FUN_GET_LOCAL_POSITION starts
     * no request and sends no reply.
     */
    fun setCanRequestLocation(canRequestLocation: Boolean) {
        this.canRequestLocation = canRequestLocation
    }

    companion object {
        const val GET_SHARE_INFO = "getShareInfo"

        /** 方法调用 */
        fun handleMessage(
            message: String,
            mpai: MobilePhone2AppInterface
        ) {
            // A non-object top level, such as an array, returns here with no error sent to the
            // page or the bus.
            val jsonObject: JSONObject = JSON.parse(message) as? JSONObject ?: return
            // Kept as Any?; each branch compares it with ==, so a missing or non-string value
            // matches no name and falls to the final else.
            val func = jsonObject["function"]
            if (func == "FUN_GET_TOKEN") {
                mpai.webView.callMobilePhoneJs(
                    toH5Message(WygWebData(), "FUN_GET_TOKEN", tokenJson())
                )
            } else if (func == "FUN_NODITY_HIDE_SWITCH_ENT") {
                CallEventReporter.getDefault().post(WebBusMessage<Any?>("FUN_NODITY_HIDE_SWITCH_ENT"))
            } else if (func == "FUN_NODITY_SHOW_SWITCH_ENT") {
                CallEventReporter.getDefault().post(WebBusMessage<Any?>("FUN_NODITY_SHOW_SWITCH_ENT"))
            } else if (func == "FUN_JUMP_LOGOUT") {
                // Logs out locally first, then opens one-key login only if a postcard is built,
                // and only after that tells the page the logout succeeded.
                WygUserManager.getInstanceLazy().logout()
                LoginRoute.OneKeyLoginRoute.createPostcard()?.navigation()
                mpai.webView.callMobilePhoneJs(
                    toH5Message(WygWebData(), "FUN_JUMP_LOGOUT", successJson())
                )
            } else if (func == "FUN_IS_OPEN_LOCATION_PERMISSION") {
                val hasAllPermissions = AmapLocationUtils.getLazyInstance().hasAllPermissions()
                mpai.webView.callMobilePhoneJs(
                    toH5Message(
                        WygWebData(),
                        "FUN_IS_OPEN_LOCATION_PERMISSION",
                        resultJson(hasAllPermissions)
                    )
                )
            } else if (func == "FUN_GET_LOCAL_POSITION") {
                // When the gate refuses, the page gets no reply at all; otherwise the reply
                // arrives later, through the callback, in onLocationResult.
                if (mpai.shouldRequestLocation()) {
                    AmapLocationUtils.getLazyInstance().requestLocation(mpai.context) {
                        mpai.onLocationResult(it)
                    }
                }
            } else if (func == "FUN_MAP_NAVIGATION") {
                // Branches that need data act only when it is a JSON object; absent or differently
                // typed data is ignored without any error.
                val data = jsonObject["data"]
                if (data is JSONObject) {
                    val obj = data
                    // Addresses go through string templates, so a missing address is passed as the
                    // text null instead of failing.
                    MapNavigator.startNavigation(
                        "${obj["startAddress"]}",
                        obj.getDouble("startLatitude"),
                        obj.getDouble("startLongitude"),
                        "${obj["endAddress"]}",
                        obj.getDouble("endLatitude"),
                        obj.getDouble("endLongitude")
                    )
                }
            } else if (func == "FUN_USE_CAMERA_PHOTO") {
                val data = jsonObject["data"]
                if (data is JSONObject) {
                    // selectNum is read as an Integer, so a missing key posts a null payload.
                    CallEventReporter.getDefault()
                        .post(WebBusMessage("FUN_USE_CAMERA_PHOTO", data.getInteger("selectNum")))
                }
            } else if (func == "FUN_SAVE_TO_ALBUM") {
                val data = jsonObject["data"]
                if (data is JSONObject) {
                    CallEventReporter.getDefault()
                        .post(WebBusMessage("FUN_SAVE_TO_ALBUM", data.getString("base64Image")))
                }
            } else if (func == "FUN_PUSH") {
                val data = jsonObject["data"]
                if (data is JSONObject) {
                    CallEventReporter.getDefault().post(WebBusMessage("FUN_PUSH", data))
                }
            } else if (func == "FUN_SHOW_NAV") {
                CallEventReporter.getDefault().post(WebBusMessage<Any?>("FUN_SHOW_NAV"))
            } else if (func == "FUN_CLOSE") {
                CallEventReporter.getDefault().post(WebBusMessage<Any?>("FUN_CLOSE"))
            } else if (func == "FUN_BACK") {
                CallEventReporter.getDefault().post(WebBusMessage<Any?>("FUN_BACK"))
            } else if (func == "FUN_MODAL_DISMISS") {
                CallEventReporter.getDefault().post(WebBusMessage<Any?>("FUN_MODAL_DISMISS"))
            } else if (func == "FUN_HIDE_NAV") {
                CallEventReporter.getDefault().post(WebBusMessage<Any?>("FUN_HIDE_NAV"))
            } else if (func == "FUN_SET_TITLE") {
                val data = jsonObject["data"]
                if (data is JSONObject) {
                    CallEventReporter.getDefault().post(WebBusMessage("FUN_SET_TITLE", data.getString("title")))
                }
            } else if (func == "FUN_SWITCH_ENT") {
                val data = jsonObject["data"]
                if (data is JSONObject) {
                    CallEventReporter.getDefault()
                        .post(WebBusMessage("FUN_SWITCH_ENT", data.getString("tenantId")))
                }
            } else if (func == "FUN_SWITCH_ENTERPRISE_SHEET") {
                CallEventReporter.getDefault()
                    .post(WebBusMessage<Any?>("FUN_SWITCH_ENTERPRISE_SHEET"))
            } else if (func == "FUN_SHARE") {
                val data = jsonObject["data"]
                if (data is JSONObject) {
                    CallEventReporter.getDefault().post(WebBusMessage("FUN_SHARE", data))
                }
            } else if (func == "FUN_FACE") {
                val data = jsonObject["data"]
                if (data is JSONObject) {
                    CallEventReporter.getDefault().post(WebBusMessage("FUN_FACE", data))
                }
            } else if (func == "FUN_FACE_ONLY") {
                val data = jsonObject["data"]
                if (data is JSONObject) {
                    CallEventReporter.getDefault().post(WebBusMessage("FUN_FACE_ONLY", data))
                }
            } else if (func == "FUN_WX_AUTH") {
                Log.e(mpai.TAG, "callMobilePhoneApp: 11111111", null)
                // Posts an empty string as payload, unlike the other data-less branches, which
                // post none.
                CallEventReporter.getDefault().post(WebBusMessage("FUN_WX_AUTH", ""))
            } else if (func == "FUN_SHOW_AMAP_POI") {
                val data = jsonObject["data"]
                if (data is JSONObject) {
                    CallEventReporter.getDefault().post(WebBusMessage("FUN_SHOW_AMAP_POI", data))
                }
            } else if (func == "FUN_MAP_NAVIGATION_NEW") {
                val data = jsonObject["data"]
                if (data is JSONObject) {
                    CallEventReporter.getDefault().post(WebBusMessage("FUN_MAP_NAVIGATION_NEW", data))
                }
            } else if (func == "FUN_APPROVE_CENTER") {
                CallEventReporter.getDefault().post(WebBusMessage<Any?>("FUN_APPROVE_CENTER"))
            } else if (func == "FUN_DOWNLOAD_FILE") {
                val data = jsonObject["data"]
                if (data is JSONObject) {
                    CallEventReporter.getDefault().post(WebBusMessage("FUN_DOWNLOAD_FILE", data))
                }
            } else if (func == "FUN_FILE_PREVIEW") {
                val data = jsonObject["data"]
                if (data is JSONObject) {
                    CallEventReporter.getDefault().post(WebBusMessage("FUN_FILE_PREVIEW", data))
                }
            } else if (func == "FUN_CLOSE_CODE_OPERA") {
                CallEventReporter.getDefault().post(WebBusMessage<Any?>("FUN_CLOSE_CODE_OPERA"))
            } else {
                // Unmatched names are reported on the bus with errorType funcError. functionKey
                // echoes the raw value, so {"function":"FUN_FOO"} gives FUN_FOO, and a missing key
                // gives the text null.
                val m = JSONObject()
                m["result"] = false
                m["errorType"] = "funcError"
                m["errorMessage"] = "方法调用失败"
                m["functionKey"] = "${jsonObject["function"]}"
                CallEventReporter.getDefault().post(WebBusMessage("FUN_ERROR", m))
            }
        }
    }
}
