/*
 * Stand-in for the backend that cannot be had here: the workbench to-dos (list by tab, counts,
 * batch approve or reject, finish) and OA attendance (clock-in records). To-dos are the records of
 * kind "todo" the store holds, each {title, initiator, itemCode, taskId, tenantId, userId, buttons}.
 * An attendance group ("attendanceGroup": {address, lat, lng, radius in metres, memberIds}) decides
 * whether a place counts for clocking in; the clock-ins the app submits are kept as "attendanceRecord".
 * The app centre lists the "app" records ({title, iconUrl, path, menuCode, menuId, description,
 * module, moduleId}) by module, and keeps each user's chosen apps as "myApps" {userId, menuIds}.
 */
package standin.server

import com.google.gson.JsonObject
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/** The app's batch status codes: 1 agree, 2 back to the initiator, 3 revoke, 4 back a step, 5 hand over, 6 reject. */
private val BATCH_RESULT = mapOf(1 to "已同意", 2 to "已驳回", 3 to "已撤销", 4 to "已驳回", 5 to "已转办", 6 to "已拒绝")

private fun BackendStandIn.todosOf(c: Call): List<JsonObject> =
    store.all("todo").filter { it.str("userId") == c.meId }

/** Whether [todo] is of the enterprise the request chose (none, 0 or -10000, 全部企业: every one; a to-do of none: every one). */
private fun ofChosenTenant(todo: JsonObject, c: Call): Boolean =
    c.p("tenantId")?.takeIf { it != "0" && it != "-10000" }.let { t -> t == null || todo.str("tenantId") == null || todo.str("tenantId") == t }

internal fun BackendStandIn.workRoutes() {
    route("POST", "api/todo/workbench") { c ->
        val code = c.p("itemCode") ?: "wait"
        // Processes only (they carry a taskId): ordinary to-dos are my own list (myTodoPage), in their own shape.
        var list = todosOf(c).filter { (it.str("itemCode") ?: "wait") == code && it.str("taskId") != null && ofChosenTenant(it, c) }
        c.p("businessSubsetId")?.let { s -> list = list.filter { it.str("businessSubsetId") == s } }
        if (c.p("sortOrder") != "ASC") list = list.reversed()
        page(list.map { it.copy().put("startingTime", it.str("startingTime") ?: it.str("created")) }, c)
    }
    // The to-do type filter: the types {businessTypeId, businessType} of my to-dos of the tab (of the chosen enterprise, as the list), each with its subsets {businessSubsetId, businessSubset}.
    route("GET", "api/todo/filter") { c ->
        val mine = todosOf(c).filter { (it.str("itemCode") ?: "wait") == c.p("itemCode") && it.str("businessSubsetId") != null && ofChosenTenant(it, c) }
        mine.groupBy { it.str("businessTypeId") ?: "0" }.map { (type, list) ->
            obj("id" to type, "parentId" to "0", "label" to list.first().str("businessType"), "orderNum" to 0,
                "children" to list.distinctBy { it.str("businessSubsetId") }.map { obj("id" to it.str("businessSubsetId"), "parentId" to type,
                    "label" to it.str("businessSubset"), "orderNum" to 0) })
        }
    }
    // A to-do page of the H5 site, opened as the asker (with their token).
    route("GET", "api/todo/path") { c -> c.p("url") + "&satoken=" + c.request.getHeader("satoken") }
    route("GET", "api/todo/count") { c ->
        val waiting = todosOf(c).filter { (it.str("itemCode") ?: "wait") == "wait" }
        obj("toDoCount" to waiting.count { it.str("taskId") == null }, "approvalCount" to waiting.count { it.str("taskId") != null })
    }
    route("POST", "api/todo/batch") { c ->
        val status = c.int("status") ?: 0
        val tasks = c.bodyObj.getAsJsonArray("tenantTasks")?.filter { it.isJsonObject }?.map { it.asJsonObject } ?: emptyList()
        val errors = mutableListOf<String>()
        var ok = 0
        for (t in tasks) {
            val todo = todosOf(c).firstOrNull { it.str("taskId") == t.str("taskId") && (it.str("itemCode") ?: "wait") == "wait" }
            if (todo == null) { errors += "待办不存在或已处理"; continue }
            todo.put("itemCode", "finish").put("status", BATCH_RESULT[status] ?: "已处理").put("comment", c.p("comment"))
                .put("buttons", emptyList<Any>())
            ok++
        }
        obj("successCount" to ok, "errorCount" to errors.size, "errorMessagesStr" to errors.joinToString("；"))
    }
    route("POST", "api/todo/finish") { c ->
        val todo = todosOf(c).firstOrNull { it.str("id") == c.p("id") } ?: throw ApiError(FAIL, "待办不存在")
        todo.put("itemCode", "finish").put("status", "已完成")
        true
    }
    route("GET", "api/todo/filterTenant") { c ->
        // first the entry for every enterprise (-10000, 全部企业), which the page selects by default
        listOf(obj("tenantId" to "-10000", "tenantName" to "全部企业", "count" to todosOf(c).count { (it.str("itemCode") ?: "wait") == c.p("itemCode") })) +
        todosOf(c).mapNotNull { it.str("tenantId") }.distinct().map { t ->
            obj("tenantId" to t, "tenantName" to (store.all("todo").firstOrNull { it.str("tenantId") == t }?.str("tenantName") ?: t),
                "count" to todosOf(c).count { it.str("tenantId") == t && (it.str("itemCode") ?: "wait") == c.p("itemCode") })
        }
    }

    route("GET", "api/app/application/list") { c ->
        val name = c.p("searchName") ?: ""
        store.all("app").filter { (it.str("title") ?: "").contains(name) }
    }
    route("GET", "api/app/application") { c ->
        val chosen = store.all("myApps").firstOrNull { it.str("userId") == c.meId }?.strings("menuIds") ?: emptyList()
        val apps = store.all("app")
        obj("mys" to apps.filter { it.str("menuId") in chosen },
            "applications" to apps.groupBy { it.str("module") ?: "" }.map { (module, list) ->
                obj("title" to module, "moduleId" to (list.first().str("moduleId") ?: "0"), "dataList" to list)
            })
    }
    route("POST", "api/app/application") { c ->
        store.remove("myApps") { it.str("userId") == c.meId }
        store.add("myApps", obj("menuIds" to c.bodyObj.get("menuIds")), c.meId)
        ""
    }
    route("GET", "api/v1/attendance/getAttendanceCondition") { c ->
        val group = store.all("attendanceGroup").firstOrNull { c.meId in it.strings("memberIds") }
        val lat = c.p("lat")?.toDoubleOrNull() ?: 0.0
        val lng = c.p("lng")?.toDoubleOrNull() ?: 0.0
        val today = now().take(10)
        val mine = store.all("attendanceRecord").filter { it.str("userId") == c.meId && it.str("created")!!.startsWith(today) }
        val judge = when {
            group == null -> "NO_IN_GROUP_FLAG"
            metres(lat, lng, group.str("lat")!!.toDouble(), group.str("lng")!!.toDouble()) <= group.str("radius")!!.toDouble() -> "TRUE_FLAG"
            else -> "NO_WAY_FLAG"
        }
        val up = mine.firstOrNull()
        val down = mine.drop(1).lastOrNull()
        obj("clockInJudgeEnum" to judge, "clockInFlagEnum" to if (up == null) "UP_FLAG" else "DOWN_FLAG",
            "clockInLocation" to (group?.str("address") ?: ""),
            "attendanceConditionRespList" to if (group == null) emptyList() else listOf(obj(
                "upTime" to group.str("upTime"), "upClockTime" to up?.str("created"), "upLocation" to up?.str("attendanceLocation"),
                "upConditionEnum" to if (up == null) "UN_CLOCKED" else "NORMAL_CHECK_IN",
                "downTime" to group.str("downTime"), "downClockTime" to down?.str("created"), "downLocation" to down?.str("attendanceLocation"),
                "downConditionEnum" to if (down == null) "UN_CLOCKED" else "NORMAL_CHECK_OUT")))
    }
    route("POST", "api/v2/attendance/record/submit") { c ->
        store.add("attendanceRecord", c.bodyObj.copy(), c.meId)
        true
    }
    fieldWorkRoutes()
    enterpriseRoutes()
    workTabRoutes()
    orgRoutes()
}

/** Distance in metres between two points (haversine). */
private fun metres(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
    val r = Math.toRadians(1.0)
    val h = sin((lat2 - lat1) * r / 2).pow(2) + cos(lat1 * r) * cos(lat2 * r) * sin((lng2 - lng1) * r / 2).pow(2)
    return 2 * 6_371_000 * asin(sqrt(h))
}

/** [y, M, d, H, m, s] as the app sends times, to "yyyy-MM-dd HH:mm:ss". */
private fun timeOf(parts: List<String>): String =
    if (parts.size < 6) "" else "%04d-%02d-%02d %02d:%02d:%02d".format(*parts.map { it.toDouble().toInt() }.toTypedArray())

/** The field-work reports of [userId] between the request's startTime and endTime, one map point each. */
private fun BackendStandIn.trackPage(c: Call, userId: String?): JsonObject {
    val from = timeOf(c.bodyObj.strings("startTime"))
    val to = timeOf(c.bodyObj.strings("endTime"))
    val mine = store.all("attendanceTrack").filter { it.str("userId") == userId && it.str("locateTime")!! in from..to }
    val nodes = mine.mapIndexed { i, r ->
        obj("employeeId" to userId, "latitude" to r.get("latitude"), "longitude" to r.get("longitude"),
            "reportType" to r.str("reportType"), "locateTime" to r.str("locateTime"), "sortNum" to i + 1,
            "residenceTime" to 0, "autoReport" to r.bool("autoReport"), "details" to listOf(r))
    }
    return page(nodes, c)
}

/**
 * OA field work: the automatic clock-in setting ("autoClock": {userId, autoFlag, version, timeRange}),
 * the track interval of the attendance group ("trackInterval", minutes) and the field-work reports the
 * app submits, kept as "attendanceTrack" and read back as map points.
 */
internal fun BackendStandIn.fieldWorkRoutes() {
    // My setting; one never set is off. The switch's PUT keeps autoFlag in it, so the GET reads it back.
    fun autoClock(c: Call) = store.all("autoClock").firstOrNull { it.str("userId") == c.meId }
    route("GET", "api/v2/attendance/attendance-auto") { c -> autoClock(c) ?: obj("userId" to c.meId, "autoFlag" to false, "version" to 0) }
    route("PUT", "api/v2/attendance/attendance-auto/status") { c ->
        (autoClock(c) ?: store.add("autoClock", obj("version" to 0), c.meId)).put("autoFlag", c.flag("status") ?: false)
        true
    }
    route("GET", "api/v1/attendance/group/getTrackInterval") { c ->
        store.all("attendanceGroup").firstOrNull { c.meId in it.strings("memberIds") }?.str("trackInterval")?.toInt()
    }
    route("POST", "api/v1/attendance/attendanceTrack/report/submit") { c ->
        c.body!!.asJsonArray.map { it.asJsonObject.copy() }.forEach { r ->
            r.put("locateTime", timeOf(r.strings("locateTime")))
            store.add("attendanceTrack", r, c.meId)
        }
        true
    }
    route("POST", "api/v1/attendance/attendanceTrack/person/report/page") { c -> trackPage(c, c.meId) }
    route("POST", "api/v1/attendance/attendanceTrack/admin/report/page") { c -> trackPage(c, c.p("employeeId")) }
}

/** How many enterprises one user may create (the CREATE_ENTERPRISE resource). */
private const val ENTERPRISE_QUOTA = 3

/**
 * Creating an enterprise: kept as a "tenant" record {name, province, city, area, country} owned by its creator, not yet
 * certified. What is left of a resource (ResourcesRemainResp, one per asked code the stand-in knows): CREATE_ENTERPRISE
 * is the quota less the tenants the asker created. An enterprise's 对外展示 switch is kept on the tenant its admin (creator)
 * names by enterpriseId, and read back with it (tenant/getMyEntTenantInfo).
 */
internal fun BackendStandIn.enterpriseRoutes() {
    route("POST", "api/tenant/create") { c ->
        store.add("tenant", c.bodyObj.copy().put("authStatus", "UNCERTIFICATED"), c.meId)
        true
    }
    route("POST", "resources/remain") { c ->
        c.ids("resourcesList").filter { it == "CREATE_ENTERPRISE" }.map { code ->
            val left = ENTERPRISE_QUOTA - store.all("tenant").count { it.str("userId") == c.meId }
            obj("remainQuantity" to maxOf(left, 0).toString(), "resourcesCode" to code, "resourcesType" to "ENTERPRISE", "tenantId" to (c.p("tenantId") ?: ""))
        }
    }
    route("POST", "tenant/updateExternalShowStatus") { c ->
        val t = store.byId("tenant", c.p("enterpriseId")) ?: throw ApiError(FAIL, "企业不存在")
        if (t.str("userId") != c.meId) throw ApiError(FAIL, "仅企业管理员可设置")
        t.put("externalShow", c.flag("externalShow") ?: false)
        true
    }
    // The workbench's common functions: my "workbenchCommon" records {name, iconUrl, menuCode, bossConfigId, sortNum}, in order.
    route("GET", "workbench/commonList") { c ->
        store.all("workbenchCommon").filter { it.str("userId") == c.meId }.sortedBy { it.str("sortNum")?.toIntOrNull() ?: 0 }
    }
    // The pinned set as sent, in its order: kept ones stay, new ones are the tenant's apps of that id.
    route("POST", "workbench/saveBatch") { c ->
        val order = c.body?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject }.orEmpty()
        val kept = store.all("workbenchCommon").filter { it.str("userId") == c.meId }
        val apps = store.all("workbenchGroup").flatMap { g -> g.getAsJsonArray("list")?.map { it.asJsonObject }.orEmpty() }
        store.remove("workbenchCommon") { it.str("userId") == c.meId }
        order.forEachIndexed { i, o ->
            val id = o.str("bossConfigId")
            val r = kept.firstOrNull { it.str("bossConfigId") == id }?.copy()
                ?: apps.firstOrNull { it.str("id") == id }?.let { a -> obj("bossConfigId" to id, "name" to a.str("name"), "iconUrl" to a.str("iconUrl"), "pagePath" to a.str("pagePath")) }
            r?.remove("id")
            if (r != null) store.add("workbenchCommon", r.put("sortNum", o.str("sortNum")?.toIntOrNull() ?: (i + 1)), c.meId)
        }
        ""
    }
}

/**
 * The Work tab: my current tenant and my tenants to switch between (see present), the
 * tenant's application groups ("workbenchGroup": {tenantId, classifyName, list of apps {id, name, iconUrl,
 * pagePath}}) and my waiting ordinary to-dos (no taskId) a page at a time. Field sign-in: the business
 * targets ("businessTarget": {businessId, businessName, businessType, coordinate "lng,lat"}) by name, with
 * their distance from the caller, and the punches the app submits, kept as "businessPunch".
 */
internal fun BackendStandIn.workTabRoutes() {
    // The tenant I switched to last ("presentTenantId", kept per user), else the one I belong to, else one I created.
    fun mine(c: Call) = store.all("tenant").filter { it.str("userId") == c.meId || it.str("id") == c.me.str("tenantId") }
    fun present(c: Call) = mine(c).let { m -> m.firstOrNull { it.str("id") == c.me.str("presentTenantId") } ?: m.firstOrNull { it.str("id") == c.me.str("tenantId") } ?: m.firstOrNull() }
    fun tenantView(t: JsonObject, c: Call) = t.copy().put("tenantId", t.str("id")).put("tenantName", t.str("tenantName") ?: t.str("name")).put("checked", t.str("id") == present(c)?.str("id"))
    route("GET", "tenant/present") { c -> present(c)?.let { tenantView(it, c) } }
    route("GET", "tenant/list") { c -> mine(c).map { tenantView(it, c) } }
    // The switch dialog's search: those of my tenants whose name holds the text asked for.
    route("GET", "tenant/franchiseByName") { c -> mine(c).map { tenantView(it, c) }.filter { it.str("tenantName").orEmpty().contains(c.p("name") ?: "") } }
    for (p in listOf("tenant/switchTenant", "tenant/switchTenantResult")) route("GET", p) { c ->
        val t = mine(c).firstOrNull { it.str("id") == c.p("tenantId") } ?: throw ApiError(FAIL, "您不在该企业中")
        c.me.put("presentTenantId", t.str("id"))
        true
    }
    for (p in listOf("workbench/all", "workbench/applyList")) route("GET", p) { c -> store.all("workbenchGroup").filter { it.str("tenantId") == c.p("tenantId") } }
    route("POST", "api/todo/myTodoPage") { c ->
        page(todosOf(c).filter { (it.str("itemCode") ?: "wait") == "wait" && it.str("taskId") == null }.reversed(), c)
    }
    route("POST", "business/pageTargetList") { c ->
        val (lng, lat) = (c.p("coordinate") ?: "0,0").split(',').map { it.toDouble() }
        page(store.all("businessTarget").filter { (c.p("id") == null || it.str("businessId") == c.p("id")) && (it.str("businessName") ?: "").contains(c.p("name") ?: "") }
            .map { t ->
                val (tLng, tLat) = t.str("coordinate")!!.split(',').map { it.toDouble() }
                val d = metres(lat, lng, tLat, tLng)
                t.copy().put("distance", d).put("distanceStr", if (d < 1000) "${d.toInt()}m" else "%.1fkm".format(d / 1000))
            }.sortedBy { it.get("distance").asDouble }, c)
    }
    route("POST", "businessPunch/v2/punch") { c ->
        store.add("businessPunch", c.bodyObj.copy(), c.meId)
        true
    }
}

/** For the tests: an attendance group at 科技园 (22.5400, 113.9500; 300 m) with [member] in it, and [more] fields. */
internal fun BackendStandIn.officeGroup(member: String?, vararg more: Pair<String, Any?>): JsonObject = synchronized(store) {
    store.add("attendanceGroup", obj("address" to "科技园", "lat" to "22.5400", "lng" to "113.9500", "radius" to "300",
        "memberIds" to listOf(member), *more))
}

/** For the tests: a to-do waiting for [owner], with one quick button ("同意" agrees, "拒绝" refuses) if [button] is given. */
internal fun BackendStandIn.waitingTodo(owner: String, title: String, taskId: String, button: String? = null): JsonObject = synchronized(store) {
    val todo = obj("title" to title, "initiator" to "张三", "itemCode" to "wait", "taskId" to taskId, "tenantId" to "",
        "status" to "待审批", "statusColor" to "#FA9E18")
    if (button != null) todo.put("buttons", listOf(obj("title" to button, "path" to "", "buttonType" to if (button == "同意") "AGREE" else "REFUSE",
        "systemDefault" to true, "showType" to "ALL")))
    store.add("todo", todo, owner)
}

/**
 * The manager's department list: my company's "dept" records {tenantId, parentId, deptName, deptCode} as a tree
 * of DepartVo, and its people, the "deptMember" records {tenantId, deptId, userId, jobName, postName}, as employees.
 */
internal fun BackendStandIn.orgRoutes() {
    fun node(d: JsonObject): JsonObject = obj("id" to d.str("id"), "label" to d.str("deptName"), "deptCode" to (d.str("deptCode") ?: d.str("id")),
        "parentId" to (d.str("parentId") ?: "0"), "children" to store.all("dept").filter { it.str("parentId") == d.str("id") }.map { node(it) })
    route("GET", "dept/deptTree") { c ->
        val depts = store.all("dept").filter { it.str("tenantId") == c.me.str("tenantId") }
        val code = c.p("deptCode")
        depts.filter { if (code == null) (it.str("parentId") ?: "0") == "0" else (it.str("deptCode") ?: it.str("id")) == code }.map { node(it) }
    }
    for (p in listOf("person/page", "person-info/admin/page")) route("POST", p) { c ->
        val depts = c.ids("deptIds").toSet()
        val name = c.p("name")
        page(store.all("deptMember").filter { it.str("tenantId") == c.me.str("tenantId") && (depts.isEmpty() || it.str("deptId") in depts) &&
            (name == null || store.user(it.str("userId"))?.str("userName")?.contains(name) == true) }.map { m ->
            val u = store.user(m.str("userId"))
            obj("id" to m.str("id"), "employeeId" to m.str("userId"), "personName" to u?.str("userName"), "mobile" to u?.str("phone"),
                "deptName" to store.byId("dept", m.str("deptId"))?.str("deptName"), "jobName" to m.str("jobName"), "postName" to m.str("postName"))
        }, c)
    }
}
