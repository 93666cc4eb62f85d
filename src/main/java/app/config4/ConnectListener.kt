package app.config4

/**
 * 设备连接状态监听
 */
interface ConnectListener {
    /**
     * 已连接到设备
     */
    fun onConnected()

    /**
     * 连接失败
     */
    fun onConnectFailed()

    /**
     * 错误回调
     */
    fun onError(code: Int, msg: String?)
}
