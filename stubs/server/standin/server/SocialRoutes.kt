/*
 * Stand-in for the backend that cannot be had here: the circle (posts, comments, likes, collects,
 * follows, hidden users, notices). Counts and "did I like it" are computed for the reader.
 */
package standin.server

import com.google.gson.JsonObject

private fun BackendStandIn.mark(kind: String, uid: String, target: String?) =
    store.all(kind).firstOrNull { it.str("userId") == uid && it.str("targetId") == target }

private fun BackendStandIn.toggle(kind: String, uid: String, target: String?, on: Boolean): Boolean {
    if (on && mark(kind, uid, target) == null) store.add(kind, obj("targetId" to target), uid)
    if (!on) store.remove(kind) { it.str("userId") == uid && it.str("targetId") == target }
    return true
}

/**
 * The app's AttentionStatusResp: status is an AttentionStatusEnum ordinal (0 neither follows, 1 they follow me,
 * 2 I follow them, 3 each other), attentionStatus 1 while I follow them, else 0 (as the post screens read it).
 */
private fun BackendStandIn.attentionStatus(viewer: String, uid: String?): JsonObject {
    val mine = attention(viewer, uid) != null
    val theirs = uid != null && attention(uid, viewer) != null
    return obj("attentionStatus" to if (mine) 1 else 0, "status" to (if (mine) 2 else 0) + (if (theirs) 1 else 0))
}

/** How [viewer] knows the author [uid], as the app's CircleType ordinal (FRIEND 2, COLLEAGUE 3, ATTENTION 1); none for a stranger or oneself. */
private fun BackendStandIn.relationship(viewer: String, uid: String?): Int? {
    val u = store.user(uid)?.takeIf { uid != viewer } ?: return null
    return when {
        friendship(viewer, uid) != null -> 2
        colleagues(viewer, u) -> 3
        attention(viewer, uid) != null -> 1
        else -> null
    }
}

private fun BackendStandIn.trend(id: String?) = store.byId("trend", id) ?: throw ApiError(FAIL, "动态不存在")

private fun BackendStandIn.trendView(t: JsonObject, viewer: String): JsonObject {
    val id = t.str("id")
    return t.copy()
        .put("likeTotal", store.all("like").count { it.str("targetId") == id })
        .put("collectTotal", store.all("trendCollect").count { it.str("targetId") == id })
        .put("commentTotal", store.all("comment").count { it.str("trendId") == id })
        .put("shareTotal", store.all("message").count { m -> m.str("contentType") == "SHARE_TREND" && runCatching { com.google.gson.JsonParser.parseString(m.str("content")).asJsonObject.str("bizId") }.getOrNull() == id }) // a shared post's card names it by bizId
        .put("isLike", mark("like", viewer, id) != null).put("isCollection", mark("trendCollect", viewer, id) != null)
        .put("collectTime", mark("trendCollect", viewer, id)?.str("createdLong"))
        .put("attentionStatus", attentionStatus(viewer, t.str("userId")))
        .put("relationship", relationship(viewer, t.str("userId")))
        .put("created", t.str("createdLong")) // the app reads post and comment times as epoch ms
}

private fun BackendStandIn.commentView(m: JsonObject, viewer: String): JsonObject = m.copy()
    .put("replyTotal", store.all("comment").count { it.str("parentId") == m.str("id") }.toString())
    .put("hasLiked", mark("commentLike", viewer, m.str("id")) != null)
    .put("likeTotal", store.all("commentLike").count { it.str("targetId") == m.str("id") })
    .put("created", m.str("createdLong"))

/** Whether [viewer] may see post [t] by its visibleType: 0 everyone, 2 the author's colleagues, 3 the author's friends, 1 the author alone. */
internal fun BackendStandIn.visibleTo(t: JsonObject, viewer: String): Boolean {
    val author = t.str("userId")
    return author == viewer || when (t.str("visibleType")) {
        "1" -> false
        "2" -> store.user(author)?.let { colleagues(viewer, it) } == true
        "3" -> friendship(author, viewer) != null
        else -> true
    }
}

/** Posts [viewer] may see: those its visibility shows them, not from someone they hid, nor from someone who hid theirs from them. */
private fun BackendStandIn.feedFor(viewer: String) = store.all("trend").filter { t ->
    val author = t.str("userId")
    author == viewer || (mark("block", viewer, author) == null && mark("blockOther", author ?: "", viewer) == null && visibleTo(t, viewer))
}.reversed()

private fun BackendStandIn.notice(to: String?, from: JsonObject, type: String, trendId: String?, content: String?) {
    if (to == null || to == from.str("id")) return
    store.add("notice", obj("toUserId" to to, "messageTypeEnumE" to type, "trendId" to trendId, "content" to content,
        "fromUserId" to from.str("id"), "userName" to from.str("userName"), "avatarUrl" to from.str("avatarUrl"), "isRead" to false,
        "sponsorUserId" to from.str("id"), "sponsorUserName" to from.str("userName"), "type" to if (type == "LIKE") 3 else 1))
}

private fun BackendStandIn.userRows(kind: String, c: Call, pick: (JsonObject) -> String?) =
    store.all(kind).filter { it.str("userId") == c.meId || it.str("targetId") == c.meId }.mapNotNull { r ->
        store.user(pick(r))?.let { u ->
            obj("id" to r.str("id"), "userId" to u.str("id"), "userName" to u.str("userName"), "avatarUrl" to u.str("avatarUrl"),
                "attentionStatus" to attentionStatus(c.meId, u.str("id")))
        }
    }.reversed()

internal fun BackendStandIn.socialRoutes() {
    route("POST", "trend/add") { c ->
        val b = c.bodyObj
        val t = store.add("trend", b.copy().put("publishStyle", b.str("publishStyle")).put("newIdeaUrlList", b.get("ideaUrlArray"))
            .put("locationInfo", b.get("location")).put("visibleType", b.str("visibleType") ?: "0"), c.meId)
        t.put("userName", c.me.str("userName")).put("avatarUrl", c.me.str("avatarUrl")).put("createName", c.me.str("userName"))
        t.str("id")
    }
    route("GET", "trend/list/mine") { c ->
        val uid = c.p("userId") ?: c.meId
        feed(feedFor(c.meId).filter { it.str("userId") == uid }.map { trendView(it, c.meId) }, c)
    }
    route("GET", "trend/list/someone") { c ->
        feed(feedFor(c.meId).filter { it.str("userId") == c.p("targetUserId") }.map { trendView(it, c.meId) }, c)
    }
    route("GET", "trend/list/collect") { c ->
        feed(feedFor(c.meId).filter { mark("trendCollect", c.meId, it.str("id")) != null }.map { trendView(it, c.meId) }, c)
    }
    route("POST", "trend/list/chat/collect") { c ->
        feed(feedFor(c.meId).filter { mark("trendCollect", c.meId, it.str("id")) != null }.map { trendView(it, c.meId) }, c)
    }
    // The feed; "type" (all, following, friends, colleagues) narrows it.
    route("GET", "trend/list") { c ->
        val list = when (c.p("type")) {
            "1" -> feedFor(c.meId).filter { attention(c.meId, it.str("userId")) != null }
            "2" -> feedFor(c.meId).filter { friendship(c.meId, it.str("userId")) != null }
            "3" -> feedFor(c.meId).filter { store.user(it.str("userId"))?.let { u -> colleagues(c.meId, u) } == true }
            else -> feedFor(c.meId)
        }
        feed(list.map { trendView(it, c.meId) }, c)
    }
    route("GET", "trend/detail/{id}") { c -> trendView(trend(c.arg(0)).takeIf { visibleTo(it, c.meId) } ?: throw ApiError(FAIL, "动态不存在"), c.meId) }
    route("GET", "trend/{id}/resource/{rid}") { c -> trend(c.arg(0)).get("resourceInfo") ?: obj("id" to c.arg(1)) }
    route("POST", "trend/saveLike/{id}") { c ->
        val t = trend(c.arg(0))
        if (mark("like", c.meId, t.str("id")) == null) notice(t.str("userId"), c.me, "LIKE", t.str("id"), null)
        toggle("like", c.meId, t.str("id"), true); ""
    }
    route("DELETE", "trend/removeLike/{id}") { c -> toggle("like", c.meId, c.arg(0), false); "" }
    route("POST", "trend/saveCollect/{id}") { c -> toggle("trendCollect", c.meId, trend(c.arg(0)).str("id"), true); "" }
    route("DELETE", "trend/removeCollect/{id}") { c -> toggle("trendCollect", c.meId, c.arg(0), false); "" }
    route("GET", "trend/likedList/{id}") { c ->
        store.all("like").filter { it.str("targetId") == c.arg(0) }.mapNotNull { store.user(it.str("userId")) }.map { u ->
            obj("id" to u.str("id"), "userId" to u.str("id"), "imUserId" to u.str("id"), "userName" to u.str("userName"),
                "nickName" to u.str("nickName"), "avatar" to u.str("avatar"), "trendId" to c.arg(0))
        }
    }
    route("POST", "comment/add") { c ->
        val t = trend(c.p("trendId"))
        val parent = store.byId("comment", c.p("parentId"))
        val replyTo = c.p("replyUserId") ?: parent?.str("commentUserId")
        val m = store.add("comment", obj(
            "trendId" to t.str("id"), "parentId" to parent?.str("id"), "content" to (c.p("content") ?: ""),
            "commentUserId" to c.meId, "commentUserName" to c.me.str("userName"), "createName" to c.me.str("userName"),
            "avatar" to c.me.str("avatarUrl"), "replyUserId" to replyTo, "replyUserName" to replyTo?.let { store.name(it) },
            "commentType" to if (parent == null) 1 else 2, "commentTypeE" to if (parent == null) "COMMENT" else "REPLY"
        ), c.meId)
        notice(replyTo ?: t.str("userId"), c.me, "COMMENT", t.str("id"), m.str("content"))
        commentView(m, c.meId)
    }
    route("GET", "comment/commentReplyByTrendList") { c ->
        feed(store.all("comment").filter { it.str("trendId") == c.p("trendId") && it.str("parentId") == null }.map { commentView(it, c.meId) }, c)
    }
    route("GET", "comment/commentReplyList") { c ->
        feed(store.all("comment").filter { it.str("parentId") == c.p("commentId") }.map { commentView(it, c.meId) }, c)
    }
    route("DELETE", "comment/delete/{id}") { c ->
        val m = store.byId("comment", c.arg(0)) ?: throw ApiError(FAIL, "评论不存在")
        if (m.str("commentUserId") != c.meId && trend(m.str("trendId")).str("userId") != c.meId) throw ApiError(FAIL, "无权删除该评论")
        store.remove("comment") { it.str("id") == m.str("id") || it.str("parentId") == m.str("id") }
        ""
    }
    route("POST", "comment/saveLike") { c -> toggle("commentLike", c.meId, c.p("commentId"), true); "" }
    route(null, "comment/removeLike") { c -> toggle("commentLike", c.meId, c.p("commentId"), false); "" }
    route("DELETE", "trend/{id}") { c ->
        val t = trend(c.arg(0))
        if (t.str("userId") != c.meId) throw ApiError(FAIL, "无权删除该动态")
        store.remove("trend") { it.str("id") == t.str("id") }
        store.remove("comment") { it.str("trendId") == t.str("id") }
        ""
    }

    route("GET", "user/stat/detail/{userId}") { c ->
        // A service account's page: its own id, or its admin's asking as admin; its posts carry that id.
        val account = store.all("officialAccount").firstOrNull { it.str("userId") == c.arg(0) && (store.user(c.arg(0)) == null || c.flag("adminAccess") == true) }
        val u = store.user(c.arg(0)) ?: c.me
        val uid = if (account != null) c.arg(0) else u.str("id")
        obj("officialAccountDTO" to account?.copy()?.put("isAttention", attention(c.meId, account.str("id")) != null), "userId" to uid, "imUserId" to uid, "userName" to u.str("userName"), "avatar" to u.str("avatarUrl"), "sex" to u.str("sex"),
            "trendTotal" to store.all("trend").count { it.str("userId") == uid && visibleTo(it, c.meId) },
            "attentionMeTotal" to store.all("attention").count { it.str("targetId") == uid },
            "attentionOtherTotal" to store.all("attention").count { it.str("userId") == uid },
            "collectionTotal" to store.all("trendCollect").count { it.str("userId") == uid },
            "newAddAttentionMeTotal" to store.all("attention").count { it.str("targetId") == uid && "seen|${it.str("id")}" !in store.flags },
            "visitorCount" to store.all("visit").count { it.str("targetId") == uid },
            "messageUnreadCount" to store.all("notice").count { it.str("toUserId") == uid && it.bool("isRead") == false },
            "attentionStatus" to attentionStatus(c.meId, uid))
            .also { if (uid != c.meId) store.add("visit", obj("targetId" to uid), c.meId) }
    }
    // Who visited a page (SocialUserRespList: the visitor as socialUserResp, and when).
    route("GET", "user/stat/visitorList") { c ->
        val owner = c.p("userId") ?: c.meId
        feed(store.all("visit").filter { it.str("targetId") == owner && it.str("userId") != owner }.reversed().mapNotNull { v ->
            store.user(v.str("userId"))?.let { u ->
                obj("id" to v.str("id"), "userId" to owner, "visitorId" to u.str("id"), "visitTime" to v.str("created"),
                    "socialUserResp" to obj("userId" to u.str("id"), "userName" to u.str("userName"), "avatarUrl" to u.str("avatarUrl"), "tenantName" to u.str("tenantName")))
            }
        }, c)
    }
    route("POST", "attention/saveAttention/{userId}") { c -> toggle("attention", c.meId, c.arg(0), true); "" }
    route("DELETE", "attention/removeAttention/{userId}") { c -> toggle("attention", c.meId, c.arg(0), false); "" }
    route("GET", "attention/attentionMeList") { c ->
        feed(store.all("attention").filter { it.str("targetId") == c.meId }.mapNotNull { store.user(it.str("userId")) }.map { u ->
            obj("id" to u.str("id"), "userId" to u.str("id"), "userName" to u.str("userName"), "avatarUrl" to u.str("avatarUrl"),
                "attentionStatus" to attentionStatus(c.meId, u.str("id")))
        }.reversed(), c)
    }
    route("GET", "attention/myAttentionList") { c ->
        feed(store.all("attention").filter { it.str("userId") == c.meId }.mapNotNull { store.user(it.str("targetId")) }.map { u ->
            obj("id" to u.str("id"), "userId" to u.str("id"), "userName" to u.str("userName"), "avatarUrl" to u.str("avatarUrl"),
                "attentionStatus" to attentionStatus(c.meId, u.str("id")))
        }.reversed(), c)
    }
    route("PUT", "attention/readAttentionMeList") { c ->
        store.all("attention").filter { it.str("targetId") == c.meId }.forEach { store.flags.add("seen|${it.str("id")}") }
        ""
    }
    for ((kind, save, remove, list) in listOf(
        listOf("block", "saveBlock", "removeBlock", "myBlockList"),
        listOf("blockOther", "saveBlockOther", "removeBlockOther", "myBlockOtherList"),
    )) {
        route("POST", "attention/$save/{userId}") { c -> toggle(kind, c.meId, c.arg(0), true); "" }
        route("DELETE", "attention/$remove/{userId}") { c -> toggle(kind, c.meId, c.arg(0), false); "" }
        route("GET", "attention/$list") { c ->
            feed(store.all(kind).filter { it.str("userId") == c.meId }.mapNotNull { store.user(it.str("targetId")) }.map { u ->
                obj("id" to u.str("id"), "userId" to u.str("id"), "userName" to u.str("userName"), "avatarUrl" to u.str("avatarUrl"),
                    "attentionStatus" to attentionStatus(c.meId, u.str("id")))
            }, c)
        }
    }
    // Reports are kept for nobody to read; the app only needs to hear they were taken.
    for (p in listOf("inform/add", "userInform/save")) route("POST", p) { c -> store.add("inform", c.bodyObj.copy(), c.meId); true }
    // Official (service) accounts, one per tenant.
    for (p in listOf("officialAccount/activeOfficialAccount", "officialAccount/updateOfficialAccount")) route("POST", p) { c ->
        val tenant = c.p("tenantId")
        val a = store.all("officialAccount").firstOrNull { it.str("tenantId") == tenant } ?: store.add("officialAccount", obj("tenantId" to tenant), c.meId)
        a.merge(c.bodyObj, setOf("id"))
    }
    for (p in listOf("officialAccount/officialAccountDetail", "serviceAccount/info")) route("GET", p) { c ->
        val a = store.all("officialAccount").firstOrNull { it.str("tenantId") == c.p("tenantId") }
        obj("isActive" to (a != null), "info" to a?.copy()?.put("isAttention", attention(c.meId, a.str("id")) != null))
    }
    route("GET", "officialAccount/updateBackendSendSwitch") { c ->
        store.all("officialAccount").firstOrNull { it.str("tenantId") == c.p("tenantId") }?.put("backendSendSwitch", c.flag("isOpen") ?: false)
        true
    }
    route("GET", "message/list") { c ->
        val type = c.p("messageTypeEnumE")?.takeIf { it != "ALL" }
        feed(store.all("notice").filter { it.str("toUserId") == c.meId && (type == null || it.str("messageTypeEnumE") == type) }.reversed()
            .map { it.copy().put("created", it.str("createdLong")) }, c) // the app reads a notice's time as epoch ms, as a post's
    }
    route("GET", "message/getUnreadCountNew") { c ->
        val type = c.p("messageTypeEnumE")?.takeIf { it != "ALL" }
        val n = store.all("notice").count { it.str("toUserId") == c.meId && it.bool("isRead") == false && (type == null || it.str("messageTypeEnumE") == type) }
        obj("unreadCount" to n, "count" to n, "total" to n)
    }
    route("PUT", "message/read") { c ->
        val ids = c.ids("ids", "messageIds", "idList").toSet()
        store.all("notice").filter { it.str("toUserId") == c.meId && (ids.isEmpty() || it.str("id") in ids) }.forEach { it.put("isRead", true) }
        ""
    }
}
