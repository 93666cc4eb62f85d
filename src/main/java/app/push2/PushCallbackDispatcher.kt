package app.push2

import android.content.Context
import android.util.Log
import cn.jpush.android.api.JPushMessage

/**
 * 极光推送标签、别名、手机号操作结果的回调（PushMessageReceiver 转来）；应用不设置标签或别名，结果只记入日志。
 */
class PushCallbackDispatcher private constructor() {

    fun onAliasOperatorResult(context: Context, jPushMessage: JPushMessage) = log("alias", jPushMessage)

    fun onCheckTagOperatorResult(context: Context, jPushMessage: JPushMessage) = log("check tag", jPushMessage)

    fun onMobileNumberOperatorResult(context: Context, jPushMessage: JPushMessage) = log("mobile number", jPushMessage)

    fun onTagOperatorResult(context: Context, jPushMessage: JPushMessage) = log("tag", jPushMessage)

    private fun log(operation: String, jPushMessage: JPushMessage) {
        Log.d(TAG, "$operation result: $jPushMessage")
    }

    companion object {
        private const val TAG = "PushCallbackDispatcher"
        private val instance = PushCallbackDispatcher()

        @JvmStatic
        fun getInstance(): PushCallbackDispatcher = instance
    }
}
