/*
 * Stand-in for the IM websocket server that cannot be had here. Frames up are
 * {key, data, timestamp} (client_bind, message, message_ack, audio_video_call, heartbeat, ping, pong),
 * frames down {type, code, timestamp, data} (REPLY, MESSAGE_RECEIVED, MESSAGE, CHAT, PONG,
 * CALL_RESPONSE, KICK_OUT, ...). A connection opens with the token in the URL and counts once its
 * client_bind names the token's user.
 */
package standin.server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class ImSocket(private val server: BackendStandIn) {
    private val bound = HashMap<String, MutableList<WebSocket>>()
    val pongs = HashMap<String, Int>()

    fun listener(userId: String): WebSocketListener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) = server.log("websocket opened for $userId")
        override fun onMessage(webSocket: WebSocket, text: String) = synchronized(server.store) { frame(userId, webSocket, text) }
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
            drop(userId, webSocket)
        }
        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = drop(userId, webSocket)
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = drop(userId, webSocket)
    }

    private fun drop(userId: String, ws: WebSocket) = synchronized(server.store) {
        if (bound[userId]?.remove(ws) == true) server.log("websocket closed for $userId")
        if (!isBound(userId)) closed.remove(userId)?.forEach { it() }
    }

    /** What is to happen once every connection of a user has closed, by user id. */
    private val closed = HashMap<String, MutableList<() -> Unit>>()

    /** Does [action] once every connection of [userId] has closed (at once when none is open). */
    fun whenClosed(userId: String, action: () -> Unit) {
        if (isBound(userId)) closed.getOrPut(userId) { mutableListOf() }.add(action) else action()
    }

    fun isBound(userId: String) = !bound[userId].isNullOrEmpty()

    fun closeAll() = synchronized(server.store) {
        bound.values.flatten().forEach { it.close(1001, "server shutdown") }
        bound.clear()
    }

    private fun frameOf(type: String, data: Any?, code: Int = 200) =
        gson.toJson(obj("type" to type, "code" to code, "timestamp" to System.currentTimeMillis(), "data" to data))

    fun push(userId: String, type: String, data: Any?) {
        bound[userId]?.toList()?.forEach { it.send(frameOf(type, data)) }
    }

    private fun frame(userId: String, ws: WebSocket, text: String) {
        val f = runCatching { JsonParser.parseString(text).asJsonObject }.getOrNull()
            ?: return server.log("websocket: not a JSON object from $userId: $text")
        val key = f.str("key")
        val data = f.get("data")?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        if (key == "client_bind") {
            val claimed = data.str("userid")
            if (!claimed.isNullOrEmpty() && claimed != userId) {
                server.log("websocket: bind as $claimed refused, the token is $userId's")
                ws.send(frameOf("REPLY", "bind refused", 1001))
                ws.close(1008, "bind refused")
                return
            }
            bound.getOrPut(userId) { mutableListOf() }.let { if (ws !in it) it.add(ws) }
            ws.send(frameOf("REPLY", "bind success"))
            server.pushUnreadTotal(userId)
            return
        }
        if (bound[userId]?.contains(ws) != true) return server.log("websocket: '$key' from $userId before client_bind, ignored")
        when (key) {
            "heartbeat" -> ws.send(frameOf("HEARTBEAT", data))
            "ping" -> ws.send(frameOf("PONG", null))
            "pong" -> pongs[userId] = (pongs[userId] ?: 0) + 1
            "message" -> {
                val targets = (data.strings("forwardIds") + data.strings("groupIdList") + listOfNotNull(data.str("privateGroupId"), data.str("groupId")))
                    .filter { it.isNotEmpty() }.distinct()
                if (targets.isEmpty()) server.log("websocket: message from $userId names no chat")
                targets.forEach { server.postMessage(userId, it, data) }
            }
            // the app's receipt for each MESSAGE it got; it reports a chat read with message/ack (ChatRoutes)
            "message_ack" -> {}
            "audio_video_call" -> call(userId, data)
            "client_closed" -> ws.close(1000, null)
            else -> server.log("websocket: unknown key '$key' from $userId")
        }
    }

    private fun store() = server.store

    /**
     * Relays a call signal to the invited users (or the chat's other members) as CALL_RESPONSE, whose
     * responseType the app reads as ResponseType: a cancel, hang-up or time-out closes the call there, an accept is CALLING.
     */
    private fun call(userId: String, data: JsonObject) {
        val model = (data.getAsJsonObject("callModel") ?: data.getAsJsonObject("callData") ?: JsonObject()).copy()
        val sent = data.str("type") ?: data.str("callType")
        val type = sent.let { if (it in setOf("CANCEL", "HANG_UP", "TIMEOUT")) "CLOSE" else if (it == "ACCEPTED") "CALLING" else it }
        // the reason the app toasts, in CallContentResp.callStatus's words
        val reason = mapOf("CANCEL" to "对方已取消", "REJECTED" to "对方已拒绝", "HANG_UP" to "通话已结束")[sent]
        val gid = model.str("imGroupId")
        val targets = (model.strings("inviteIdList") + model.strings("inviteImUserIds") + listOfNotNull(model.str("targetUserId")) +
            server.memberIds(gid)).filter { it != userId && it.isNotEmpty() }.distinct()
        model.put("operateImUserId", userId).put("invitorAvatar", store().user(userId)?.str("avatar"))
            .put("inviteName", store().name(userId))
        targets.forEach { uid ->
            push(uid, "CALL_RESPONSE", obj("responseType" to type, "receiver" to uid, "closeReason" to reason, "callVO" to model))
        }
    }

    /**
     * MESSAGE_RECEIVED to the sender; MESSAGE to every member, the sender too (the app puts it in place of the
     * copy it showed, by clientMessageId, and so learns the message's id); CHAT (the chat's row) to all.
     */
    fun deliver(m: JsonObject, g: JsonObject) {
        val sender = m.str("senderId")!!
        push(sender, "MESSAGE_RECEIVED", obj(
            "clientMessageId" to m.str("clientMessageId"), "groupId" to m.str("groupId"), "contentType" to m.str("contentType"),
            "messageId" to m.str("id"), "sequence" to m.str("sequence"), "msgTime" to m.str("msgTime")
        ))
        server.memberIds(g.str("id")).forEach { uid ->
            push(uid, "MESSAGE", server.wsMessage(m, uid))
            push(uid, "CHAT", server.chatRow(g, uid).put("receiver", uid).put("sender", sender))
        }
    }
}
