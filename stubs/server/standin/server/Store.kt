/*
 * Stand-in for the backend (REST gateway, IM websocket, file storage) that cannot be had here.
 * This part is its memory: records kept as JSON objects, grouped by kind, with ids and times
 * computed. Nothing is persisted; every server instance starts empty.
 */
package standin.server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.text.SimpleDateFormat
import java.util.Date

val gson: Gson = GsonBuilder().disableHtmlEscaping().create()

/** A refusal the gateway answers with its error envelope. */
class ApiError(val code: Int, message: String) : RuntimeException(message)

fun now(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())

fun json(value: Any?): JsonElement = when (value) {
    null -> JsonNull.INSTANCE
    is JsonElement -> value
    else -> gson.toJsonTree(value)
}

fun obj(vararg pairs: Pair<String, Any?>): JsonObject =
    JsonObject().apply { pairs.forEach { (k, v) -> if (v != null) add(k, json(v)) } }

fun JsonObject.str(key: String): String? =
    get(key)?.takeIf { it.isJsonPrimitive }?.asString

fun JsonObject.bool(key: String): Boolean? =
    get(key)?.takeIf { it.isJsonPrimitive }?.asString?.toBooleanStrictOrNull()

fun JsonObject.strings(key: String): List<String> {
    val e = get(key) ?: return emptyList()
    return when {
        e.isJsonArray -> e.asJsonArray.filter { it.isJsonPrimitive }.map { it.asString }
        e.isJsonPrimitive -> e.asString.split(',').map { it.trim() }.filter { it.isNotEmpty() }
        else -> emptyList()
    }
}

fun JsonObject.copy(): JsonObject = deepCopy()

/** Copies [from] over this object, field by field. */
fun JsonObject.merge(from: JsonObject, skip: Set<String> = emptySet()): JsonObject {
    from.entrySet().forEach { (k, v) -> if (k !in skip && !v.isJsonNull) add(k, v) }
    return this
}

fun JsonObject.put(key: String, value: Any?): JsonObject { add(key, json(value)); return this }

fun jsonArray(items: Iterable<Any?>): JsonArray = JsonArray().apply { items.forEach { add(json(it)) } }

class Store {
    private var nextId = 100_000L
    private var lastStamp = 0L
    private val kinds = HashMap<String, MutableList<JsonObject>>()

    /** Sign-in state: SMS codes waiting to be used, the last code sent to each phone, passwords, tokens. */
    val pendingCodes = HashMap<String, String>()
    val lastCodes = HashMap<String, String>()
    val passwords = HashMap<String, String>()
    val sessions = HashMap<String, String>()

    /** Per user and chat: the last sequence read, and the sequence up to which the chat was cleared. */
    val readUpTo = HashMap<String, Long>()
    val clearedUpTo = HashMap<String, Long>()
    /** Flags such as "message id|user id" for a message one user deleted for themselves. */
    val flags = HashSet<String>()

    /** Uploaded bytes by object key, with their content type. */
    val objects = HashMap<String, Pair<String, ByteArray>>()

    fun newId(): String = (++nextId).toString()

    fun all(kind: String): MutableList<JsonObject> = kinds.getOrPut(kind) { mutableListOf() }

    fun byId(kind: String, id: String?): JsonObject? = id?.let { all(kind).firstOrNull { r -> r.str("id") == it } }

    /** Keeps [record] under [kind], giving it an id, a creation time and its owner (userId, imUserId). */
    fun add(kind: String, record: JsonObject, ownerId: String? = null): JsonObject {
        val id = newId()
        record.put("id", id)
        if (ownerId != null && !record.has("userId")) record.put("userId", ownerId)
        if (ownerId != null && !record.has("imUserId")) record.put("imUserId", ownerId)
        // Each record is stamped later than the one kept before it, so records kept in one millisecond keep their order by time.
        lastStamp = maxOf(System.currentTimeMillis(), lastStamp + 1)
        record.put("created", now()).put("createdLong", lastStamp.toString())
        all(kind).add(record)
        return record
    }

    fun remove(kind: String, test: (JsonObject) -> Boolean): Int {
        val list = all(kind)
        val before = list.size
        list.removeAll(test)
        return before - list.size
    }

    fun user(id: String?): JsonObject? = byId("user", id)

    fun userByPhone(phone: String?): JsonObject? = phone?.let { p -> all("user").firstOrNull { it.str("phone") == p } }

    fun userOfToken(token: String?): JsonObject? = token?.takeIf { it.isNotEmpty() }?.let { user(sessions[it]) }

    /** The user for [phone], made on first sign-in. */
    fun userFor(phone: String): Pair<JsonObject, Boolean> {
        userByPhone(phone)?.let { return it to false }
        val u = add("user", obj("phone" to phone, "mobile" to phone))
        val id = u.str("id")!!
        u.put("userId", id).put("imUserId", id).put("loginId", id)
            .put("userName", "用户" + phone.takeLast(4)) // no nickName until the user sets one
            .put("avatar", "").put("avatarUrl", "").put("status", "NORMAL")
            .put("isApprove", true).put("isGroupApprove", false).put("isAutoJoin", false)
            .put("isAutoJoinSchoolGroup", false).put("isAutoJoinFellowGroup", false)
            .put("isNamePhoneSearch", true).put("isRcvStrangerMsg", true).put("isShowLabel", true)
            .put("requestChannel", "GROUP,PHONE,BUSINESS_CARD,QR_CODE,USER_NAME,ADDRESS_BOOK,CHAT") // every way of adding me open (添加我的方式)
            .put("showPhoneColleague", true) // 同事始终可见: the privacy page shows the colleague switch on, and it cannot be turned off
        return u to true
    }

    fun newSession(userId: String): String {
        val token = java.util.UUID.randomUUID().toString().replace("-", "")
        sessions[token] = userId
        return token
    }

    fun name(userId: String?): String = user(userId)?.str("userName") ?: ""
}
