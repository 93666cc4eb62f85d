/*
 * Stand-in for the backend that cannot be had here: the address book's companies and projects. A company is a
 * "tenant" record; its departments are "dept" records {tenantId, parentId, deptName, mark} under a department
 * ("0" is the company itself), the people in each "deptMember" records {tenantId, deptId, userId, isLeader}.
 * Projects are "project" records {tenantId, projectName, province, city, county, tagList}, the people in each
 * "projectMember" records {projectId, userId, memberType}; groups name their company (tenantId) or project (bizId).
 */
package standin.server

import com.google.gson.JsonObject

private fun BackendStandIn.deptMembers(tenantId: String?, deptId: String) =
    store.all("deptMember").filter { it.str("tenantId") == tenantId && (it.str("deptId") ?: "0") == deptId }

private fun BackendStandIn.subDepts(tenantId: String?, deptId: String) =
    store.all("dept").filter { it.str("tenantId") == tenantId && (it.str("parentId") ?: "0") == deptId }

/** The people of a department and of the departments under it. */
private fun BackendStandIn.staff(tenantId: String?, deptId: String): Set<String> =
    deptMembers(tenantId, deptId).mapNotNull { it.str("userId") }.toSet() + subDepts(tenantId, deptId).flatMap { staff(tenantId, it.str("id")!!) }

/** A department as DeptTreeResp reads it, with the departments under it whose mark [mark] lets through. */
private fun BackendStandIn.deptTree(tenantId: String?, id: String, parentId: String?, label: String?, ownMark: String, mark: String?): JsonObject =
    obj("id" to id, "parentId" to parentId, "label" to label, "employeeNum" to staff(tenantId, id).size.toString(),
        "info" to obj("tenantId" to tenantId, "mark" to ownMark),
        "children" to subDepts(tenantId, id).filter { mark == null || mark == "ALL" || (it.str("mark") ?: "INNER") == mark }
            .map { deptTree(tenantId, it.str("id")!!, id, it.str("deptName"), it.str("mark") ?: "INNER", mark) })

/** A colleague as DeptUserResp reads it, with the departments of the company they are in. */
private fun BackendStandIn.colleague(m: JsonObject): JsonObject? {
    val u = store.user(m.str("userId")) ?: return null
    val depts = store.all("deptMember").filter { it.str("tenantId") == m.str("tenantId") && it.str("userId") == u.str("id") }
        .mapNotNull { store.byId("dept", it.str("deptId"))?.str("deptName") }
    return obj("userId" to u.str("id"), "userName" to u.str("userName"), "nickName" to u.str("nickName"), "avatar" to u.str("avatar"),
        "mobile" to u.str("phone"), "employeeId" to m.str("id"), "isDeptLeader" to (m.bool("isLeader") ?: false),
        "deptName" to depts.firstOrNull(), "deptList" to depts.map { obj("deptName" to it) }, "userTag" to emptyList<String>())
}

/** The people of a company: those its departments list and the users who name it as their company. */
internal fun BackendStandIn.companyStaff(tenantId: String?): Set<String> =
    store.all("deptMember").filter { it.str("tenantId") == tenantId }.mapNotNull { it.str("userId") }.toSet() +
        store.all("user").filter { tenantId != null && it.str("tenantId") == tenantId }.mapNotNull { it.str("id") }

/** Whether [u], not me, is found by [kw]: a name that holds it, or that phone. */
private fun found(u: JsonObject, c: Call, kw: String) = u.str("id") != c.meId && kw.isNotEmpty() && (u.str("userName")?.contains(kw) == true || u.str("phone") == kw)

internal fun userStatus(u: JsonObject) = obj("imUserId" to u.str("id"), "platformUserId" to u.str("id"), "isDelete" to false, "status" to u.str("status"))

/** Whether [uid] is in the group [groupId] that people are being added to, as GroupMemberInnerExistResp. */
private fun BackendStandIn.innerExist(groupId: String?, uid: String) =
    obj("imGroupId" to groupId, "imUserId" to uid, "platformUserId" to uid, "isExist" to (groupId != null && member(groupId, uid) != null))

/**
 * The people of my companies (companyStaff) whose name holds [kw] (or whose phone it is), each as DeptSearchResp and the
 * forward search's ColleagueResultRecord read them: their companies and departments (identitiesName, the departments or
 * else the companies; per company the departments, each marked when they lead it), and whether they are in the group [groupId] that people are being added to.
 */
internal fun BackendStandIn.colleagueHits(c: Call, kw: String, groupId: String?): List<JsonObject> =
    (ownCompanies(c.me) + otherCompanies(c.me)).flatMap { t -> companyStaff(t.str("id")).map { it to t } }.groupBy({ it.first }, { it.second })
        .mapNotNull { (uid, companies) -> store.user(uid)?.takeIf { found(it, c, kw) }?.let { u ->
            val rows = companies.map { t -> t to store.all("deptMember").filter { it.str("tenantId") == t.str("id") && it.str("userId") == uid } }
            fun depts(ms: List<JsonObject>) = ms.mapNotNull { store.byId("dept", it.str("deptId"))?.str("deptName") }
            obj("userId" to uid, "userName" to u.str("userName"), "avatar" to u.str("avatar"), "status" to u.str("status"),
                "isLeader" to rows.any { (_, ms) -> ms.any { it.bool("isLeader") == true } },
                "identitiesName" to rows.flatMap { (_, ms) -> depts(ms) }.ifEmpty { companies.mapNotNull { it.str("name") } }.joinToString("、"),
                "tenantEmployeeInfos" to rows.map { (t, ms) -> obj("companyName" to t.str("name"), "deptName" to depts(ms).joinToString("、").ifEmpty { null },
                    "employeeDeptInfos" to ms.map { m -> obj("deptId" to m.str("deptId"), "deptName" to store.byId("dept", m.str("deptId"))?.str("deptName"),
                        "isDeptLeader" to (m.bool("isLeader") ?: false)) }) },
                "userStatusResp" to userStatus(u),
                "groupMemberInnerExistResp" to innerExist(groupId, uid))
        } }

/**
 * The members of my groups (not one-to-one chats) whose name holds [kw] (or whose phone it is), as GroupSearchResp reads
 * them: the person, the names of those groups, and whether they are in the group [groupId] that people are being added to.
 */
internal fun BackendStandIn.groupUserHits(c: Call, kw: String, groupId: String?): List<JsonObject> =
    store.all("member").filter { it.str("imUserId") == c.meId }.mapNotNull { store.byId("group", it.str("imGroupId")) }
        .filter { it.bool("isPrivate") != true && it.str("status") != "DISSOLVE" }
        .flatMap { g -> memberIds(g.str("id")).map { it to g.str("name") } }.groupBy({ it.first }, { it.second })
        .mapNotNull { (uid, names) -> store.user(uid)?.takeIf { found(it, c, kw) }?.let { u ->
            obj("userResp" to obj("imUserId" to uid, "userId" to uid, "userName" to u.str("userName"), "nickName" to u.str("nickName"),
                    "avatar" to u.str("avatar"), "tenantName" to u.str("tenantName"), "userStatusResp" to userStatus(u)),
                "groupNameList" to names.filterNotNull(),
                "groupMemberInnerExistResp" to innerExist(groupId, uid))
        } }

/** A user's own companies (those they made, and their tenantId) and the others whose departments list them. */
internal fun BackendStandIn.ownCompanies(u: JsonObject) = store.all("tenant").filter { it.str("userId") == u.str("id") || it.str("id") == u.str("tenantId") }
internal fun BackendStandIn.otherCompanies(u: JsonObject) = ownCompanies(u).let { own ->
    store.all("tenant").filter { t -> t !in own && store.all("deptMember").any { it.str("tenantId") == t.str("id") && it.str("userId") == u.str("id") } }
}

/** A person's company cards (EnterpriseBusCard), one for each company they are in, with the [phone] the viewer may see (userCard's rule). */
internal fun BackendStandIn.busCards(u: JsonObject, phone: String?) = (ownCompanies(u) + otherCompanies(u)).map { t ->
    obj("tenantId" to t.str("id"), "enterpriseId" to t.str("id"), "name" to t.str("name"), "avatar" to t.str("avatar"), "mobile" to phone,
        "deptNames" to store.all("deptMember").filter { it.str("tenantId") == t.str("id") && it.str("userId") == u.str("id") }
            .mapNotNull { store.byId("dept", it.str("deptId"))?.str("deptName") },
        "empNum" to companyStaff(t.str("id")).size, "mainTenant" to (t.str("id") == u.str("tenantId")), "externalShow" to (t.bool("externalShow") ?: false))
}

private fun BackendStandIn.projectMembers(projectId: String?) = store.all("projectMember").filter { it.str("projectId") == projectId }
    .mapNotNull { m -> store.user(m.str("userId"))?.let { u ->
        obj("userId" to u.str("id"), "imUserId" to u.str("id"), "userName" to u.str("userName"), "avatar" to u.str("avatar"),
            "memberTypeList" to listOfNotNull(m.str("memberType")))
    } }

internal fun BackendStandIn.addressBookRoutes() {
    // The company's organisation: the company at the root, its departments under it.
    route("POST", "dept/deptTreeInfo") { c ->
        val t = store.byId("tenant", c.p("tenantId") ?: c.me.str("tenantId")) ?: return@route emptyList<Any>()
        listOf(deptTree(t.str("id"), "0", null, t.str("name"), "INNER", c.p("mark")))
    }
    route("GET", "addressBook/deptUserList") { c ->
        deptMembers(c.p("tenantId"), c.p("deptId") ?: "0").mapNotNull { colleague(it) }
    }
    // A department's people for the create-group picker (DeptUserInfoResp): each as a colleague, with their IM state and
    // whether they are in the group being added to (existImGroupId). The company itself ("0") also holds the users who
    // name it as their company and are in none of its departments.
    route("POST", "addressBook/employeeByDeptId") { c ->
        val t = c.p("tenantId")
        val dept = c.p("deptId") ?: "0"
        val group = c.p("existImGroupId")
        val unplaced = if (dept != "0") emptyList() else companyStaff(t)
            .filter { uid -> store.all("deptMember").none { it.str("tenantId") == t && it.str("userId") == uid } }.map { obj("tenantId" to t, "userId" to it) }
        (deptMembers(t, dept) + unplaced).mapNotNull { colleague(it) }.map { e ->
            val uid = e.str("userId")
            obj("selectorEmployeeResp" to e,
                "userStatusResp" to obj("imUserId" to uid, "platformUserId" to uid, "isDelete" to false, "status" to store.user(uid)?.str("status")),
                "groupMemberInnerExistResp" to obj("imGroupId" to group, "imUserId" to uid, "platformUserId" to uid, "isExist" to (group != null && member(group, uid) != null)))
        }
    }
    // A company's people whose name holds the words; one row a person.
    route("GET", "addressBook/searchUser") { c ->
        val kw = c.p("name") ?: ""
        store.all("deptMember").filter { it.str("tenantId") == c.p("tenantId") }.distinctBy { it.str("userId") }
            .mapNotNull { colleague(it) }.filter { it.str("userName")?.contains(kw) == true }
    }
    // The create-group search's 同事 tab (EmployeeSearchReq): my colleagues whose name holds the keyword, a page at a time.
    route("POST", "addressBook/searchEmployee") { c -> page(colleagueHits(c, c.p("keyword") ?: "", c.p("existImGroupId")), c) }
    // Whether I am in a company at all.
    route("GET", "user/memberStatus") { c ->
        c.me.str("tenantId") != null || store.all("tenant").any { it.str("userId") == c.meId } ||
            store.all("deptMember").any { it.str("userId") == c.meId }
    }
    // My outer companies (MyCompanyOuterResp): those not my own whose departments list me, by name, a page at a time.
    route("POST", "addressBook/myCompanyOuter") { c ->
        val kw = c.p("enterpriseName")
        page(otherCompanies(c.me).filter { kw == null || it.str("name")?.contains(kw) == true }.map {
            obj("id" to it.str("id"), "tenantId" to it.str("id"), "name" to it.str("name"), "avatar" to it.str("avatar"),
                "province" to it.str("province"), "city" to it.str("city"), "empNum" to companyStaff(it.str("id")).size,
                "createId" to it.str("userId"), "externalShow" to (it.bool("externalShow") ?: false), "tagList" to emptyList<String>())
        }, c)
    }
    // A person's company cards (mine when no userId is named), with the phone the asker may see of them (userCard's rule).
    route("GET", "enterprise/enterpriseBusCardInfoList") { c ->
        val u = store.user(c.p("userId")) ?: c.me
        busCards(u, userCard(u, c.meId).str("phone"))
    }
    // My groups of a company (belongTenantId) or of a project (bizId).
    route("POST", "addressBook/projectGroup") { c ->
        val kw = c.p("keyword")
        page(store.all("member").filter { it.str("imUserId") == c.meId }.mapNotNull { store.byId("group", it.str("imGroupId")) }
            .filter { it.bool("isPrivate") != true && it.str("status") != "DISSOLVE" }
            .filter { g -> (c.p("belongTenantId")?.let { g.str("tenantId") == it } ?: true) && (c.p("bizId")?.let { g.str("bizId") == it } ?: true) }
            .filter { kw == null || it.str("name")?.contains(kw) == true }
            .map { groupView(it, c.meId).put("imGroupId", it.str("id")).put("chatType", "GROUP") }, c)
    }
    // My projects, by name, each with its people.
    route("POST", "addressBook/projectByEngineer") { c ->
        val kw = c.p("projectName")
        page(store.all("project").filter { p -> store.all("projectMember").any { it.str("projectId") == p.str("id") && it.str("userId") == c.meId } }
            .filter { kw == null || it.str("projectName")?.contains(kw) == true }
            .map { p ->
                val people = projectMembers(p.str("id"))
                obj("projectId" to p.str("id"), "projectName" to p.str("projectName"), "tenantId" to p.str("tenantId"),
                    "province" to p.str("province"), "city" to p.str("city"), "county" to p.str("county"),
                    "memberNum" to people.size.toString(), "memberList" to people, "typeList" to emptyList<Any>(),
                    "tagList" to (p.get("tagList") ?: jsonArray(emptyList())))
            }, c)
    }
    route("POST", "addressBook/projectMembers") { c ->
        c.ids("projectIds").map { obj("projectId" to it, "memberList" to projectMembers(it)) }
    }
    // The Contacts tab's search: the people whose name holds the keyword (or whose phone it is), by how I know
    // them: colleagues (people of my companies), members of my groups, friends, people I only chatted with;
    // a page of each kind asked for (all when none is named). No approval projects are kept: that page is empty.
    // A person's labels are the labelList of their user record.
    route("POST", "addressBook/searchContacts") { c ->
        val kw = c.p("keyword") ?: ""
        val types = c.ids("searchContactsEnumList")
        fun hit(u: JsonObject) = kw.isNotEmpty() && u.str("id") != c.meId && (u.str("userName")?.contains(kw) == true || u.str("phone") == kw)
        fun result(type: String, items: () -> List<Any>) = page(if (types.isEmpty() || type in types) items() else emptyList(), c)
        val companies = store.all("tenant").filter { t -> t.str("userId") == c.meId || t.str("id") == c.me.str("tenantId") ||
            store.all("deptMember").any { it.str("tenantId") == t.str("id") && it.str("userId") == c.meId } }
        val groups = store.all("member").filter { it.str("imUserId") == c.meId }.mapNotNull { store.byId("group", it.str("imGroupId")) }
            .filter { it.str("status") != "DISSOLVE" }
        val friends = store.all("friend").filter { it.str("imUserId") == c.meId }.mapNotNull { it.str("imFriendId") }.toSet()
        fun userResp(u: JsonObject) = obj("imUserId" to u.str("id"), "userId" to u.str("id"), "userName" to u.str("userName"),
            "nickName" to u.str("nickName"), "avatar" to u.str("avatar"), "tenantName" to u.str("tenantName"))
        val res = JsonObject()
        res.add("colleagueResult", result("COLLEAGUE") {
            companies.flatMap { t -> store.all("deptMember").filter { it.str("tenantId") == t.str("id") }.map { t to it } }
                .groupBy { it.second.str("userId") }.mapNotNull { (uid, rows) -> store.user(uid)?.takeIf(::hit)?.let { u ->
                    obj("userId" to uid, "userName" to u.str("userName"), "avatar" to u.str("avatar"), "status" to u.str("status"),
                        "isLeader" to rows.any { it.second.bool("isLeader") == true },
                        "tenantEmployeeInfos" to rows.map { (t, m) -> obj("companyName" to t.str("name"), "deptName" to store.byId("dept", m.str("deptId"))?.str("deptName")) })
                } }
        })
        res.add("groupUserResult", result("GROUP_MEMBER") {
            groups.filter { it.bool("isPrivate") != true }.flatMap { g -> memberIds(g.str("id")).map { it to g.str("name") } }
                .groupBy({ it.first }, { it.second }).mapNotNull { (uid, names) -> store.user(uid)?.takeIf(::hit)?.let {
                    obj("userResp" to userResp(it), "groupNameList" to names.filterNotNull(), "labelList" to it.strings("labelList"))
                } }
        })
        res.add("friendResult", result("FRIEND") {
            friends.mapNotNull { store.user(it) }.filter { hit(it) || (kw.isNotEmpty() && friendship(c.meId, it.str("id"))?.str("friendRemark")?.contains(kw) == true) }
                .map { u -> obj("imUserId" to u.str("id"), "bpUserId" to u.str("id"), "userName" to u.str("userName"), "avatar" to u.str("avatar"),
                    "tenantName" to (u.str("tenantName") ?: store.byId("tenant", u.str("tenantId"))?.str("name") ?: ""), "labelList" to u.strings("labelList")) }
        })
        res.add("otherContactsResult", result("OTHER_CONTACTS") {
            groups.filter { it.bool("isPrivate") == true }.mapNotNull { otherOf(it, c.meId) }.filter { it !in friends }
                .mapNotNull { store.user(it) }.filter(::hit).map { obj("userResp" to userResp(it), "labelList" to it.strings("labelList")) }
        })
        res.add("approvalResult", page(emptyList(), c))
        res
    }
}
