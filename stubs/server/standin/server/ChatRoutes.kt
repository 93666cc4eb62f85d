/*
 * Stand-in for the backend that cannot be had here: chats, messages and groups. A chat is a group
 * (a one-to-one chat is a private group of two); messages get a sequence per group and are kept
 * per group; what each user deleted, cleared or read is kept per user.
 */
package standin.server

import com.google.gson.JsonObject

private val MEDIA = setOf("IMG", "FILE", "VOICE_NEW", "VIDEO_NEW", "AUDIO", "VOICE_ONLY_FILE", "VIDEO_THUMBNAIL")

fun JsonObject.seq(): Long = str("sequence")?.toLongOrNull() ?: 0

private fun key(a: String?, b: String?) = "$a|$b"

internal fun BackendStandIn.group(gid: String?): JsonObject =
    store.byId("group", gid)?.takeIf { it.str("status") != "DISSOLVE" } ?: throw ApiError(FAIL, "群组不存在")

internal fun BackendStandIn.members(gid: String?) = store.all("member").filter { it.str("imGroupId") == gid }

internal fun BackendStandIn.memberIds(gid: String?) = members(gid).map { it.str("imUserId")!! }

internal fun BackendStandIn.member(gid: String?, uid: String?) =
    store.all("member").firstOrNull { it.str("imGroupId") == gid && it.str("imUserId") == uid }

internal fun BackendStandIn.showRow(gid: String, uid: String) = store.flags.add("row|$gid|$uid")

internal fun BackendStandIn.addMember(gid: String, uid: String, type: String = "MEMBER", show: Boolean = true): JsonObject {
    member(gid, uid)?.let { return it }
    if (show) showRow(gid, uid)
    return store.add("member", obj("imGroupId" to gid, "imUserId" to uid, "memberType" to type, "memberRemark" to "", "isNotice" to true, "isTop" to false))
}

internal fun BackendStandIn.newGroup(ownerId: String, others: List<String>, name: String?, private: Boolean): JsonObject {
    val users = others.distinct().filter { it != ownerId && store.user(it) != null }
    val g = store.add("group", obj(
        "name" to (name ?: (listOf(ownerId) + users).take(3).joinToString("、") { store.name(it) }),
        "avatar" to "", "avatarUrl" to "", "ownerId" to ownerId, "isPrivate" to private,
        "chatType" to if (private) "CHAT" else "GROUP", "groupType" to if (private) null else "OUTER", "createType" to "COMMON",
        "desc" to "", "notice" to "", "isAdminConfirm" to false, "isAllSilence" to false, "isAtAll" to true,
        "isModifyName" to true, "isOrdinaryInvent" to true, "status" to "NORMAL", "seq" to 0
    ), ownerId)
    val gid = g.str("id")!!
    g.put("imGroupId", gid).put("groupId", gid)
    // A one-to-one chat shows up for the other side with its first message.
    addMember(gid, ownerId, if (private) "MEMBER" else "LEADER")
    users.forEach { addMember(gid, it, show = !private) }
    return g
}

internal fun BackendStandIn.privateGroup(a: String, b: String): JsonObject =
    store.all("group").firstOrNull { g ->
        g.bool("isPrivate") == true && g.str("status") != "DISSOLVE" && memberIds(g.str("id")).toSet() == setOf(a, b)
    } ?: newGroup(a, listOf(b), null, true)

/** The members of the first group [owner] made that is not a one-to-one chat; null while there is none. */
internal fun BackendStandIn.ownedGroupMembers(owner: String): Set<String>? = synchronized(store) {
    store.all("group").firstOrNull { it.bool("isPrivate") != true && it.str("ownerId") == owner }?.let { memberIds(it.str("id")).toSet() }
}

internal fun BackendStandIn.otherOf(g: JsonObject, viewer: String): String? =
    if (g.bool("isPrivate") == true) memberIds(g.str("id")).firstOrNull { it != viewer } else null

internal fun BackendStandIn.friendship(a: String?, b: String?) =
    store.all("friend").firstOrNull { it.str("imUserId") == a && it.str("imFriendId") == b }

internal fun BackendStandIn.displayName(uid: String?, viewer: String): String =
    friendship(viewer, uid)?.str("friendRemark")?.takeIf { it.isNotEmpty() } ?: store.name(uid)

/** Messages of [gid] that [uid] still sees (not deleted by them, not before their last clear, not a placeholder still loading). */
internal fun BackendStandIn.visible(gid: String?, uid: String): List<JsonObject> {
    val cleared = store.clearedUpTo[key(gid, uid)] ?: 0
    return store.all("message").filter { it.str("groupId") == gid && it.seq() > cleared && "del|${it.str("id")}|$uid" !in store.flags && it.bool("loading") != true }
}

internal fun BackendStandIn.unread(gid: String?, uid: String) =
    visible(gid, uid).filter { it.seq() > (store.readUpTo[key(gid, uid)] ?: 0) && it.str("senderId") != uid && it.str("contentType")?.startsWith("TIP") != true }

private fun atMe(m: JsonObject, uid: String) = m.strings("atUserIds").let { uid in it || "all" in it || "ALL" in it }

internal fun msgView(m: JsonObject, viewer: String): JsonObject =
    m.copy().put("isAt", atMe(m, viewer)).put("sendStatus", "SEND_SUCCEED").also { v ->
        // retracted is the notice the row shows in the message's place, as the viewer reads it.
        if (m.bool("isRetract") == true) v.put("retracted", (if (m.str("retractUserId") == viewer) "你" else m.getAsJsonObject("retractUserInfo")?.str("userName")) + "撤回了一条消息")
    }

internal fun BackendStandIn.chatRow(g: JsonObject, viewer: String): JsonObject {
    val gid = g.str("id")!!
    val last = visible(gid, viewer).lastOrNull()
    val other = otherOf(g, viewer)
    val mine = member(gid, viewer)
    val unread = unread(gid, viewer)
    return obj(
        "groupId" to gid, "imGroupId" to gid, "channel" to "ANDROID", "chatType" to g.str("chatType"),
        "chatName" to if (other != null) displayName(other, viewer) else g.str("name"),
        "chatAvatar" to if (other != null) store.user(other)?.str("avatar") else g.str("avatar"),
        "chatRemark" to friendship(viewer, other)?.str("friendRemark"), "groupType" to g.str("groupType"),
        "isPrivate" to g.bool("isPrivate"), "privateGroupId" to if (other != null) gid else null, "userid" to other,
        "imUserId" to other, "isTop" to (mine?.bool("isTop") ?: false), "isNotice" to (mine?.bool("isNotice") ?: true),
        "isFriendship" to (other != null && friendship(viewer, other) != null),
        "isAt" to unread.any { atMe(it, viewer) }, "msgId" to last?.str("id"), "msgContent" to last?.str("content"),
        "msgContentType" to last?.str("contentType"), "msgApplyType" to last?.str("applyType"),
        "msgFileURL" to last?.str("fileUrl"), "msgSenderName" to last?.str("senderName"),
        "msgSequence" to (last?.seq() ?: 0), "msgTime" to (last?.str("msgTime") ?: g.str("created")),
        "modified" to (last?.str("created") ?: g.str("created")), "isRetract" to (last?.bool("isRetract") ?: false),
        "unreadCount" to unread.size, "total" to unread.size, "unreadSum" to unread.size,
        "isAllSilence" to g.bool("isAllSilence"), "isAtAll" to g.bool("isAtAll")
    )
}

private fun BackendStandIn.rows(viewer: String): List<JsonObject> =
    store.all("member").filter { it.str("imUserId") == viewer && "row|${it.str("imGroupId")}|$viewer" in store.flags }
        .mapNotNull { m -> store.byId("group", m.str("imGroupId"))?.takeIf { it.str("status") != "DISSOLVE" } }
        .map { chatRow(it, viewer) }
        .sortedWith(compareByDescending<JsonObject> { it.bool("isTop") == true }
            .thenByDescending { it.str("msgId")?.toLongOrNull() ?: it.str("groupId")!!.toLong() })

/** UNREAD_REQUEST, pushed when a connection binds: the app (ImMessenger) reads its count as the unread-message total. */
internal fun BackendStandIn.pushUnreadTotal(uid: String) = socket.push(uid, "UNREAD_REQUEST", obj("count" to rows(uid).sumOf { it.get("unreadCount").asInt }))

internal fun BackendStandIn.groupView(g: JsonObject, viewer: String): JsonObject {
    val mine = member(g.str("id"), viewer)
    return g.copy().put("total", members(g.str("id")).size).put("isJoin", mine != null)
        .put("status", if (mine == null && g.str("status") == "NORMAL") "MEMBER_REMOVE"
            // 全员禁言: a plain member's chat is silenced; the owner and admins still speak
            else if (g.bool("isAllSilence") == true && g.str("status") == "NORMAL" && !manager(g.str("id"), viewer)) "MEMBER_SILENCE" else g.str("status"))
        .put("isNotice", mine?.bool("isNotice") ?: true).put("isTop", mine?.bool("isTop") ?: false)
}

internal fun BackendStandIn.memberView(m: JsonObject): JsonObject {
    val u = store.user(m.str("imUserId"))
    return m.copy().put("memberName", u?.str("userName")).put("memberAvatar", u?.str("avatar"))
        .put("memberAvatarUrl", u?.str("avatarUrl")).put("memberPhone", u?.str("phone"))
        .put("userStatusResp", u?.let { userStatus(it) })
}

/** Keeps a message sent by [senderId] into [gid] (fields as the app's send model names them) and delivers it. */
internal fun BackendStandIn.postMessage(senderId: String, gid: String, d: JsonObject): JsonObject? {
    val g = store.byId("group", gid)?.takeIf { it.str("status") != "DISSOLVE" }
    if (g == null || member(gid, senderId) == null) { log("message from $senderId to $gid refused: not a member"); return null }
    if (g.bool("isAllSilence") == true && !manager(gid, senderId) && d.str("contentType") != "TIP") { log("message from $senderId to $gid refused: 全员禁言"); return null }
    val sender = store.user(senderId)!!
    var fields = obj(
        "content" to (d.str("msg") ?: d.str("content") ?: ""), "contentType" to (d.str("contentType") ?: "TEXT"),
        "applyType" to (d.str("applyType") ?: ""), "applyId" to d.strings("applyId").ifEmpty { null },
        "fileId" to d.str("fileId"), "fileDerivedId" to d.str("fileDerivedId"),
        "atUserIds" to (d.str("atUserIds") ?: d.strings("atUserId").joinToString(",")),
        "atUserNames" to (d.str("atUserNames") ?: d.str("atUserIdsName") ?: ""), "title" to (d.str("title") ?: ""),
        // The app names the quoted or merged messages by id; they travel as the messages themselves.
        "cardMessageList" to jsonArray((d.get("cardMessageList")?.takeIf { it.isJsonArray }?.asJsonArray ?: emptyList())
            .mapNotNull { if (it.isJsonPrimitive) store.byId("message", it.asString)?.copy() else it })
    )
    // A forward names the original message by id: its body travels.
    val original = store.byId("message", d.str("fileId"))
    if (d.str("applyType") == "FORWARD" && original != null) {
        fields = original.copy().also { o -> listOf("id", "messageId", "messageId", "groupId", "sequence", "senderId", "sender", "created", "createdLong", "clientMessageId").forEach { o.remove(it) } }
            .put("applyType", "FORWARD")
    } else if (fields.str("contentType") in MEDIA || fields.str("contentType") == "LOCATION") {
        // Media messages carry the id of the file saved after upload in msg.
        store.byId("file", fields.str("content"))?.let { f ->
            fields.put("fileId", f.str("id")).put("fileUrl", f.str("fileUrl")).put("fileName", f.str("fileName"))
                .put("fileSize", f.str("fileSize")).put("fileType", f.str("fileType")).put("fileTime", f.str("fileTime"))
                .put("width", f.get("width")).put("height", f.get("height"))
        }
        // A video names its cover's saved file in fileDerivedId: the row shows it.
        store.byId("file", d.str("fileDerivedId"))?.let { t ->
            fields.put("messageDerivedResp", obj("derivedFile" to obj("fileId" to t.str("id"), "fileUrl" to t.str("fileUrl"),
                "fileName" to t.str("fileName"), "width" to t.str("width"), "height" to t.str("height"), "thumbnailImgUrl" to t.str("fileUrl"))))
        }
    }
    // A media message goes out first as a loading placeholder, then, once its file is saved, under the same
    // clientMessageId: the second fills in the message the first made, and only then is it delivered.
    val placeholder = d.str("clientMessageId")?.takeIf { it.isNotEmpty() }?.let { cid ->
        store.all("message").firstOrNull { it.str("groupId") == gid && it.str("senderId") == senderId && it.str("clientMessageId") == cid }
    }
    if (placeholder != null) return placeholder.merge(fields).also { it.remove("loading"); socket.deliver(it, g) }
    val seq = (g.get("seq")?.asLong ?: 0) + 1
    g.put("seq", seq)
    val m = store.add("message", fields.merge(obj(
        "groupId" to gid, "imGroupId" to gid, "senderId" to senderId, "sender" to senderId,
        "senderName" to sender.str("userName"), "nickName" to sender.str("nickName"), "senderAvatar" to (sender.str("avatar") ?: ""),
        "sequence" to seq.toString(), "clientMessageId" to (d.str("clientMessageId") ?: ""),
        "isRetract" to false, "isSystem" to false, "isAutoReply" to false, "dataType" to 0
    )))
    m.put("messageId", m.str("id")).put("msgTime", m.str("created"))
    members(gid).forEach { showRow(gid, it.str("imUserId")!!) }
    store.readUpTo[key(gid, senderId)] = seq
    // a loading placeholder goes to no one, its sender's row waiting for the upload, until the message that fills it
    if (d.bool("loading") == true) m.put("loading", true) else socket.deliver(m, g)
    return m
}

/** The message as the websocket MESSAGE frame carries it (the app's WsReceiveModel). */
internal fun BackendStandIn.wsMessage(m: JsonObject, receiver: String): JsonObject =
    msgView(m, receiver).put("receiver", receiver.toLongOrNull() ?: 0)
        .put("unreadCount", unread(m.str("groupId"), receiver).size).put("unreadSum", unread(m.str("groupId"), receiver).size)

private fun BackendStandIn.myGroups(uid: String) =
    store.all("member").filter { it.str("imUserId") == uid }.mapNotNull { store.byId("group", it.str("imGroupId")) }
        .filter { it.str("status") != "DISSOLVE" }

private fun BackendStandIn.manager(gid: String?, uid: String) =
    member(gid, uid)?.str("memberType").let { it == "LEADER" || it == "MANAGER" }

/** GROUP_UPDATE_CHAT: the member's row with the group's fields; groupStatus true says it carries them, chatStatus DELETE a dissolved group. */
private fun BackendStandIn.pushGroupUpdate(g: JsonObject) = memberIds(g.str("id")).forEach {
    socket.push(it, "GROUP_UPDATE_CHAT", chatRow(g, it).merge(g, setOf("id", "seq")).put("groupId", g.str("id")).put("chatName", g.str("name"))
        .put("groupStatus", true).put("chatStatus", if (g.str("status") == "DISSOLVE") "DELETE" else "NORMAL"))
}

/**
 * The group ids that a create/forward request names: groups as given, or one chat with the receivers. A forward
 * goes to each receiver's own one-to-one chat and to the groups named; it makes no group.
 */
private fun BackendStandIn.chatTargets(c: Call, forward: Boolean = false): List<String> {
    val receivers = c.ids("receiverIdList").filter { store.user(it) != null && it != c.meId }
    val named = (c.ids("groupIdList") + listOfNotNull(c.p("privateGroupId"))).distinct().filter { member(it, c.meId) != null }
    val ids = when {
        forward -> (receivers.map { privateGroup(c.meId, it).str("id")!! } + named).distinct()
        receivers.size == 1 -> listOf(privateGroup(c.meId, receivers[0]).str("id")!!)
        receivers.size > 1 -> listOf(newGroup(c.meId, receivers, null, false).str("id")!!)
        else -> named
    }
    ids.forEach { showRow(it, c.meId) }
    return ids
}

/** The card a shared ShareTrendReq's type makes. */
private val SHARE_CARD_TYPES = mapOf("动态" to "SHARE_TREND", "个人名片" to "SHARE_PERSONAL_CARD", "企业名片" to "SHARE_ENTERPRISE_CARD", "服务号名片" to "SHARE_OFFICIAL_ACCOUNT")

internal fun BackendStandIn.chatRoutes() {
    route("POST", "chat/create") { c -> obj("groupIdList" to chatTargets(c)) }
    route("POST", "forward/checkAndCreate") { c -> obj("groupIdList" to chatTargets(c, forward = true)) }
    route("POST", "chat/pageList") { c ->
        var rows = rows(c.meId)
        c.ids("groupIDList").takeIf { it.isNotEmpty() }?.let { ids -> rows = rows.filter { it.str("groupId") in ids } }
        when (c.p("chatSearchEnum")) {
            "UNREAD" -> rows = rows.filter { (it.get("unreadCount").asInt) > 0 }
            "AT_ME" -> rows = rows.filter { it.bool("isAt") == true }
        }
        val limit = c.int("limit") ?: 20
        val skip = c.int("skipCount") ?: 0
        val records = rows.drop(skip).take(limit)
        obj("current" to skip / limit.coerceAtLeast(1) + 1, "records" to records, "size" to limit, "total" to rows.size, "recordSize" to records.size)
    }
    route("GET", "chat/getChatByGroupId") { c -> chatRow(group(c.p("imGroupId")), c.meId) }
    route("POST", "chat/chatTypeInfo") { c ->
        val rows = rows(c.meId)
        c.ids("chatSearchEnumList").map { e ->
            val sum = when (e) {
                "AT_ME" -> rows.filter { it.bool("isAt") == true }.sumOf { it.get("unreadCount").asInt }
                else -> rows.sumOf { it.get("unreadCount").asInt }
            }
            obj("chatSearchEnum" to e, "unreadSum" to sum)
        }
    }
    route("POST", "chat/clearChat") { c -> store.flags.remove("row|${c.p("imGroupId")}|${c.meId}"); "" }
    route("POST", "chat/recentContact") { c ->
        val kw = c.p("keywords")
        val rows = rows(c.meId).filter { r -> kw == null || r.str("chatName")?.contains(kw) == true }
            .filter { r -> c.p("excludeMemberImGroupId")?.let { member(it, r.str("userid")) == null } ?: true }
            .map { r ->
                obj("chatType" to r.str("chatType"), "imGroupId" to r.str("groupId"), "imUserId" to r.str("userid"),
                    "name" to r.str("chatName"), "avatar" to r.str("chatAvatar"), "chatAvatar" to r.str("chatAvatar"),
                    "privateImGroupId" to r.str("privateGroupId"), "isFriendship" to r.bool("isFriendship"),
                    "isTop" to r.bool("isTop"), "isNotice" to r.bool("isNotice"), "remark" to r.str("chatRemark"), "groupType" to r.str("groupType"),
                    "total" to memberIds(r.str("groupId")).size)
            }
        page(rows, c)
    }

    route("POST", "message/history/pageList") { c ->
        val gid = c.p("imGroupId")
        if (member(gid, c.meId) == null) throw ApiError(FAIL, "不在该群组中")
        val from = c.p("sequence")?.toLongOrNull()?.takeIf { it > 0 }
        val newest = c.int("orderType") == 1
        var list = visible(gid, c.meId)
        if (from != null) list = list.filter { if (newest) it.seq() < from else it.seq() > from }
        if (newest) list = list.reversed()
        page(list.map { msgView(it, c.meId) }, c)
    }
    route("POST", "message/detail") { c ->
        // A favourite (named by its own id or by the saved message's) holds what was saved as its record list.
        val saved = store.all("collect").lastOrNull { it.str("userId") == c.meId && c.p("messageId").let { id -> id == it.str("id") || id == it.str("messageId") } }
        if (saved != null) return@route saved.copy().put("cardMessageList", listOf(saved))
        val m = store.byId("message", c.p("messageId")) ?: throw ApiError(FAIL, "消息不存在")
        msgView(m, c.meId)
    }
    route("POST", "message/position") { c ->
        val all = visible(c.p("imGroupId"), c.meId)
        val limit = c.int("limit") ?: 20
        // startSequence excludes its message, startMessageId includes it (ImPositionMessageReq)
        val after = c.p("startSequence")?.toLongOrNull()
        val start = after
            ?: store.byId("message", c.p("startMessageId"))?.seq()
        val list = if (start == null) all.takeLast(limit) else
            (if (c.flag("needUpMessage") == true) all.filter { it.seq() < start }.takeLast(limit) else emptyList()) +
                all.filter { it.seq() > start || it.seq() == start && after == null }.take(limit)
        list.map { msgView(it, c.meId) }
    }
    route("POST", "message/scrollMessage") { c ->
        // A one-to-one chat's record search names no group: the chat is the named message's.
        val gid = c.p("groupId")?.takeIf { it.isNotEmpty() } ?: store.byId("message", c.p("messageId"))?.str("groupId")
        val all = visible(gid, c.meId).filter { it.str("contentType") in setOf("IMG", "VIDEO_NEW") }
        val at = all.indexOfFirst { it.str("id") == c.p("messageId") }.coerceAtLeast(0)
        val up = c.int("upSize") ?: 20
        val down = c.int("downSize") ?: 20
        all.subList((at - up).coerceAtLeast(0), (at + down + 1).coerceAtMost(all.size)).map {
            obj("id" to it.str("id"), "fileUrl" to it.str("fileUrl"), "width" to it.get("width"), "height" to it.get("height"),
                "fileTime" to it.str("fileTime"), "fileSize" to it.str("fileSize"), "contentType" to it.str("contentType"))
        }
    }
    route("POST", "message/delete") { c -> c.ids("messageIdList").forEach { store.flags.add("del|$it|${c.meId}") }; "" }
    route("POST", "message/clear") { c ->
        val gid = c.p("imGroupId") ?: c.p("imFriendId")?.let { privateGroup(c.meId, it).str("id") }
        store.clearedUpTo[key(gid, c.meId)] = store.byId("group", gid)?.get("seq")?.asLong ?: 0
        ""
    }
    route("GET", "message/retractMessage") { c ->
        val m = store.byId("message", c.p("messageId")) ?: throw ApiError(FAIL, "消息不存在")
        val gid = m.str("groupId")
        val self = m.str("senderId") == c.meId
        if (!self && !manager(gid, c.meId)) throw ApiError(FAIL, "无权撤回该消息")
        m.put("isRetract", true).put("retractUserId", c.meId)
            .put("retractType", if (self) "SELF" else "ADMIN")
            .put("retractUserInfo", obj("imUserId" to c.meId, "userName" to c.me.str("userName"), "avatar" to c.me.str("avatar")))
        memberIds(gid).forEach { socket.push(it, "MESSAGE_RETRACT", wsMessage(m, it)) }
        true
    }
    route("POST", "message/ack") { c ->
        val gid = c.p("imGroupId")
        store.readUpTo[key(gid, c.meId)] = store.byId("group", gid)?.get("seq")?.asLong ?: 0
        ""
    }
    route("GET", "message/atListAndAckSequence") { c ->
        val gid = c.p("imGroupId")
        val unread = unread(gid, c.meId)
        obj("lastAckSequence" to (store.readUpTo[key(gid, c.meId)] ?: 0).toString(), "unreadCount" to unread.size,
            "msgAtList" to unread.filter { atMe(it, c.meId) }.map { obj("messageId" to it.str("id"), "senderId" to it.str("senderId"), "sequence" to it.str("sequence")) })
    }
    route("POST", "message/search/pageList") { c ->
        val gid = c.p("groupId") ?: c.p("friendId")?.let { privateGroup(c.meId, it).str("id") }
        val kw = c.p("keywords")
        val type = c.p("type")
        val senders = c.ids("filterUserIds")
        val list = (if (gid != null) listOf(gid) else myGroups(c.meId).map { it.str("id")!! })
            .flatMap { visible(it, c.meId) }
            .filter { m -> kw == null || listOf("content", "fileName").any { m.str(it)?.contains(kw, true) == true } }
            .filter { m -> type.isNullOrEmpty() || type == "ALL" || m.str("contentType") == type || type == "IMG_VIDEO" && m.str("contentType") in setOf("IMG", "VIDEO_NEW") }
            .filter { m -> senders.isEmpty() || m.str("senderId") in senders }
            .map { m -> msgView(m, c.meId).put("chatName", chatRow(store.byId("group", m.str("groupId"))!!, c.meId).str("chatName")) }
        page(list.reversed(), c)
    }
    route("POST", "message/collect/save") { c ->
        c.ids("msgIdList").mapNotNull { store.byId("message", it) }.forEach { m ->
            val rec = msgView(m, c.meId).put("messageId", m.str("id")).put("collectedTime", now())
                .put("sourceGroupId", m.str("groupId")).put("collectTitle", c.p("collectTitle"))
            listOf("id", "userId", "imUserId").forEach { rec.remove(it) }
            store.add("collect", rec, c.meId)
        }
        true
    }
    route("POST", "message/collect/remove") { c ->
        val ids = c.ids("msgIdList").toSet()
        store.remove("collect") { it.str("userId") == c.meId && (it.str("id") in ids || it.str("messageId") in ids) }
        true
    }
    route("GET", "message/collect/list") { c ->
        val kw = c.p("keyword")
        val type = c.p("type")
        val list = store.all("collect").filter { it.str("userId") == c.meId }
            .filter { kw == null || it.str("content")?.contains(kw, true) == true }
            .filter { type.isNullOrEmpty() || type == "ALL" || it.str("contentType") == type || type == "IMG_VIDEO" && it.str("contentType") in setOf("IMG", "VIDEO_NEW") }
        feed(list.reversed(), c)
    }
    route("POST", "message/checkInReport") { c ->
        val info = c.bodyObj.getAsJsonObject("messageInfo") ?: JsonObject()
        // The report time is kept as a date and given back, like the server's dates, in milliseconds.
        info.str("created")?.let { t -> runCatching { java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(t)!!.time }.getOrNull()?.let { info.addProperty("created", it.toString()) } }
        postMessage(c.meId, c.p("imGroupId") ?: "", obj("contentType" to "CHECK_IN_REPORT", "content" to gson.toJson(info))) != null
    }
    route("POST", "message/searchCheckInReportMessage") { c ->
        val users = c.ids("imUserIdList")
        val kw = c.p("keywords")
        // The app bounds the time as "yyyy-MM-dd HH:mm:ss" (a day's 00:00:00 to 23:59:59), the form the message's created
        // time is kept in, so the texts compare as the times do; the report's text is the "content" of the JSON it holds.
        val from = c.p("startTime")
        val to = c.p("endTime")
        page(visible(c.p("groupId"), c.meId).filter { it.str("contentType") == "CHECK_IN_REPORT" }
            .filter { users.isEmpty() || it.str("senderId") in users }
            .filter { m -> kw == null || runCatching { com.google.gson.JsonParser.parseString(m.str("content")).asJsonObject.str("content") }.getOrNull()?.contains(kw, true) == true }
            .filter { m -> (from == null || m.str("created")!! >= from) && (to == null || m.str("created")!! <= to) }
            .reversed().map { msgView(it, c.meId) }, c)
    }

    // A dissolved group's detail still answers, with status GROUP_REMOVE (the chat shows 该群已被解散 and turns its input off).
    route("POST", "group/detail") { c ->
        val gone = store.byId("group", c.p("imGroupId"))?.takeIf { it.str("status") == "DISSOLVE" }?.copy()?.put("status", "GROUP_REMOVE")
        groupView(gone ?: group(c.p("imGroupId")), c.meId)
    }
    route("POST", "group/pageList") { c ->
        val kw = c.p("keyword", "name")
        page(myGroups(c.meId).filter { it.bool("isPrivate") != true }
            .filter { kw == null || it.str("name")?.contains(kw) == true }
            .map { groupView(it, c.meId) }, c)
    }
    route("POST", "group/modifyGroupName") { c ->
        val g = group(c.p("imGroupId"))
        g.put("name", c.p("groupName") ?: throw ApiError(FAIL, "请输入群名称"))
        pushGroupUpdate(g)
        ""
    }
    route("POST", "group/modifyGroupAvatar") { c ->
        val g = group(c.p("imGroupId"))
        val url = store.byId("file", c.p("fileId"))?.str("fileUrl") ?: c.p("fileId") ?: ""
        g.put("avatar", url).put("avatarUrl", url)
        pushGroupUpdate(g)
        url
    }
    route("POST", "group/groupSetting") { c ->
        val g = group(c.p("imGroupId"))
        if (!manager(g.str("id"), c.meId)) throw ApiError(FAIL, "仅群主或管理员可以设置")
        g.merge(c.bodyObj, setOf("imGroupId", "imUserId", "id"))
        pushGroupUpdate(g)
        ""
    }
    route("POST", "group/groupForbiddenSetting") { c ->
        val g = group(c.p("imGroupId"))
        val opt = c.p("groupForbiddenOptEnum") ?: ""
        val list = g.strings("forbiddenEnumList").toMutableSet()
        if (c.flag("isForbidden") == true) list.add(opt) else list.remove(opt)
        g.put("forbiddenEnumList", list.toList()).put("isForbiddenPrivateChat", list.isNotEmpty())
        true
    }
    // The group's notice (GroupDescSettingEnum): a new text gets a new descId (a chat's closed bar stays closed for that one only); TOP/NOT_TOP pin it.
    route("POST", "group/groupDescSetting") { c ->
        val g = group(c.p("imGroupId"))
        when (c.p("groupDescSettingEnum")) {
            "TOP", "NOT_TOP" -> g.put("descIsTop", c.p("groupDescSettingEnum") == "TOP")
            "DELETE" -> g.put("desc", "").put("descIsTop", false).put("descId", null)
            else -> g.put("desc", c.p("desc") ?: "").put("descId", store.newId())
        }
        true
    }
    route("POST", "group/modifyGroupType") { c ->
        val g = group(c.p("imGroupId"))
        g.put("groupType", if (g.str("groupType") == "INNER") "OUTER" else "INNER")
        ""
    }
    route("POST", "group/dissolve") { c ->
        val g = group(c.p("imGroupId"))
        if (member(g.str("id"), c.meId)?.str("memberType") != "LEADER") throw ApiError(FAIL, "仅群主可以解散群聊")
        g.put("status", "DISSOLVE")
        pushGroupUpdate(g)
        ""
    }
    route("POST", "group/transfer") { c ->
        val g = group(c.p("imGroupId"))
        val to = member(g.str("id"), c.p("imUserId")) ?: throw ApiError(FAIL, "该用户不在群内")
        val mine = member(g.str("id"), c.meId)
        if (mine?.str("memberType") != "LEADER") throw ApiError(FAIL, "仅群主可以转让")
        mine.put("memberType", "MEMBER")
        to.put("memberType", "LEADER")
        g.put("ownerId", to.str("imUserId"))
        ""
    }

    for (p in listOf("groupMember/pageList", "groupMember/pageListAt")) route("POST", p) { c ->
        val gid = c.p("imGroupId")
        val kw = c.p("keyword")
        val type = c.p("memberType")
        val order = listOf("LEADER", "MANAGER", "MEMBER")
        page(members(gid).map { memberView(it) }
            .filter { kw == null || it.str("memberName")?.contains(kw) == true || it.str("memberRemark")?.contains(kw) == true }
            .filter { type == null || it.str("memberType") == type }
            .filter { c.flag("isFilterCurrentUser") != true || it.str("imUserId") != c.meId }
            .sortedBy { order.indexOf(it.str("memberType")) }, c)
    }
    // The create-group search's 群成员 tab (GroupSearchReq): the members of my groups whose name holds the keywords, with
    // those groups' names, each marked when in the group being added to (existImGroupId).
    route("POST", "groupMember/pageGroupUser") { c -> page(groupUserHits(c, c.p("keywords") ?: "", c.p("existImGroupId")), c) }
    route("GET", "groupMember/listAdmin") { c ->
        members(c.p("imGroupId")).filter { it.str("memberType") != "MEMBER" }.map { memberView(it) }
    }
    route("POST", "groupMember/saveAdmin") { c ->
        c.ids("imUserIdList").forEach { member(c.p("imGroupId"), it)?.put("memberType", "MANAGER") }
        ""
    }
    route("POST", "groupMember/deleteAdmin") { c ->
        c.ids("imMemberIdList").forEach { member(c.p("imGroupId"), it)?.takeIf { m -> m.str("memberType") == "MANAGER" }?.put("memberType", "MEMBER") }
        ""
    }
    route("POST", "groupMember/delete") { c ->
        val gid = c.p("imGroupId")
        if (!manager(gid, c.meId)) throw ApiError(FAIL, "仅群主或管理员可以移除成员")
        val ids = c.ids("imMemberIdList").toSet()
        store.remove("member") { it.str("imGroupId") == gid && it.str("imUserId") in ids && it.str("memberType") != "LEADER" }
        ""
    }
    route("POST", "groupMember/leaveGroup") { c ->
        val gid = c.p("imGroupId")
        val ids = c.ids("imMemberIdList").ifEmpty { listOf(c.meId) }.toSet()
        if (ids != setOf(c.meId) && !manager(gid, c.meId)) throw ApiError(FAIL, "仅群主或管理员可以移除成员")
        store.remove("member") { it.str("imGroupId") == gid && it.str("imUserId") in ids }
        if (members(gid).none { it.str("memberType") == "LEADER" }) members(gid).firstOrNull()?.let {
            it.put("memberType", "LEADER")
            store.byId("group", gid)?.put("ownerId", it.str("imUserId"))
        }
        ""
    }
    route("POST", "groupMember/detail") { c ->
        memberView(member(c.p("imGroupId"), c.p("imUserId") ?: c.meId) ?: throw ApiError(FAIL, "该用户不在群内"))
    }
    route("POST", "groupMember/existInGroup") { c -> member(c.p("imGroupId"), c.p("imUserId") ?: c.meId) != null }
    route("POST", "groupMember/setNoticeAndTop") { c -> setNoticeAndTop(c, c.p("imGroupId")); "" }
    route("POST", "groupMember/modifyRemark") { c ->
        member(c.p("imGroupId"), c.meId)?.put("memberRemark", c.p("groupRemark") ?: "") ?: throw ApiError(FAIL, "不在该群组中")
        ""
    }
    // A new group: the check answers the enterprises that I and every picked person share (belongTenants), and an invite
    // with one of them (ownerTenantId) makes the group that enterprise's inner group.
    for (p in listOf("request/invite", "request/tryInvite")) route("POST", p) { c ->
        val applyIds = c.ids("applyIds").filter { store.user(it) != null }
        val gid = c.p("imGroupId")
        val g = when {
            p.endsWith("tryInvite") -> gid?.let { group(it) }
            gid == null -> newGroup(c.meId, applyIds, c.p("groupName"), false).also { g ->
                store.byId("tenant", c.p("ownerTenantId"))?.let { t ->
                    g.put("tenantId", t.str("id")).put("groupType", "INNER").put("groupBelong", t.str("name"))
                }
            }
            else -> group(gid).also { g -> applyIds.forEach { addMember(g.str("id")!!, it) } }
        }
        if (g != null && !p.endsWith("tryInvite") && applyIds.isNotEmpty()) postMessage(c.meId, g.str("id")!!, obj("contentType" to "TIP",
            "msg" to "${c.me.str("userName")}邀请${applyIds.joinToString("、") { store.name(it) }}加入了群聊"))
        fun companies(u: JsonObject) = (ownCompanies(u) + otherCompanies(u)).map { it.str("id") }.toSet()
        val shared = if (gid != null) emptyList() else (ownCompanies(c.me) + otherCompanies(c.me))
            .filter { t -> applyIds.all { t.str("id") in companies(store.user(it)!!) } }
        obj("checkUserIds" to emptyList<String>(), "checkUsers" to emptyList<String>(),
            "belongTenants" to shared.map { obj("tenantId" to it.str("id"), "tenantName" to it.str("name"), "avatar" to it.str("avatar")) },
            "inviteMsg" to "", "groupResp" to g?.let { groupView(it, c.meId) })
    }
    // Quick phrases: edit, delete and page go by the generic rule; adding answers with the phrase.
    route("POST", "commonPhrase/addNew") { c ->
        val r = store.add("commonPhrase", obj("content" to (c.p("content") ?: throw ApiError(FAIL, "请输入内容"))), c.meId)
        r.put("commonPhraseId", r.str("id"))
    }
    // Swapping phone numbers in a chat: the other side is asked over the websocket, the answer goes back the same way.
    route("POST", "requestExchange/phoneApply") { c ->
        val gid = c.p("imGroupId") ?: throw ApiError(FAIL, "缺少会话")
        val to = c.p("imFriendId") ?: otherOf(group(gid), c.meId)
        val r = store.add("phoneExchange", obj("imGroupId" to gid, "applyId" to c.meId, "receiverId" to to, "requestExchangeStatus" to 0,
            "isShowPhoneExchangeMessage" to c.flag("isShowPhoneExchangeMessage")), c.meId)
        r.put("requestExchangeId", r.str("id"))
        socket.push(to ?: "", "PHONE_EXCHANGE_REQUEST", obj("groupId" to gid, "requestExchangeId" to r.str("id")))
        r.str("id")
    }
    route("POST", "requestExchange/approve") { c ->
        val r = store.byId("phoneExchange", c.p("requestExchangeId"))?.takeIf { it.str("receiverId") == c.meId }
            ?: throw ApiError(FAIL, "申请不存在")
        val status = if (c.flag("permitted") == true) 1 else 2
        r.put("requestExchangeStatus", status)
        socket.push(r.str("applyId")!!, "PHONE_EXCHANGE_REQUEST_STATUS", obj("groupId" to r.str("imGroupId"), "requestExchangeStatus" to status))
        // Agreed: each side's number goes into the chat as a PHONE message from them ({imUserId, phone, userName}).
        if (status == 1) listOfNotNull(r.str("applyId"), r.str("receiverId")).forEach { uid ->
            val u = store.user(uid) ?: return@forEach
            postMessage(uid, r.str("imGroupId") ?: "", obj("contentType" to "PHONE",
                "content" to gson.toJson(obj("imUserId" to uid, "phone" to u.str("phone"), "userName" to u.str("userName")))))
        }
        true
    }
    // Sharing a post or a card (SHARE, the post's or card's ShareTrendReq) or links (CARD_LINK_LIST) into the chats named:
    // the groups given and the one-to-one chats with the users given. A share goes out as the card the chat reads
    // (ShareCardModel: bizType, publisher, date, text, pictures, bizId), as SHARE_TREND or the card's own type.
    route("POST", "message/shareAll") { c ->
        val req = runCatching { com.google.gson.JsonParser.parseString(c.p("content")).asJsonObject }.getOrNull() ?: throw ApiError(FAIL, "参数错误")
        // a post's card without a title or pictures (a post made in the app has neither) takes the post's own text and first picture
        val trend = if (req.str("type") == "动态") store.byId("trend", req.str("id")) else null
        val (type, content) = when (c.p("contentType")) {
            "SHARE" -> (SHARE_CARD_TYPES[req.str("type")] ?: throw ApiError(FAIL, "不支持的分享")) to obj(
                "bizType" to req.str("type"), "publishUserName" to req.str("userName"), "publishBpUserId" to req.str("userId"),
                "publishDate" to req.str("time")?.let { t -> t.toLongOrNull() ?: runCatching { java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(t)!!.time }.getOrNull() }, "content" to (req.str("title")?.takeIf { it.isNotEmpty() } ?: trend?.str("content")), "subContent" to req.str("subTitle"),
                "picUrlList" to (req.get("ideaUrlList")?.takeIf { it.isJsonArray && it.asJsonArray.size() > 0 } ?: trend?.strings("ideaUrlArray")?.take(1)?.takeIf { it.isNotEmpty() }), "bizId" to req.str("id"), "jsonParam" to req.get("jsonParam")?.let { gson.toJson(it) },
                "videoInfo" to req.get("videoInfo")?.let { gson.toJson(it) })
            "CARD_LINK_LIST" -> "CARD_LINK_LIST" to req
            else -> throw ApiError(FAIL, "不支持的分享")
        }
        val groups = c.ids("imGroupIdList").filter { member(it, c.meId) != null } +
            c.ids("imUserIdList").filter { store.user(it) != null && it != c.meId }.map { privateGroup(c.meId, it).str("id")!! }
        groups.distinct().mapNotNull { postMessage(c.meId, it, obj("contentType" to type, "content" to gson.toJson(content))) }.isNotEmpty()
    }
    // Face-to-face groups: people who enter the same number meet in one list, then in one group.
    route("POST", "groupf2f/saveRandom") { c ->
        val random = c.p("random") ?: throw ApiError(FAIL, "请输入数字")
        val f = store.all("f2f").lastOrNull { it.str("random") == random && it.str("imGroupId") == null }
            ?: store.add("f2f", obj("random" to random), c.meId).also { it.put("f2fGroupId", it.str("id")) }
        f.put("members", (f.strings("members") + c.meId).distinct())
        f.str("id")
    }
    route("POST", "groupf2f/list") { c ->
        val f = store.byId("f2f", c.p("f2fGroupId")) ?: store.all("f2f").lastOrNull { it.str("random") == c.p("random") }
        f?.strings("members").orEmpty().mapNotNull { store.user(it) }.map {
            obj("f2fGroupId" to f!!.str("id"), "imUserId" to it.str("id"), "userName" to it.str("userName"), "avatarUrl" to it.str("avatarUrl"))
        }
    }
    route("POST", "groupf2f/enterGroup") { c ->
        val f = store.byId("f2f", c.p("f2fGroupId")) ?: store.all("f2f").lastOrNull { it.str("random") == c.p("random") }
            ?: throw ApiError(FAIL, "面对面建群已失效")
        val gid = f.str("imGroupId") ?: newGroup(c.meId, f.strings("members"), null, false).str("id")!!.also { f.put("imGroupId", it) }
        addMember(gid, c.meId)
        gid
    }
    // No emoji packs are kept here.
    route("POST", "emoji/getEmojiInfoBySchemaV2") { emptyList<String>() }
    route("POST", "emoji/getEmojiSchemaByIdsV2") { emptyList<String>() }
    // A QR code's content {id, type: GROUP or PERSONAL}, as the app's scanner reads it: "<id>&GROUP" or "<id>&USER".
    route("POST", "qrcode/getImg") { c ->
        if (c.p("type") == "PERSONAL") "${store.user(c.p("id"))?.str("id") ?: c.meId}&USER"
        else "${(store.byId("group", c.p("id")) ?: throw ApiError(FAIL, "群组不存在")).str("id")}&GROUP"
    }
    route("POST", "userCall/aliyun/token") { c ->
        obj("aliyunUserId" to c.meId, "appId" to "standin", "channel" to (c.p("channel") ?: store.newId()),
            "imGroupId" to c.p("imGroupId"), "isSingle" to (c.flag("isSingle") ?: true), "token" to store.newId())
    }
    // A choice made on a form card: kept as "structuralProcess" {msgId, footer}; the card then shows the choice and takes no other.
    route("POST", "message/processStructural") { c ->
        val m = store.byId("message", c.p("msgId"))?.takeIf { member(it.str("groupId"), c.meId) != null } ?: throw ApiError(FAIL, "消息不存在")
        val choice = c.bodyObj.getAsJsonObject("footer") ?: throw ApiError(FAIL, "请选择操作")
        store.add("structuralProcess", obj("msgId" to m.str("id"), "footer" to choice), c.meId)
        m.getAsJsonObject("footer")?.let { f ->
            f.getAsJsonArray("details")?.forEach { it.asJsonObject.addProperty("canClick", false) }
            f.add("expandTextInfo", obj("content" to choice.str("content"), "isTop" to false))
        }
        memberIds(m.str("groupId")).forEach { socket.push(it, "MESSAGE_UPDATE", wsMessage(m, it)) }
        choice.str("content") ?: ""
    }
}

/** Pin / mute for the user's own membership of a chat (a one-to-one chat is named by the friend). */
internal fun BackendStandIn.setNoticeAndTop(c: Call, groupId: String?) {
    val gid = groupId ?: c.p("imFriendId")?.let { privateGroup(c.meId, it).str("id") }
    val m = member(gid, c.meId) ?: throw ApiError(FAIL, "不在该群组中")
    c.flag("isNotice")?.let { m.put("isNotice", it) }
    c.flag("isTop")?.let { m.put("isTop", it) }
}

/** A page as the app's page models read it: {current, records, size, total}. */
internal fun page(items: List<Any>, c: Call): JsonObject {
    val size = (c.int("size", "pageSize", "limit") ?: 20).coerceAtLeast(1)
    val current = (c.int("page", "current", "pageNum") ?: 1).coerceAtLeast(1)
    return obj("current" to current, "records" to items.drop((current - 1) * size).take(size), "size" to size,
        "total" to items.size, "pages" to (items.size + size - 1) / size)
}

/** A feed as the app's offset models read it: {list, nextOffset, requestTime}; the offset is an index. */
internal fun feed(items: List<Any>, c: Call): JsonObject {
    val limit = (c.int("limit", "size") ?: 20).coerceAtLeast(1)
    val offset = c.p("offset")?.toIntOrNull()?.coerceAtLeast(0) ?: 0
    val slice = items.drop(offset).take(limit)
    return obj("list" to slice, "nextOffset" to offset + slice.size, "requestTime" to now(), "total" to items.size)
}

/**
 * A form card that the backend sends into [gid] (an approval and the like): [title], [content] and its
 * [footer] {cardTypeE, appContentUrl, tenantId, details: [{content, url, canClick}]} as the app's
 * SystemMsgContent reads it. It goes out as a message, then as MESSAGE_UPDATE with its footer.
 */
internal fun BackendStandIn.postCard(senderId: String, gid: String, title: String, content: String, footer: JsonObject): JsonObject? =
    postMessage(senderId, gid, obj("contentType" to "STRUCTUAL", "content" to content, "title" to title))?.also { m ->
        m.add("footer", footer)
        memberIds(gid).forEach { socket.push(it, "MESSAGE_UPDATE", wsMessage(m, it)) }
    }
