/*
 * Stand-in for the backend that cannot be had here: friends, friend and group-join requests,
 * black lists, personal statuses and the search for people to add.
 */
package standin.server

import com.google.gson.JsonObject

/** What one user is shown of another (friend detail, cards, lists). */
internal fun BackendStandIn.userCard(u: JsonObject, viewer: String): JsonObject {
    val uid = u.str("id")!!
    val f = friendship(viewer, uid)
    val back = friendship(uid, viewer)
    // as the person set it (user/setPhonePermission): colleagues unless showPhoneColleague is off, friends with
    // showPhoneFriend (and the friend's own switch not off), anyone else with showPhoneStranger; and the partner of
    // a phone swap the two agreed in a chat (requestExchange/approve)
    val showPhone = uid == viewer || (colleagues(viewer, u) && u.bool("showPhoneColleague") != false) ||
        (if (f != null) u.bool("showPhoneFriend") == true && back?.bool("isShowPhone") != false else u.bool("showPhoneStranger") == true) ||
        store.all("phoneExchange").any { it.str("requestExchangeStatus") == "1" && setOf(it.str("applyId"), it.str("receiverId")) == setOf(viewer, uid) }
    val chat = store.all("group").firstOrNull { g -> g.bool("isPrivate") == true && memberIds(g.str("id")).toSet() == setOf(viewer, uid) }
    return personInfo(u).put("phone", if (showPhone) u.str("phone") else null).put("friendId", uid)
        .put("isFriendship", f != null).put("isFrinedship", f != null).put("isFriend", f != null).put("isStranger", f == null && uid != viewer)
        .put("remark", f?.str("friendRemark")).put("friendRemark", f?.str("friendRemark"))
        .put("isNotice", chat?.let { member(it.str("id"), viewer)?.bool("isNotice") } ?: true)
        .put("isTop", chat?.let { member(it.str("id"), viewer)?.bool("isTop") } ?: false)
        .put("isRcvMsg", f?.bool("isRcvMsg") ?: true).put("isShowPhone", f?.bool("isShowPhone") ?: true)
        .put("isRcvMsgAttr", f?.bool("isRcvMsg") ?: true).put("isShowPhoneAttr", f?.bool("isShowPhone") ?: true).put("friendBpUserId", uid)
        .put("trendIsBlock", store.all("block").any { it.str("userId") == viewer && it.str("targetId") == uid })
        .put("trendIsBlockOther", store.all("blockOther").any { it.str("userId") == viewer && it.str("targetId") == uid })
        .put("imGroupId", chat?.str("id")).put("privateGroupId", chat?.str("id"))
        .put("isPayAttention", attention(viewer, uid) != null).put("isBlack", black(viewer, uid) != null)
        .put("userPersonalStatusResp", personInfo(u).get("myselfStatusResp"))
}

/** Whether [viewer] and [u] are in one company (those the person's company cards list, busCards). */
internal fun BackendStandIn.colleagues(viewer: String, u: JsonObject): Boolean {
    val mine = store.user(viewer)?.let { me -> (ownCompanies(me) + otherCompanies(me)).map { it.str("id") } }.orEmpty()
    return u.str("id") != viewer && (ownCompanies(u) + otherCompanies(u)).any { it.str("id") in mine }
}

/**
 * The swap-phone state of my private chat with the person of [card]: the button (0 hidden once I can see
 * their phone, 2 greyed while my request waits, else 1 shown) and whether my own phone is hidden from them.
 */
private fun BackendStandIn.phoneRequest(card: JsonObject, viewer: String): JsonObject? {
    val gid = card.str("privateGroupId") ?: return null
    val other = card.str("friendId")!!
    val last = store.all("phoneExchange").lastOrNull { it.str("imGroupId") == gid }
    val button = when {
        card.str("phone") != null || last?.get("requestExchangeStatus")?.asInt == 1 -> 0
        last?.str("applyId") == viewer && last?.get("requestExchangeStatus")?.asInt == 0 -> 2
        else -> 1
    }
    val myPhoneShown = friendship(other, viewer) != null && friendship(viewer, other)?.bool("isShowPhone") != false
    return obj().merge(last ?: obj()).put("isShowPhoneExchangeButton", button).put("isShowPhoneExchangeMessage", !myPhoneShown)
}

private fun BackendStandIn.black(a: String, b: String?) = store.all("black").firstOrNull { it.str("userId") == a && it.str("targetId") == b }

internal fun BackendStandIn.attention(a: String, b: String?) =
    store.all("attention").firstOrNull { it.str("userId") == a && it.str("targetId") == b }

internal fun BackendStandIn.befriend(a: String, b: String, remark: String?) {
    if (friendship(a, b) == null) store.add("friend", obj("imUserId" to a, "imFriendId" to b, "friendRemark" to (remark ?: ""), "isRcvMsg" to true, "isShowPhone" to true))
    if (friendship(b, a) == null) store.add("friend", obj("imUserId" to b, "imFriendId" to a, "friendRemark" to "", "isRcvMsg" to true, "isShowPhone" to true))
    val g = privateGroup(a, b)
    showRow(g.str("id")!!, a)
    showRow(g.str("id")!!, b)
}

private fun BackendStandIn.mayDecide(r: JsonObject, uid: String) = when (r.str("type")) {
    "1" -> r.str("receiverId") == uid
    else -> member(r.str("imGroupId"), uid)?.str("memberType").let { it == "LEADER" || it == "MANAGER" }
}

private fun BackendStandIn.requestsOf(uid: String) = store.all("request").filter {
    it.str("applyId") == uid || it.str("receiverId") == uid || it.str("inviterId") == uid || mayDecide(it, uid)
}

private fun BackendStandIn.unreadRequests(uid: String) =
    requestsOf(uid).count { it.str("status") == "0" && mayDecide(it, uid) && "read|${it.str("id")}|$uid" !in store.flags }

private fun BackendStandIn.requestView(r: JsonObject, viewer: String): JsonObject {
    val other = if (r.str("applyId") == viewer) r.str("receiverId") else r.str("applyId")
    val u = store.user(other)
    // a request to join a group goes to the group: the row names it, its text says who asked
    val g = store.byId("group", r.str("imGroupId")).takeIf { r.str("type") != "1" }
    return r.copy().put("userId", other).put("userName", u?.str("userName") ?: r.str("groupName"))
        .put("userAvatar", u?.str("avatar")).put("userAvatarUrl", u?.str("avatarUrl"))
        .put("unreadResp", obj("unreadCount" to if ("read|${r.str("id")}|$viewer" in store.flags) 0 else 1))
        .merge(obj("receiverId" to g?.str("id"), "receiverName" to g?.str("name"), "receiverAvatar" to g?.str("avatar"),
            "receiverAvatarUrl" to g?.str("avatarUrl"), "groupMemberInnerExistResp" to g?.let { obj("imGroupId" to it.str("id"), "isExist" to (member(it.str("id"), viewer) != null)) },
            "content" to if (g != null && r.str("content").isNullOrEmpty()) "${r.str("applyName")}申请加入群聊" else null))
}

private fun BackendStandIn.newRequest(fields: JsonObject, applicant: JsonObject): JsonObject {
    val r = store.add("request", fields.merge(obj(
        "status" to 0, "applyId" to applicant.str("id"), "applyName" to applicant.str("userName"),
        "applyAvatar" to applicant.str("avatar"), "applyAvatarUrl" to applicant.str("avatarUrl")
    )))
    r.put("requestId", r.str("id"))
    return r
}

private fun BackendStandIn.friendList(c: Call): Any {
    val kw = c.p("keyword", "keywords")
    val list = store.all("friend").filter { it.str("imUserId") == c.meId }.mapNotNull { store.user(it.str("imFriendId")) }
        .map { userCard(it, c.meId).put("tenantName", it.str("tenantName") ?: "") }
        .filter { kw == null || it.str("userName")?.contains(kw) == true || it.str("remark")?.contains(kw) == true || it.str("phone") == kw }
    return if (c.p("page", "current") != null) page(list, c) else list
}

internal fun BackendStandIn.contactRoutes() {
    route("POST", "request/addFriend") { c ->
        val target = store.user(c.p("imFriendId")) ?: throw ApiError(FAIL, "用户不存在")
        val tid = target.str("id")!!
        if (tid == c.meId) throw ApiError(FAIL, "不能添加自己为好友")
        // The answer is the message the app shows (AddFriendMessageActivity toasts it and closes).
        if (friendship(c.meId, tid) != null) return@route "你们已经是好友了"
        // The way the asker found me must be one I left open (添加我的方式).
        if (c.p("channel")?.let { it !in target.str("requestChannel").orEmpty().split(",") } == true) throw ApiError(FAIL, "对方已关闭该添加方式")
        if (target.bool("isApprove") == false) {
            befriend(c.meId, tid, c.p("friendRemark"))
            return@route "已添加为好友"
        }
        val pending = store.all("request").firstOrNull { it.str("type") == "1" && it.str("status") == "0" && it.str("applyId") == c.meId && it.str("receiverId") == tid }
        val r = pending?.put("content", c.p("content") ?: "")?.put("friendRemark", c.p("friendRemark"))
            ?: newRequest(obj("type" to 1, "receiverId" to tid, "receiverName" to target.str("userName"), "receiverAvatar" to target.str("avatar"),
                "content" to (c.p("content") ?: ""), "friendRemark" to c.p("friendRemark"), "channel" to c.p("channel")), c.me)
        store.flags.remove("read|${r.str("id")}|$tid")
        "好友申请已发送"
    }
    route("POST", "request/addGroup") { c ->
        val g = group(c.p("imGroupId"))
        val gid = g.str("id")!!
        val uid = c.p("applyId") ?: c.meId
        if (member(gid, uid) == null) {
            if (g.bool("isAdminConfirm") == true && !mayDecide(obj("type" to 2, "imGroupId" to gid), c.meId)) {
                newRequest(obj("type" to 2, "imGroupId" to gid, "groupName" to g.str("name"), "avatar" to g.str("avatar"),
                    "inviterId" to c.p("inviterId"), "isQrCode" to c.flag("isQrCode")), store.user(uid) ?: c.me)
                return@route obj("directEntryGroup" to false, "imGroupId" to gid)
            }
            addMember(gid, uid)
        }
        obj("directEntryGroup" to true, "imGroupId" to gid)
    }
    route("POST", "request/pageList") { c ->
        val type = c.p("type")
        page(requestsOf(c.meId).filter { type == null || it.str("type") == type }.reversed().map { requestView(it, c.meId) }, c)
    }
    route("GET", "request/detail") { c ->
        val r = store.byId("request", c.p("requestId"))?.takeIf { it in requestsOf(c.meId) } ?: throw ApiError(FAIL, "申请不存在")
        requestView(r, c.meId).put("msgList", listOf(obj("content" to r.str("content"), "created" to r.str("created"), "userName" to r.str("applyName"))))
            .put("isFriendshipOrHasSameTenant", friendship(r.str("applyId"), r.str("receiverId")) != null)
    }
    route("POST", "request/read") { c ->
        (c.ids("requestMsgIdList") + listOfNotNull(c.p("requestId"))).forEach { store.flags.add("read|$it|${c.meId}") }
        ""
    }
    route("POST", "request/approve") { c ->
        val r = store.byId("request", c.p("requestId", "verifyId")) ?: throw ApiError(FAIL, "申请不存在")
        if (!mayDecide(r, c.meId)) throw ApiError(FAIL, "无权处理该申请")
        if (r.str("status") != "0") throw ApiError(FAIL, "该申请已处理")
        val yes = c.flag("permitted", "isAgree") ?: false
        r.put("status", if (yes) 1 else 2).put("operatorId", c.meId)
        if (yes && r.str("type") == "1") {
            befriend(r.str("applyId")!!, r.str("receiverId")!!, r.str("friendRemark"))
            postMessage(c.meId, privateGroup(r.str("applyId")!!, c.meId).str("id")!!, obj("contentType" to "TIP", "msg" to "你们已经是好友了，现在可以开始聊天了"))
        }
        if (yes && r.str("type") != "1") addMember(r.str("imGroupId")!!, r.str("applyId")!!)
        ""
    }
    route("GET", "request/getUnreadCount") { c -> unreadRequests(c.meId) }
    route("GET", "request/checkJoinManualInnerGroupAuth") { true }

    route("POST", "friendship/detail") { c ->
        val fid = c.p("friendId") ?: c.p("imGroupId")?.let { otherOf(group(it), c.meId) }
        userCard(store.user(fid) ?: throw ApiError(FAIL, "用户不存在"), c.meId).let { it.put("phoneRequest", phoneRequest(it, c.meId)) }
    }
    route("POST", "friendship/getUserDetail") { c ->
        val fid = c.p("friendId", "imUserId") ?: c.p("imGroupId")?.let { otherOf(group(it), c.meId) }
        userCard(store.user(fid) ?: throw ApiError(FAIL, "用户不存在"), c.meId)
    }
    route("POST", "friendship/delete") { c ->
        val fid = c.p("imFriendId")
        store.remove("friend") { (it.str("imUserId") == c.meId && it.str("imFriendId") == fid) || (it.str("imUserId") == fid && it.str("imFriendId") == c.meId) }
        ""
    }
    route("POST", "friendship/modifyRemark") { c ->
        (friendship(c.meId, c.p("imFriendId")) ?: throw ApiError(FAIL, "对方不是你的好友")).put("friendRemark", c.p("friendRemark") ?: "")
        ""
    }
    for (p in listOf("friendship/setRcvMsg", "friendship/setShowPhone")) route("POST", p) { c ->
        (friendship(c.meId, c.p("imFriendId")) ?: throw ApiError(FAIL, "对方不是你的好友")).merge(c.bodyObj, setOf("imUserId", "imFriendId", "id"))
        ""
    }
    route("POST", "friendship/setNoticeAndTop") { c -> setNoticeAndTop(c, c.p("imGroupId")); "" }
    // A job chat: the talent market keeps which demand a chat was opened for, and by whom; the résumé button is that person's.
    route("POST", "im/dialogue/addOrUpdate") { c ->
        store.remove("dialogue") { it.str("imGroupId") == c.p("imGroupId") && it.str("userId") == c.meId }
        store.add("dialogue", obj("imGroupId" to c.p("imGroupId"), "demandId" to c.p("demandId"), "demandType" to c.p("demandType")), c.meId)
        true
    }
    route("GET", "friendship/isShowResumeButton") { c -> store.all("dialogue").any { it.str("imGroupId") == c.p("imGroupId") && it.str("userId") == c.meId } }
    // 发送简历: that person's résumé goes into the job chat as a RESUME message naming the demand and the sender.
    route("POST", "im/dialogue/sendResume") { c ->
        val d = store.all("dialogue").firstOrNull { it.str("imGroupId") == c.p("imGroupId") && it.str("userId") == c.meId } ?: throw ApiError(FAIL, "不是岗位对话")
        val resume = obj("demandId" to d.str("demandId"), "demandType" to d.str("demandType"), "userName" to store.user(c.meId)?.str("userName"))
        postMessage(c.meId, d.str("imGroupId")!!, obj("contentType" to "RESUME", "content" to gson.toJson(resume))) != null
    }
    // The friend list: its interface is not in the tree, so the likely names are all taken.
    for (p in listOf("friendship/list", "friendship/pageList", "friendship/myFriend", "myFriend", "getMyFriend", "myFriendList", "friendList"))
        route(null, p) { c -> friendList(c) }
    route("POST", "common/searchBeforeAddFriend") { c ->
        val kw = c.p("keyword") ?: ""
        val gid = c.p("excludeMemberImGroupId")
        page(store.all("user").filter { it.str("id") != c.meId && it.bool("isNamePhoneSearch") != false }
            .filter { it.str("phone") == kw || (kw.isNotEmpty() && it.str("userName")?.contains(kw) == true) }
            .map { u ->
                obj("imUserId" to u.str("id"), "userName" to u.str("userName"), "avatar" to u.str("avatar"), "phone" to u.str("phone"),
                    "isFriend" to (friendship(c.meId, u.str("id")) != null), "isGroupMember" to (gid != null && member(gid, u.str("id")) != null),
                    "permitChannel" to true, "channel" to "SEARCH")
            }, c)
    }
    route("POST", "phone/listV2") { c ->
        val phones = c.ids("phoneList").toSet()
        obj("phoneFriendshipRespList" to store.all("user").filter { it.str("phone") in phones && it.str("id") != c.meId }.map { u ->
            userCard(u, c.meId).put("isRegistered", true).put("imUserId", u.str("id")).put("phone", u.str("phone"))
        })
    }
    route("GET", "phone/inviteRegister") { c -> log("invitation SMS to ${c.p("phone")} (not sent)"); "" }

    route("POST", "userBlack/pageList") { c ->
        page(store.all("black").filter { it.str("userId") == c.meId }.mapNotNull { store.user(it.str("targetId")) }
            .map { obj("imUserId" to it.str("id"), "userName" to it.str("userName"), "avatarUrl" to it.str("avatarUrl")) }, c)
    }
    route("GET", "userBlack/{op}") { c ->
        val target = c.p("imUserId")
        if (c.arg(0) == "save") { if (black(c.meId, target) == null) store.add("black", obj("targetId" to target), c.meId) }
        else store.remove("black") { it.str("userId") == c.meId && it.str("targetId") == target }
        ""
    }
    route("GET", "userAttention/save") { c ->
        if (attention(c.meId, c.p("imUserId")) == null) store.add("attention", obj("targetId" to c.p("imUserId")), c.meId)
        ""
    }
    route("GET", "userAttention/remove") { c -> store.remove("attention") { it.str("userId") == c.meId && it.str("targetId") == c.p("imUserId") }; "" }

    route("GET", "userStatus/list") { c -> store.all("userStatus").filter { it.str("userId") == c.meId } }
    route("POST", "userStatus/add") { c ->
        val s = store.add("userStatus", c.bodyObj.copy().put("isChoose", false).put("canModify", true), c.meId)
        s.put("statusId", s.str("id"))
    }
    route("DELETE", "userStatus/clearChoose") { c -> store.all("userStatus").filter { it.str("userId") == c.meId }.forEach { it.put("isChoose", false) }; true }
    route("PUT", "userStatus/{id}/choose") { c ->
        store.all("userStatus").filter { it.str("userId") == c.meId }.forEach { it.put("isChoose", it.str("id") == c.arg(0)) }
        true
    }
    route("GET", "userStatus/{id}") { c -> store.byId("userStatus", c.arg(0)) ?: throw ApiError(FAIL, "状态不存在") }
    route("PUT", "userStatus/{id}") { c ->
        store.byId("userStatus", c.arg(0))?.takeIf { it.str("userId") == c.meId }?.merge(c.bodyObj, setOf("id", "statusId", "userId", "imUserId"))
            ?: throw ApiError(FAIL, "状态不存在")
        true
    }
    route("DELETE", "userStatus/{id}") { c -> store.remove("userStatus") { it.str("id") == c.arg(0) && it.str("userId") == c.meId } > 0 }

    // My groups (Contacts tab): the groups I am in, by category (the app's GroupCategoryEnum: a company's group names
    // its tenantId, a project's its bizId, the rest are OTHER), a page of each.
    fun category(g: JsonObject) = g.str("groupCategory") ?: if (g.str("bizId") != null) "PROJECT" else if (g.str("tenantId") != null) "COMPANY" else "OTHER"
    val categoryNames = mapOf("COMPANY" to "公司群", "PROJECT" to "项目群", "OFFICIAL" to "官方群", "OTHER" to "其他群")
    fun myGroups(c: Call, category: String?): List<JsonObject> {
        val kw = c.p("keyword")
        return store.all("member").filter { it.str("imUserId") == c.meId }.mapNotNull { store.byId("group", it.str("imGroupId")) }
            .filter { it.bool("isPrivate") != true && it.str("status") != "DISSOLVE" }
            .filter { (category == null || category(it) == category) && (kw == null || it.str("name")?.contains(kw) == true) }
            .map { groupView(it, c.meId).put("groupCategory", category(it)) }
    }
    route("POST", "addressBook/myGroup") { c ->
        val byType = myGroups(c, null).groupBy { it.str("groupCategory")!! }
        obj("groupCategoryLabelList" to jsonArray(byType.keys.map { obj("groupCategory" to it, "name" to categoryNames[it]) }),
            "groupCategoryList" to jsonArray(byType.map { (t, gs) -> obj("groupCategory" to t, "name" to categoryNames[t], "pageResult" to page(gs, c)) }))
    }
    route("POST", "addressBook/oneGroup") { c -> page(myGroups(c, c.p("groupCategoryEnum")), c) }
    // Global search (search/home): the people I know (friends, members of my chats), my groups, messages and official
    // accounts that hold the keywords; a page of each category asked for (all when none is named).
    route("POST", "search/home") { c ->
        val kw = c.p("keywords").orEmpty()
        val types = c.ids("searchHomeEnumList")
        val mine = store.all("member").filter { it.str("imUserId") == c.meId }.mapNotNull { store.byId("group", it.str("imGroupId")) }
            .filter { it.str("status") != "DISSOLVE" }
        val people = (store.all("friend").filter { it.str("imUserId") == c.meId }.mapNotNull { it.str("imFriendId") } +
            mine.flatMap { memberIds(it.str("id")) }).distinct().filter { it != c.meId }.mapNotNull { store.user(it) }
            .filter { kw.isNotEmpty() && (it.str("userName")?.contains(kw) == true || it.str("phone") == kw) }
        val groups = mine.filter { it.bool("isPrivate") != true && kw.isNotEmpty() && it.str("name")?.contains(kw) == true }
        fun result(type: String, items: List<Any>) = if (types.isEmpty() || type in types) page(items, c) else null
        obj("contactResult" to result("CONTACT", people.map { u ->
                obj("userResp" to userCard(u, c.meId).put("imUserId", u.str("id")), "remark" to friendship(c.meId, u.str("id"))?.str("friendRemark"),
                    // the departments the person holds in the enterprise shown with them (userResp.tenantName)
                    "deptNames" to store.all("deptMember").filter { it.str("tenantId") == u.str("tenantId") && it.str("userId") == u.str("id") }
                        .mapNotNull { store.byId("dept", it.str("deptId"))?.str("deptName") })
            }),
            "groupResult" to result("GROUP", groups.map { groupView(it, c.meId).put("imGroupId", it.str("id")).put("chatType", "GROUP") }),
            // chat records, system notices (the form cards the backend sent) and files: each chat of mine whose messages of that
            // content type (those I still see) hold the keywords in the named fields, with the count and the last one
            "chatHistoryResult" to result("CHAT_HISTORY", chatHits(c, mine, kw, "TEXT", "content")),
            "systemNoticeResult" to result("SYSTEM_NOTICE", chatHits(c, mine, kw, "STRUCTUAL", "title", "content")),
            "fileResult" to result("FILE", chatHits(c, mine, kw, "FILE", "fileName")),
            // the official accounts whose name holds the keywords
            "officialAccountResult" to result("OFFICIAL_ACCOUNT", store.all("officialAccount").filter { kw.isNotEmpty() && it.str("accountName")?.contains(kw) == true }
                .map { it.copy().put("isAttention", attention(c.meId, it.str("id")) != null) }))
    }
    // Group robots: the robots kept under "robot"; a group's own ones are kept as "groupRobot" links.
    fun robotsOf(gid: String?) = store.all("groupRobot").filter { it.str("imGroupId") == gid }.mapNotNull { store.byId("robot", it.str("robotId")) }
    route("GET", "robot/ownList") { c -> robotsOf(c.p("imGroupId")) }
    route("GET", "robot/addList") { c -> robotsOf(c.p("imGroupId")).let { own -> store.all("robot").filter { it !in own } } }
    route("GET", "robot/detail") { c ->
        val r = store.byId("robot", c.p("robotId")) ?: throw ApiError(FAIL, "机器人不存在")
        r.copy().put("isAtGroup", r in robotsOf(c.p("imGroupId")))
    }
    route("GET", "robot/save") { c ->
        val gid = group(c.p("imGroupId")).str("id")
        val rid = store.byId("robot", c.p("robotId"))?.str("id") ?: throw ApiError(FAIL, "机器人不存在")
        if (store.all("groupRobot").none { it.str("imGroupId") == gid && it.str("robotId") == rid }) store.add("groupRobot", obj("imGroupId" to gid, "robotId" to rid), c.meId)
        ""
    }
    route("GET", "robot/remove") { c ->
        store.remove("groupRobot") { it.str("imGroupId") == c.p("imGroupId") && it.str("robotId") == c.p("robotId") }
        ""
    }
    // A group's place is the cityCode and provinceCode it holds; a city or province asked for keeps only the groups there.
    fun inPlace(g: JsonObject, c: Call) = listOf("cityCode", "provinceCode").all { k -> c.p(k)?.let { it == g.str(k) } ?: true }
    // Finding groups to join: the public groups whose name holds the keyword (of the city asked for), and whether the asker is in each.
    route("POST", "group/foundList") { c ->
        val kw = c.p("keyword")
        page(store.all("group").filter { it.bool("isPrivate") != true && it.str("status") != "DISSOLVE" }
            .filter { (kw == null || it.str("name")?.contains(kw) == true) && inPlace(it, c) }
            .map { obj("groupResp" to groupView(it, c.meId), "isJoin" to (member(it.str("id"), c.meId) != null)) }, c)
    }
    // The Find tab's hot groups: the public groups (of the city asked for) with the most members, [size] of them.
    route("POST", "group/industry") { c ->
        store.all("group").filter { it.bool("isPrivate") != true && it.str("status") != "DISSOLVE" && inPlace(it, c) }
            .map { groupView(it, c.meId) }.sortedByDescending { it.get("total").asInt }.take(c.int("size") ?: 3)
            .map { obj("groupResp" to it, "isJoin" to it.bool("isJoin")) }
    }
    // The Find tab's hot news: the "consult" records (projects, each with bizOpportunityBigType and
    // bizOpportunityBigTypeName), by type, the newest [size] of each.
    route("GET", "consult/list") { c ->
        store.all("consult").reversed().groupBy { it.str("bizOpportunityBigType") }.map { (type, list) ->
            obj("bizOpportunityBigType" to type?.toIntOrNull(), "bizOpportunityBigTypeName" to list.first().str("bizOpportunityBigTypeName"),
                "projectList" to list.take(c.int("size") ?: 3))
        }
    }
    // A company's card: the enterprise record the store holds for the tenant, or else the tenant record itself.
    route("GET", "enterprise/getEnterpriseInfo") { c ->
        val e = store.all("enterprise").firstOrNull { it.str("tenantId") == c.p("tenantId") }
            ?: store.byId("tenant", c.p("tenantId"))?.let { it.copy().put("tenantId", it.str("id")) } ?: throw ApiError(FAIL, "企业不存在")
        obj("bpEnterprise" to e, "isInner" to (c.me.str("tenantId") == e.str("tenantId")))
    }
    // The forward screen's search: my colleagues, my friends and my groups whose name holds the keyword, one page per
    // asked category (the store holds no approval or flex-staff projects: those pages are empty).
    route("POST", "forward/searchForward") { c ->
        val kw = c.p("keyword") ?: ""
        val found = mapOf(
            "COLLEAGUE" to { colleagueHits(c, kw, null) },
            "FRIEND" to { store.all("friend").filter { it.str("imUserId") == c.meId }.mapNotNull { store.user(it.str("imFriendId")) }
                .filter { it.str("userName")?.contains(kw) == true || friendship(c.meId, it.str("id"))?.str("friendRemark")?.contains(kw) == true }
                .map { obj("imUserId" to it.str("id"), "userName" to it.str("userName"), "avatar" to it.str("avatar"), "tenantName" to (it.str("tenantName") ?: "")) } },
            "GROUP" to { store.all("group").filter { it.bool("isPrivate") != true && it.str("status") != "DISSOLVE" && member(it.str("id"), c.meId) != null }
                .filter { it.str("name")?.contains(kw) == true }
                .map { obj("imGroupId" to it.str("id"), "name" to it.str("name"), "avatarUrl" to it.str("avatarUrl"), "total" to memberIds(it.str("id")).size) } },
        )
        val keys = mapOf("COLLEAGUE" to "colleagueResult", "FRIEND" to "friendResult", "GROUP" to "groupResult",
            "APPROVAL" to "approvalResult", "FLEX_STAFF" to "flexStaffResult")
        val res = JsonObject()
        c.ids("searchForwardEnumList").forEach { t -> keys[t]?.let { res.add(it, page(found[t]?.invoke() ?: emptyList(), c)) } }
        res
    }
    // A company's organisation: the "dept" records {tenantId, parentId, deptName} under a department
    // ("0" is the root), and the people each holds, "deptMember" records {tenantId, deptId, userId}.
    route("POST", "dept/list") { c ->
        store.all("dept").filter { it.str("tenantId") == c.p("tenantId") && (it.str("parentId") ?: "0") == (c.p("parentId") ?: "0") }
            .map { obj("deptId" to it.str("id"), "deptName" to it.str("deptName"), "imGroupId" to it.str("imGroupId"), "checked" to false, "select" to false) }
    }
    route("POST", "dept/userPage") { c ->
        val kw = c.p("keyword") ?: ""
        val group = c.p("excludeMemberImGroupId")
        page(store.all("deptMember").filter { it.str("tenantId") == c.p("tenantId") && it.str("deptId") == (c.p("deptId") ?: "0") }
            .mapNotNull { store.user(it.str("userId")) }.filter { it.str("userName")?.contains(kw) != false }
            .map { u -> obj("imUserId" to u.str("id"), "bpUserId" to u.str("id"), "bpEmployeeId" to u.str("id"), "userName" to u.str("userName"),
                "avatar" to u.str("avatar"), "avatarId" to u.str("avatar"), "tenantId" to c.p("tenantId"), "tenantName" to u.str("tenantName"),
                "isGroupMember" to (group != null && member(group, u.str("id")) != null)) }, c)
    }
    // The create-group search over all categories (CreateSearchReq): my friends, my colleagues and the members of my
    // groups whose name holds the keywords, each marked when in the group being added to (existImGroupId); the categories
    // named in searchEnumList (all when none is named). The store holds no projects or recent-contact index for it: those
    // pages are empty.
    route("POST", "addressBook/search") { c ->
        val none = page(emptyList(), c)
        val kw = c.p("keywords") ?: ""
        val gid = c.p("existImGroupId")
        val types = c.ids("searchEnumList")
        fun asked(type: String) = types.isEmpty() || type in types
        obj("friendResult" to if (asked("FRIEND")) friendList(c) else none,
            "colleagueResult" to if (asked("COLLEAGUE")) page(colleagueHits(c, kw, gid), c) else none,
            "groupUserResult" to if (asked("GROUP")) page(groupUserHits(c, kw, gid), c) else none,
            "approvalResult" to none, "recentContactResult" to none)
    }
}

/** The chats of [chats] whose messages of [contentType] (those the caller still sees) hold [kw] in one of [fields], with the count and the last one. */
private fun BackendStandIn.chatHits(c: Call, chats: List<JsonObject>, kw: String, contentType: String, vararg fields: String) = chats.mapNotNull { g ->
    val hits = visible(g.str("id"), c.meId).filter { m -> kw.isNotEmpty() && m.str("contentType") == contentType && fields.any { m.str(it)?.contains(kw) == true } }
    val row = chatRow(g, c.meId)
    if (hits.isEmpty()) null else obj("messageCount" to hits.size, "messageResp" to msgView(hits.last(), c.meId),
        "contactResp" to obj("chatType" to row.str("chatType"), "imGroupId" to g.str("id"), "imUserId" to row.str("imUserId"),
            "name" to row.str("chatName"), "avatar" to row.str("chatAvatar"), "groupType" to row.str("groupType")))
}

/** A person's card (/app/api/user/getAppUserInfo; the person by imUserId, userId or bpUserId): the profile, the friendship as the viewer has it, the company cards, the person's circle (socialUser: whose posts the card's 动态 opens, and how many) and the user's state. */
internal fun BackendStandIn.appUserInfo(c: Call): JsonObject {
    val u = store.user(c.p("imUserId", "userId", "bpUserId")) ?: c.me
    val uid = u.str("id")!!
    val card = userCard(u, c.meId)
    val friend = friendship(c.meId, uid) != null
    return obj("chatUser" to card.put("phoneAll", jsonArray(listOfNotNull(card.str("phone")))), "isFriendShip" to friend,
        "enterpriseBusCardList" to busCards(u, card.str("phone")),
        "socialUser" to obj("userId" to uid, "imUserId" to uid, "userName" to u.str("userName"), "trendTotal" to store.all("trend").count { it.str("userId") == uid && visibleTo(it, c.meId) }),
        "friendshipUserDetailResp" to obj("isFrinedship" to friend, "isBlack" to (black(c.meId, uid) != null),
            "enableSendMsg" to (friend || uid == c.meId || u.bool("isRcvStrangerMsg") != false)),
        "userStatusResp" to obj("imUserId" to uid, "isDelete" to false))
}
