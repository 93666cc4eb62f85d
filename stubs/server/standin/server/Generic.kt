/*
 * Stand-in for the backend that cannot be had here: the rule for every path without its own rule.
 * The first path segment after "api" (version segments skipped) names the kind of record, the last
 * one what to do with it: save/add/create/submit keep the body, update/edit/modify/set merge into
 * the record named by id, delete/remove drop it, list/page/search read the kind back (a page, an
 * offset feed or a plain list, by the parameters the request carries), detail/get show one record.
 * What cannot be told is answered with empty data and logged.
 */
package standin.server

import com.google.gson.JsonObject

private val VERSION = Regex("v\\d[\\d._]*", RegexOption.IGNORE_CASE)
private val PAGING = setOf("page", "size", "current", "pageNum", "pageSize", "limit", "offset", "keyword", "keywords",
    "clientVersion", "deviceCode", "clientType", "deviceManufacturer", "deviceModel", "channel", "satoken")
private val PROFILE = setOf("person", "personal", "personInfo", "user", "userInfo", "employee", "account")

private fun String.startsAny(vararg p: String) = p.any { startsWith(it) }

internal fun BackendStandIn.generic(c: Call): Any? {
    val segs = c.path.split('/').filter { it.isNotEmpty() }
    val api = segs.indexOf("api")
    val rest = (if (api >= 0) segs.drop(api + 1) else segs.drop(1)).filterNot { VERSION.matches(it) }
    if (rest.isEmpty()) return unknown(c)
    val kind = rest.first()
    val pathId = rest.drop(1).firstOrNull { store.byId(kind, it) != null || it.all(Char::isDigit) }
    val verb = (rest.drop(1).lastOrNull { it != pathId } ?: when (c.method) {
        "POST" -> "save"; "PUT" -> "update"; "DELETE" -> "delete"; else -> "list"
    }).lowercase()
    val id = pathId ?: c.p("id", "${kind}Id")
    val record = store.byId(kind, id)
    val mine = { r: JsonObject -> r.str("userId") == c.meId || gson.toJson(r).contains("\"${c.meId}\"") }
    log("generic '$verb' on '$kind': ${c.method} ${c.path}")
    return when {
        kind in PROFILE && verb.startsAny("update", "modify", "edit", "set", "save", "change") -> {
            c.me.merge(c.bodyObj, setOf("id", "userId", "imUserId", "phone", "mobile")); true
        }
        kind in PROFILE && !verb.contains("list") && verb.startsAny("get", "detail", "info", "query") -> personInfo(c.me)
        verb.contains("count") -> store.all(kind).count(mine)
        verb.startsAny("save", "add", "create", "insert", "new", "publish", "apply", "submit", "report", "punch") -> {
            if (record != null && mine(record)) { record.merge(c.bodyObj, setOf("id", "userId", "imUserId")); return id }
            val items = if (c.body?.isJsonArray == true) c.body.asJsonArray.filter { it.isJsonObject }.map { it.asJsonObject.copy() } else listOf(c.bodyObj.copy())
            val kept = items.map { r -> store.add(kind, r.merge(obj(*c.query.filterKeys { it !in PAGING }.map { it.key to it.value }.toTypedArray())), c.meId).also { it.put("${kind}Id", it.str("id")) } }
            if (verb.startsAny("submit", "report", "punch")) true else kept.lastOrNull()?.str("id")
        }
        verb.startsAny("update", "edit", "modify", "set", "change", "finish", "read", "batch", "done", "handle", "approve") -> {
            val targets = record?.let { listOf(it) } ?: c.ids("ids", "idList", "${kind}Ids").mapNotNull { store.byId(kind, it) }
            targets.filter(mine).forEach { r ->
                r.merge(c.bodyObj, setOf("id", "userId", "imUserId")).merge(obj(*c.query.filterKeys { it !in PAGING }.map { it.key to it.value }.toTypedArray()))
                if (verb.startsAny("finish", "done")) r.put("status", "FINISHED").put("isFinish", true)
            }
            true
        }
        verb.startsAny("delete", "remove", "cancel", "clear", "del") -> {
            // By id, or else by the fields the request names (e.g. imGroupId and robotId).
            val ids = (listOfNotNull(id) + c.ids("ids", "idList", "${kind}Ids")).toSet()
            val fields = params(c)
            store.remove(kind) { r ->
                mine(r) && (r.str("id") in ids || (fields.isNotEmpty() && fields.keys.any { r.has(it) } && fields.all { (k, v) -> !r.has(k) || r.str(k) == v }))
            }
            true
        }
        record != null && verb.startsAny("get", "detail", "info", "query", "show", "find") -> record
        verb.contains("list") || verb.contains("page") || verb.startsAny("search", "query", "all", "find", "my") -> {
            val filters = params(c)
            val kw = c.p("keyword", "keywords")
            var list = store.all(kind).filter { r ->
                filters.all { (k, v) -> !r.has(k) || r.str(k) == v } && (mine(r) || filters.keys.any { r.has(it) })
            }
            if (kw != null) list = list.filter { gson.toJson(it).contains(kw) }
            list = list.reversed()
            when {
                verb.contains("page") || c.p("page", "current", "pageNum") != null -> page(list, c)
                c.p("limit", "offset") != null -> feed(list, c)
                else -> list
            }
        }
        else -> unknown(c)
    }
}

/** The request's plain values (body and query) other than paging and the app's common parameters. */
private fun params(c: Call): Map<String, String> =
    (c.bodyObj.entrySet().filter { it.value.isJsonPrimitive }.associate { it.key to it.value.asString } + c.query)
        .filterKeys { it !in PAGING }.filterValues { it.isNotEmpty() }

private fun BackendStandIn.unknown(c: Call): Any? {
    if (unhandledPaths.add("${c.method} ${c.path}")) log("no rule for ${c.method} ${c.path}: success with empty data")
    return null
}
