/*
 * Keeps a single shared OkHttp WebSocket chat connection: init builds the client and a token
 * request, connect opens a socket, and the send methods write over the socket that onOpen
 * recorded. OkHttp callbacks are moved onto the main thread through scope, so webSocket, connected
 * and the handler change on one thread. The heartbeat runs only after a caller calls
 * startHeartBeat, and it stops when a close or failure clears the handler's callbacks. Failed
 * handshakes, failures and failed heartbeats go through reconnect, which waits one second and
 * calls connect again, with a flag that merges overlapping attempts.
 */
package com.quavano.im.base

import android.os.Handler
import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.im.base.manager.ImMessageQueue
import com.quavano.im.chat.call.VideoCallManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import com.google.gson.Gson as GsonParser
import kotlinx.coroutines.delay
import okio.ByteString
import app.config4.ConnectListener
import app.config4.MessageListener
import app.prefs.AppPrefs
import com.quavano.module.base.ConnectModel
import java.util.concurrent.TimeUnit

/**
 * The caller must call init before connect or the send methods can reach a server, since client,
 * request and webSocket start null.
 */
class WebSocketManager {

    private var client: OkHttpClient? = null

    private var request: Request? = null

    private var connectListener: ConnectListener? = null

    private var messageListener: MessageListener? = null

    /**
     * Set only in onOpen, so it stays null until a handshake completes; the send methods and
     * isSocketOpen use only this socket.
     */
    private var webSocket: WebSocket? = null

    /**
     * Socket made by the latest connect call; close and failure callbacks from any other socket
     * are ignored, so an older attempt cannot clear state or start a reconnect.
     */
    private var currentSocket: WebSocket? = null

    /**
     * True only after onOpen saw a 101 response; cleared by close, failure or a failed heartbeat.
     */
    private var connected = false

    private var reconnectCount = 0

    /**
     * Starts at zero, so the first heartbeat run always sends.
     */
    private var lastHeartbeatTime = 0L

    /**
     * Set while a reconnect is waiting, so overlapping triggers return at once instead of stacking
     * attempts.
     */
    private var reconnecting = false

    private val TAG = "WebSocketManager"

    companion object {

        const val maxReconnectCount: Long = Long.MAX_VALUE

        //重连间隔
        private const val RECONNECT_DELAY_MS = 1000

        //心跳间隔
        private const val HEARTBEAT_INTERVAL_MS  = 1000L*10

        private var instance: WebSocketManager? = null

        /**
         * Creates the instance on the first call and returns the same one until release clears it.
         */
        fun obtain(): WebSocketManager? {
            if (instance == null) {
                synchronized(WebSocketManager::class.java) {
                    if (instance == null) {
                        instance = WebSocketManager()
                    }
                }
            }
            return instance
        }

        /**
         * Only drops the reference and leaves any socket open, so call disconnect first if the
         * connection should end.
         */
        fun release() {
            try {
                if (instance != null) {
                    instance = null
                }
            } catch (ex: Exception) {
                LogUtils.e("WebSocketManager", "release : $ex")
            }
        }

    }

    private val testUrl = "wss://chat-test.example/wss/sy?token="
    private val devUrl = "wss://chat-dev.example/wss/sy?token="
    private val preUrl = "wss://chat-pre.example/wss/sy?token="
    private val prodUrl = "wss://chat.example/wss/sy?token="

    val gson: GsonParser = GsonParser()
    val scope = CoroutineScope(Dispatchers.Main)
    /**
     * The no-argument Handler binds to the looper of the thread that builds the manager or calls
     * init, so those calls need a looper thread such as main; heartbeats run there.
     */
    private var handler: Handler? = Handler()
    private var model = ""

    var messageQueue: ImMessageQueue? = ImMessageQueue()

    /**
     * Undoes init: afterwards connect does nothing because request is null, and a later init
     * builds a new client and handler.
     */
    fun disconnect() {
        webSocket?.cancel()
        webSocket?.close(1001, "客户端主动关闭连接")
        webSocket = null
        handler?.removeCallbacksAndMessages(null)
        handler = null
        client = null
        request = null
    }

    fun connect() {
        if (isSocketOpen()) {
            LogUtils.i(TAG, "WebSocket 已经连接！")
            return
        } else {
            // Any earlier socket is cancelled before the new attempt, whose outcome arrives in the
            // listener's onOpen or onFailure.
            closeWebSocket(webSocket)
            request?.let {
                currentSocket = client?.newWebSocket(it, createListener())
            }
        }
    }

    fun init(token:String,message: MessageListener?,connect: ConnectListener?,model: String) {
        this.model = model
        if (handler == null) {
            handler = Handler()
        }
        messageListener = message
        connectListener = connect
        // With an existing client, only the request is rebuilt with the new token, and only when
        // not open; an open socket keeps its old token.
        if (null != client) {
            if (!isSocketOpen()) {
                request =
                    Request.Builder()
                        .url(getSocketUrl() + token + "&appVersion=${AppUtils.getAppVersionName()}").build()
                connect()
            }
        }else {
            client = OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60,  TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build()
            request =
                Request.Builder()
                    .url(getSocketUrl() + token + "&appVersion=${AppUtils.getAppVersionName()}").build()
            connect()
        }
    }

    suspend fun reconnect() {
        if(reconnecting){
            return
        }
        reconnecting = true
        if(reconnectCount>maxReconnectCount){
            reconnecting = false
            LogUtils.i(TAG, "reconnect over $maxReconnectCount,please check url or network")
            return
        }
        try {
            delay(RECONNECT_DELAY_MS.toLong())
        } catch (e2: InterruptedException) {
            reconnecting = false
            e2.printStackTrace()
            return
        }
        try {
            // connect only starts an attempt; its result comes later through the listener, so the
            // flag is cleared right after starting.
            connect()
            reconnecting = false
            reconnectCount++
        } catch (ex: InterruptedException) {
            reconnecting = false
            ex.printStackTrace()
        }
    }

    /**
     * 关闭连接
     */
    private fun closeWebSocket(mWebSocket: WebSocket?) {
        mWebSocket?.cancel()
        mWebSocket?.close(1001, "客户端主动关闭连接")
    }

    /**
     * 发送文本消息
     */
    fun sendText(msg: String?):Boolean{
        // A null message returns false without logging or sending.
        msg?:return false
        LogUtils.i(TAG, "sendMsg:$msg")
        return if (isSocketOpen()) {
            // OkHttp's send returns false once the socket is closing, closed or failed, so false
            // means nothing was queued.
            webSocket?.send(msg)?:false
        }else false
    }

    /**
     * 发送文本消息
     */
    fun sendMessage(msg: String?, isShowToast:Boolean = true){
        msg?:return
        LogUtils.i(TAG, "sendMsg:$msg")
        // Unlike sendText this skips isSocketOpen, so a null webSocket also counts as a failure
        // and starts connect.
        if (webSocket?.send(msg) != true) {
            if (isShowToast) ToastUtils.showShort("消息发送失败，请重试")
             connect()
        }
    }

    private val heartBeatRunnable = object : Runnable {
        override fun run() {
            // With the 10 000 ms interval, a run at 20 000 after a send at 10 000 sends again,
            // while an extra run at 15 000 skips; the check keeps extra posts from sending twice
            // within one interval.
            if (System.currentTimeMillis() - lastHeartbeatTime >= HEARTBEAT_INTERVAL_MS) {
                lastHeartbeatTime = System.currentTimeMillis()
                // 发送心跳包
                val sendT = this@WebSocketManager.sendText(
                    gson.toJson(
                        mapOf(
                            "key" to "heartbeat",
                            "data" to mapOf(
                                "callingChannel" to VideoCallManager.getInstance().tokenInfo?.channel
                                    ?.takeIf { it.isNotEmpty() })
                        )
                    )
                )
                LogUtils.i(TAG, "心跳是否发送成功$sendT")
                // A failed heartbeat marks the link down and starts one reconnect.
                if(!sendT) {
                    connected = false
                    scope.launch {
                        reconnect()
                    }
                }
            }
            // Reposts itself every interval until the handler's callbacks are removed.
            handler?.postDelayed(this, HEARTBEAT_INTERVAL_MS)
        }
    }

    fun startHeartBeat() {
        // The first heartbeat runs one interval after this call.
        handler?.postDelayed(heartBeatRunnable,HEARTBEAT_INTERVAL_MS)
    }

    private fun createListener() = object : WebSocketListener() {

        //连接打开
        override fun onOpen(webSocket: WebSocket, response: Response) {
            super.onOpen(webSocket, response)
            scope.launch {
                LogUtils.i(TAG, "WebSocket $webSocket 打开:$response")
                this@WebSocketManager.webSocket = webSocket
                // 101 is the HTTP Switching Protocols status of a completed WebSocket handshake.
                connected = response.code==101
                //握手成功
                if (!connected) {
                    reconnect()
                } else {
                    LogUtils.i(TAG, "WebSocket  $webSocket 连接成功")
                    connectListener?.onConnected()
                }
            }
        }

        //接受消息
        override fun onMessage(webSocket: WebSocket, text: String) {
            //收到消息
            super.onMessage(webSocket, text)
            scope.launch {
                LogUtils.e(TAG, "$webSocket receive $text")
                messageListener?.onMessage(text)
            }
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            //收到消息
            super.onMessage(webSocket, bytes)
            scope.launch {
                // Binary frames reach the same text callback as base64.
                messageListener?.onMessage(bytes.base64())
            }
        }

        //连接关闭
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            super.onClosing(webSocket, code, reason)
            scope.launch {
                if (webSocket !== currentSocket) return@launch
                closeWebSocket(webSocket)
                connected = false
                // Stops the heartbeat; the caller must start it again after a reconnect. Neither
                // close callback reconnects on its own.
                handler?.removeCallbacksAndMessages(null)
                connectListener?.onError(code, reason)
                LogUtils.i(TAG, "WebSocket $webSocket onClosed：$reason")
            }
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            super.onClosed(webSocket, code, reason)
            scope.launch {
                if (webSocket !== currentSocket) return@launch
                closeWebSocket(webSocket)
                connected = false
                handler?.removeCallbacksAndMessages(null)
                connectListener?.onError(code, reason)
                LogUtils.i(TAG, "WebSocket $webSocket onClosed：$reason")
            }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            super.onFailure(webSocket, t, response)
            scope.launch {
                if (webSocket !== currentSocket) return@launch
                //异常关闭
                if (response != null) {
                    LogUtils.i(TAG, "WebSocket 连接失败：" + response.message)
                }
                LogUtils.i(TAG, "WebSocket 连接失败异常原因：" + t.message)
                connected = false
                handler?.removeCallbacksAndMessages(null)
                connectListener?.onConnectFailed()

                // 异常信息为 "Socket closed" 时不重连
                if(!TextUtils.isEmpty(t.message) && t.message!="Socket closed"){
                    reconnect()
                }
            }
        }
    }

    private fun getSocketUrl(): String {
        // The model init was given (AppPrefs.SettingsPrefs.connectModel, the setting that
        // NetworkConfig's serviceType follows) picks the URL, unless the settings store names one.
        return AppPrefs.SettingsPrefs.socketUrl.ifEmpty {
            // The model string picks the URL by enum name: "PRE" gives preUrl, while an empty or
            // unknown name falls to testUrl.
            when (model) {
                ConnectModel.DEV.name -> devUrl
                ConnectModel.PRE.name -> preUrl
                ConnectModel.RELEASE.name -> prodUrl
                else -> testUrl
            }
        }
    }

    fun sendBytes(byteString: ByteString):Boolean {
        return if (isSocketOpen()){
            // Binary counterpart of sendText: false when not open or when OkHttp refuses the
            // frame.
            webSocket?.send(byteString) ?: false
        }else false
    }

    private fun isSocketOpen(): Boolean {
        // Needs both a socket from onOpen and a 101 handshake still not undone by close, failure
        // or heartbeat.
        return webSocket != null && connected
    }
}
