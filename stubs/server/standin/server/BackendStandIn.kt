/*
 * Stand-in for the backend that cannot be had here: the REST gateway (one base URL for every
 * Retrofit interface), the IM websocket and the file storage that the upload credentials point at.
 * It runs on okhttp's MockWebServer, bound to 127.0.0.1 on a free port, keeps what the app sends in
 * memory (Store) and answers in the gateway's envelope {code, msg, data, success, timestamp, traceId}
 * with code 200 for success. Paths it has no rule for get a success envelope with empty data and are
 * logged. Used by the tests and the start harness only.
 */
package standin.server

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import javax.net.ServerSocketFactory

/** One request as the routes see it. */
class Call(
    val method: String,
    val path: String,
    val query: Map<String, String>,
    val body: JsonElement?,
    val request: RecordedRequest,
    val user: JsonObject?,
    val args: List<String>,
) {
    val bodyObj: JsonObject = body?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()

    /** The first non-empty value among [keys], from the JSON body or else the query. */
    fun p(vararg keys: String): String? {
        for (k in keys) {
            bodyObj.str(k)?.takeIf { it.isNotEmpty() }?.let { return it }
            query[k]?.takeIf { it.isNotEmpty() }?.let { return it }
        }
        return null
    }

    fun flag(vararg keys: String): Boolean? = p(*keys)?.toBooleanStrictOrNull()

    fun ids(vararg keys: String): List<String> = keys.flatMap { k ->
        bodyObj.strings(k).ifEmpty { query[k]?.split(',')?.filter { it.isNotEmpty() } ?: emptyList() }
    }

    fun int(vararg keys: String): Int? = p(*keys)?.toDoubleOrNull()?.toInt()

    val me: JsonObject get() = user ?: throw ApiError(1001, "登录已失效，请重新登录")
    val meId: String get() = me.str("id")!!
    fun arg(i: Int): String = args[i]
}

/** A handler returns this to leave the request to the rules after it. */
object Pass

private class Route(val method: String?, val regex: Regex, val open: Boolean, val handler: (Call) -> Any?)

class BackendStandIn {
    val store = Store()
    private val server = MockWebServer()
    internal val socket = ImSocket(this)
    private val routes = mutableListOf<Route>()

    /** Paths that no rule knew, as "METHOD /path", for whoever wires the app. */
    val unhandledPaths = LinkedHashSet<String>()

    init {
        accountRoutes()
        chatRoutes()
        contactRoutes()
        addressBookRoutes()
        socialRoutes()
        fileRoutes()
        workRoutes()
        webRoutes()
    }

    /**
     * Adds a rule for paths ending in [pattern] ("{x}" matches one segment, given to the handler in
     * Call.args). Rules are tried in the order they were added. [open] rules need no token.
     */
    internal fun route(method: String?, pattern: String, open: Boolean = false, handler: (Call) -> Any?) {
        val rx = pattern.split('/').joinToString("/") { if (it.startsWith("{")) "([^/]+)" else Regex.escape(it) }
        routes += Route(method, Regex("(?:.*/)?$rx"), open, handler)
    }

    fun start(): BackendStandIn {
        server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = handle(request)
            // Request bodies come in at a phone's upload speed (4 MB a second): a large upload takes a while, as on a phone.
            override fun peek(): MockResponse = MockResponse().throttleBody(1L shl 20, 250, java.util.concurrent.TimeUnit.MILLISECONDS)
        }
        // Sockets without Nagle's delay: otherwise each small answer on loopback waits ~40 ms.
        server.serverSocketFactory = object : ServerSocketFactory() {
            override fun createServerSocket(): ServerSocket = object : ServerSocket() {
                override fun accept(): Socket = Socket().also { implAccept(it); it.tcpNoDelay = true }
            }
            override fun createServerSocket(port: Int) = throw UnsupportedOperationException()
            override fun createServerSocket(port: Int, backlog: Int) = throw UnsupportedOperationException()
            override fun createServerSocket(port: Int, backlog: Int, address: InetAddress?) = throw UnsupportedOperationException()
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        log("listening on $baseUrl (websocket $wsUrl<token>)")
        return this
    }

    fun shutdown() {
        socket.closeAll()
        server.shutdown()
    }

    /** The gateway, with a trailing slash: http://127.0.0.1:port/ */
    val baseUrl: String get() = "http://127.0.0.1:${server.port}/"

    /** The same without the slash, the form NetworkConfig's gateway and service URLs take. */
    val gatewayUrl: String get() = baseUrl.trimEnd('/')

    /** The H5 service host (web pages); this server answers those with a plain page. */
    val h5Url: String get() = gatewayUrl

    /** The IM websocket; the app appends its token (and "&appVersion=..."). */
    val wsUrl: String get() = "ws://127.0.0.1:${server.port}/wss/sy?token="

    /**
     * Pushes KICK_OUT to every connection of [userId] and ends that user's sessions once those connections have closed
     * (the notice's button signs out, which closes them): the calls the app makes before it has read the frame are still
     * answered, so the notice is shown first.
     */
    fun kickOut(userId: String) = synchronized(store) {
        socket.push(userId, "KICK_OUT", null)
        val tokens = store.sessions.filterValues { it == userId }.keys
        socket.whenClosed(userId) { store.sessions.keys.removeAll(tokens) }
    }

    /** The SMS code last sent to [phone] (it is also logged when sent). */
    fun lastSmsCode(phone: String): String? = synchronized(store) { store.lastCodes[phone] }

    /** Signs [phone] in the way the app does (SMS code, then login) and returns the token. */
    fun signIn(phone: String): String = synchronized(store) {
        sendCode(phone)
        login(obj("account" to phone, "certificate" to store.lastCodes[phone], "loginModeEnum" to "VERIFICATION_CODE"))
            .str("token")!!
    }

    /** The user (JSON) a token belongs to; its "id" is both the user id and the IM user id. */
    fun userOf(token: String): JsonObject? = synchronized(store) { store.userOfToken(token)?.copy() }

    /** Sends a server frame {type, code:200, timestamp, data} to every connection of [userId]. */
    fun push(userId: String, type: String, data: Any?) = synchronized(store) { socket.push(userId, type, data) }

    /** Sends PING to [userId]; the app answers with a "pong" frame, counted in [pongs]. */
    fun ping(userId: String) = push(userId, "PING", null)

    fun pongs(userId: String): Int = synchronized(store) { socket.pongs[userId] ?: 0 }

    fun isConnected(userId: String): Boolean = synchronized(store) { socket.isBound(userId) }

    internal fun log(msg: String) = println("[backend-stand-in] $msg")

    private fun handle(req: RecordedRequest): MockResponse = synchronized(store) {
        val url = req.requestUrl!!
        val path = "/" + url.pathSegments.map { it.trim() }.filter { it.isNotEmpty() }.joinToString("/")
        val method = req.method ?: "GET"
        val query = url.queryParameterNames.associateWith { url.queryParameter(it) ?: "" }
        val token = req.getHeader("satoken")?.takeIf { it.isNotEmpty() } ?: query["satoken"] ?: query["token"]
        val user = store.userOfToken(token)

        if (path.startsWith("/wss/")) {
            if (user == null) return MockResponse().setResponseCode(401)
            return MockResponse().withWebSocketUpgrade(socket.listener(user.str("id")!!))
        }
        if (path == "/$BUCKET" || path.startsWith("/$BUCKET/")) {
            return objectRequest(method, path.removePrefix("/$BUCKET").trim('/'), Call(method, path, query, null, req, user, emptyList()))
        }
        val type = req.getHeader("Content-Type") ?: ""
        val body: JsonElement? = if (type.contains("json") || type.isEmpty()) {
            runCatching { req.body.clone().readUtf8().takeIf { it.isNotBlank() }?.let { JsonParser.parseString(it) } }.getOrNull()
        } else null

        return try {
            var data: Any? = null
            var found = false
            for (r in routes) {
                if (r.method != null && r.method != method) continue
                val m = r.regex.matchEntire(path) ?: continue
                if (!r.open && user == null) throw ApiError(1001, "登录已失效，请重新登录")
                data = r.handler(Call(method, path, query, body, req, user, m.groupValues.drop(1)))
                if (data === Pass) continue
                found = true
                break
            }
            if (!found) {
                if (method == "GET" && (req.getHeader("Accept") ?: "").contains("text/html")) return page(path)
                if (user == null) throw ApiError(1001, "登录已失效，请重新登录")
                data = generic(Call(method, path, query, body, req, user, emptyList()))
            }
            if (data is MockResponse) data else envelope(200, "success", data)
        } catch (e: ApiError) {
            log("$method $path -> ${e.code} ${e.message}")
            envelope(e.code, e.message, null)
        } catch (e: Exception) {
            log("$method $path failed: $e")
            e.printStackTrace()
            envelope(500, "服务器内部错误", null)
        }
    }

    private fun envelope(code: Int, msg: String?, data: Any?): MockResponse {
        val env = obj(
            "code" to code, "msg" to msg, "data" to data, "success" to (code == 200),
            "timestamp" to System.currentTimeMillis(), "traceId" to store.newId()
        )
        return MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8").setBody(gson.toJson(env))
    }

    private fun page(path: String): MockResponse = MockResponse()
        .setHeader("Content-Type", "text/html;charset=UTF-8")
        .setBody("<!doctype html><html><head><meta charset=\"utf-8\"><title>$path</title></head>" +
            "<body><h3>Stand-in page</h3><p>$path</p></body></html>")
}
