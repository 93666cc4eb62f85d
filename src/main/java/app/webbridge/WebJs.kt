/*
 * Builds what native code sends to the hosted page: javascript: calls to callByMobilePhone,
 * AgentWeb call shortcuts, and fastjson objects for photos, locations, results and the token. A
 * string argument is passed through unchanged when it parses as a JSON object or array and is
 * quoted otherwise. toH5Message wraps a value in a TO_H5 WygWebData before serializing it.
 */
package app.webbridge

import android.text.TextUtils
import android.util.Log
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.just.agentweb.AgentWeb
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebView
import com.quavano.model.webview.WygWebData
import com.quavano.module.manager.WygUserManager
import org.json.JSONArray
import org.json.JSONException

/**
 * Empty data gives javascript:callByMobilePhone(); data abc gives callByMobilePhone("abc"), and
 * {"a":1} is passed unchanged.
 */
fun WebView.callMobilePhoneJs(data: String) {
    val builder = StringBuilder()
    builder.append("javascript:" + WebBridgeConstants.CALL_BY_MOBILE_PHONE)
    if (data.isEmpty()) {
        builder.append("()")
    } else {
        builder.append("(")
        builder.append(buildJsArgs(data))
        builder.append(")")
    }

    // The callback is null, so any value the page returns is dropped.
    evaluateJavascript(builder.toString(), null);
}

/**
 * 组装前端需要的JS参数
 */
private fun buildJsArgs(vararg params: String): String {
    val builder = StringBuilder()
    // The only caller passes one argument, so no " , " separator is ever added.
    for ((index, param) in params.withIndex()) {
        if (!isJsonString(param)) {
            // quote wraps the text in double quotes and escapes quotes, backslashes and control
            // characters, so it becomes a valid JS string literal.
            builder.append(org.json.JSONObject.quote(param))
        } else {
            builder.append(param)
        }
        if (index != params.size - 1) {
            builder.append(" , ")
        }
    }
    return builder.toString()
}

/**
 * 组装相册图片成Json
 */
public fun toPhotoJson(path:String?,realPath:String?,originalPath:String?,width:Int?,height:Int?,fileSize:Long?,fileName:String?,createTime:Long?):JSONObject{
    val jsonObject=JSONObject()
    jsonObject["createTime"]=createTime
    jsonObject["fileName"]=fileName
    jsonObject["fileSize"]=fileSize
    jsonObject["width"]=width
    jsonObject["height"]=height
    jsonObject["realPath"]=realPath
    jsonObject["path"]=path
    jsonObject["originalPath"]=originalPath
    return jsonObject
}
/**
 * 组装定位信息成Json
 */
public fun toLocationJson(latitude:Double,longitude:Double,address:String,country:String,province:String,
                          city: String,area:String,street:String):JSONObject{
    val jsonObject=JSONObject()
    jsonObject["latitude"]=latitude
    jsonObject["longitude"]=longitude
    jsonObject["address"]=address
    jsonObject["country"]=country
    jsonObject["province"]=province
    jsonObject["city"]=city
    jsonObject["area"]=area
    jsonObject["street"]=street
    return jsonObject
}

/**
 * 成功，转成JSON
 */
public fun successJson():JSONObject{
    // Gives the same result as resultJson(true).
    val jsonObject=JSONObject()
    jsonObject["result"]=true
    return jsonObject
}

/**
 * 结果，转成JSON
 */
public fun resultJson(result:Boolean):JSONObject{
    val jsonObject=JSONObject()
    jsonObject["result"]=result
    return jsonObject
}

/**
 * 构建普通字符串
 */
public fun <T> WygWebData<T>.toH5Message(function:String, data:T):String{
    // The receiver is never read; a new WygWebData is built, so the receiver only fixes the type
    // T.
    val webData= WygWebData<T>(WebBridgeConstants.TO_H5, function)
    webData.data=data
    Log.e("webview", JSON.toJSONString(webData).toString())
    return JSON.toJSONString(webData)
}

/**
 * 当前用户token
 */
public fun tokenJson():JSONObject{
    val jsonObject=JSONObject()
    // The token is read from the user manager on each call and stored under the key satoken.
    jsonObject["satoken"]= WygUserManager.instanceLazy.getToken()
    return jsonObject
}


/**
 * 判断是否JSon字符串
 */
private fun isJsonString(content: String): Boolean {
    //如果为空字符串
    if (TextUtils.isEmpty(content)) {
        return false
    }
    return try {
        //以[开头按JSONArray解析，否则按JSONObject解析
        if (content.startsWith("[")) {
            // Only the first character picks the parser, so text like 42 is tried as an object,
            // fails, and is then quoted as "42".
            JSONArray(content)
        } else {
            org.json.JSONObject(content)
        }
        true
    } catch (e: JSONException) {
        false
    }
}

/**
 * 给AgentWeb扩展的方法：简单调用JS方法
 */
public fun AgentWeb.callJsByPhone(data:String){
    // data goes to AgentWeb unchanged, without the JSON check that callMobilePhoneJs applies.
    jsAccessEntrace.quickCallJs(WebBridgeConstants.CALL_BY_MOBILE_PHONE,data)
}

/**
 * 给AgentWeb扩展的方法：简单调用JS方法
 */
public fun AgentWeb.callJs(method:String,callBack:ValueCallback<String>){
    this.jsAccessEntrace.quickCallJs(method,callBack)
}

// the same two calls in the plain form most callers use: callJsByPhone(agentWeb, data), toH5Message(webData, function, data)
@JvmName("callJsByPhoneWith")
public fun callJsByPhone(agentWeb: AgentWeb, data: String) = agentWeb.callJsByPhone(data)

/**
 * JvmName keeps these wrappers from clashing with the extensions, which compile to static methods
 * with the same name and parameters.
 */
@JvmName("toH5MessageOf")
public fun <T> toH5Message(webData: WygWebData<T>, function: String, data: T): String = webData.toH5Message(function, data)
