/*
 * Callback interface that receives each message as a string.
 */
package app.config4

/**
 * 消息回调
 */
interface MessageListener {

    fun onMessage(data: String)

}
