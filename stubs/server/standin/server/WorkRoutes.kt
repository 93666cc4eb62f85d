/*
 * Stand-in for the backend that cannot be had here: the workbench to-dos (list by tab, counts,
 * batch approve or reject, finish) and OA attendance (clock-in records). To-dos are the records of
 * kind "todo" the store holds, each {title, initiator, itemCode, taskId, tenantId, userId, buttons}.
 */
package standin.server

import com.google.gson.JsonObject

/** The app's batch status codes: 1 agree, 2 back to the initiator, 3 revoke, 4 back a step, 5 hand over, 6 reject. */
private val BATCH_RESULT = mapOf(1 to "已同意", 2 to "已驳回", 3 to "已撤销", 4 to "已驳回", 5 to "已转办", 6 to "已拒绝")

private fun BackendStandIn.todosOf(c: Call): List<JsonObject> =
    store.all("todo").filter { it.str("userId") == c.meId }

internal fun BackendStandIn.workRoutes() {
    route("POST", "/api/todo/workbench") { c ->
        val code = c.p("itemCode") ?: "wait"
        var list = todosOf(c).filter { (it.str("itemCode") ?: "wait") == code }
        c.p("tenantId")?.takeIf { it != "0" && it != "-10000" }?.let { t -> list = list.filter { it.str("tenantId") == null || it.str("tenantId") == t } }
        if (c.p("sortOrder") != "ASC") list = list.reversed()
        page(list, c)
    }
    route("GET", "/api/todo/count") { c ->
        val waiting = todosOf(c).filter { (it.str("itemCode") ?: "wait") == "wait" }
        obj("toDoCount" to waiting.count { it.str("taskId") == null }, "approvalCount" to waiting.count { it.str("taskId") != null })
    }
    route("POST", "/api/todo/batch") { c ->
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
    route("POST", "/api/todo/finish") { c ->
        val todo = todosOf(c).firstOrNull { it.str("id") == c.p("id") } ?: throw ApiError(FAIL, "待办不存在")
        todo.put("itemCode", "finish").put("status", "已完成")
        true
    }
    route("GET", "/api/todo/filterTenant") { c ->
        todosOf(c).mapNotNull { it.str("tenantId") }.distinct().map { t ->
            obj("tenantId" to t, "tenantName" to (store.all("todo").firstOrNull { it.str("tenantId") == t }?.str("tenantName") ?: t),
                "count" to todosOf(c).count { it.str("tenantId") == t && (it.str("itemCode") ?: "wait") == c.p("itemCode") })
        }
    }
}
