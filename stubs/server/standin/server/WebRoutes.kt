/*
 * Stand-in for the backend's PC sign-in confirmation, which cannot be had here: a PC shows a QR code
 * naming a temporary token; the app, signed in, confirms that sign-in and may trust the PC. Each
 * confirmation is kept (kind "pcLogin") with the user who gave it, and read back by getDeviceTrust.
 */
package standin.server

import com.google.gson.JsonObject

private fun BackendStandIn.pcLogin(tempToken: String, userId: String): JsonObject? =
    store.all("pcLogin").firstOrNull { it.str("tempToken") == tempToken && it.str("userId") == userId }

internal fun BackendStandIn.webRoutes() {
    route("POST", "trust/getDeviceTrust") { c ->
        val tempToken = c.p("tempToken") ?: throw ApiError(FAIL, "二维码已失效")
        pcLogin(tempToken, c.user!!.str("id")!!) ?: obj("tempToken" to tempToken, "trustDevice" to false)
    }
    route("POST", "trust/authTrust") { c ->
        val tempToken = c.p("tempToken") ?: throw ApiError(FAIL, "二维码已失效")
        val userId = c.user!!.str("id")!!
        val record = pcLogin(tempToken, userId) ?: store.add("pcLogin", obj("tempToken" to tempToken), userId)
        record.put("trustDevice", c.flag("trustDevice") ?: false).put("loginStatus", "CONFIRMED")
    }
}
