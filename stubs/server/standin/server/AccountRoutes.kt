/*
 * Stand-in for the backend that cannot be had here: sign-in (SMS code, password, token), the
 * account and the user's own settings. No sign-in service is rebuilt: a code is made, logged and
 * kept until it is used; a password is the one a registration or reset set.
 */
package standin.server

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.Base64
import javax.imageio.ImageIO
import kotlin.random.Random

/** Any refusal that is not about the session gets this code (any code but 200 is an error to the app). */
const val FAIL = 500

/** The person enums the backend keeps, by name: each constant with the text shown for it. */
private val PERSON_ENUMS = mapOf(
    "personPoliticalOutlook" to listOf("PARTY_MEMBER" to "中共党员", "PRE_PARTY_MEMBER" to "中共预备党员",
        "LEAGUE_MEMBER" to "共青团员", "GENERAL_PUBLIC" to "群众", "OTHER" to "其他"),
    "personMaritalStatus" to listOf("SINGLE" to "未婚", "MARRIED" to "已婚", "DIVORCED" to "离异", "BEREAVED" to "丧偶"),
    "personHealthStatus" to listOf("HEALTHY" to "健康", "GOOD" to "良好", "GENERAL" to "一般", "SICKEN" to "患病"),
)

internal fun BackendStandIn.sendCode(phone: String) {
    val code = (100000 + Random.nextInt(900000)).toString()
    store.pendingCodes[phone] = code
    store.lastCodes[phone] = code
    log("SMS code for $phone: $code")
}

private fun BackendStandIn.useCode(phone: String?, code: String?) {
    if (phone.isNullOrEmpty() || code.isNullOrEmpty() || store.pendingCodes[phone] != code) throw ApiError(FAIL, "验证码错误")
    store.pendingCodes.remove(phone)
}

/** comLogin: a code-based mode takes the SMS code, PASSWORD the password set, TOKEN a live token. */
internal fun BackendStandIn.login(body: com.google.gson.JsonObject): com.google.gson.JsonObject {
    val account = body.str("account") ?: throw ApiError(FAIL, "请输入手机号")
    val cert = body.str("certificate")
    val (user, isNew) = when (body.str("loginModeEnum")) {
        "PASSWORD" -> {
            val u = store.userByPhone(account)
            if (u == null || cert.isNullOrEmpty() || store.passwords[u.str("id")] != cert) throw ApiError(FAIL, "账号或密码错误")
            u to false
        }
        "TOKEN" -> (store.userOfToken(body.str("accessToken")) ?: throw ApiError(FAIL, "登录凭证无效")) to false
        else -> { useCode(account, cert); store.userFor(account) }
    }
    val id = user.str("id")!!
    return obj(
        "code" to 0, "newUser" to isNew, "setPassWord" to (store.passwords[id] != null),
        "token" to store.newSession(id), "tokenTimeOut" to 30L * 24 * 3600
    )
}

/** The user's own profile as PersonInfoResp, PersonalInfoVO and the like read it. */
internal fun BackendStandIn.personInfo(u: com.google.gson.JsonObject) =
    u.copy().put("myselfStatusResp", store.all("userStatus").firstOrNull { it.str("userId") == u.str("id") && it.bool("isChoose") == true })
        .put("username", u.str("userName")).put("nickname", u.str("nickName"))
        .put("allAddFriendChannelMap", ADD_FRIEND_CHANNELS)

/** The ways people may find and add a user (the app's ChannelType), as the settings list them. */
private val ADD_FRIEND_CHANNELS = obj("GROUP" to "拉群", "PHONE" to "手机号", "BUSINESS_CARD" to "名片", "QR_CODE" to "二维码",
    "USER_NAME" to "账户名", "ADDRESS_BOOK" to "通讯录朋友", "CHAT" to "对话")

private fun captchaImage(w: Int, h: Int, shade: Int): String {
    val img = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
    val g = img.createGraphics()
    g.color = Color(shade, shade, shade)
    g.fillRect(0, 0, w, h)
    g.dispose()
    val out = ByteArrayOutputStream()
    ImageIO.write(img, "png", out)
    return "data:image/png;base64," + Base64.getEncoder().encodeToString(out.toByteArray())
}

internal fun BackendStandIn.accountRoutes() {
    route("GET", "loginRegister/sendPhoneValidateCode/{kind}", open = true) { c ->
        // answers the number the code went to (the app takes an empty answer for a failed send)
        (c.p("mobile", "phone") ?: throw ApiError(FAIL, "请输入手机号")).also { sendCode(it) }
    }
    route("GET", "slider/create/{kind}", open = true) {
        obj(
            "originalWidth" to 300, "originalHeight" to 150, "sliderWidth" to 50, "sliderHeight" to 50,
            "randomX" to 120 + Random.nextInt(120), "randomY" to Random.nextInt(100), "effectiveTime" to 120,
            "key" to store.newId(), "backImage" to captchaImage(300, 150, 200), "slidingImage" to captchaImage(50, 50, 90)
        )
    }
    // The slider is a captcha against robots, not part of sign-in; any position passes here.
    route("GET", "slider/preCheck/{kind}", open = true) { true }
    route("POST", "loginRegister/comLogin", open = true) { c -> login(c.bodyObj) }
    route("POST", "loginRegister/retrievePassword", open = true) { c ->
        val phone = c.p("mobile")
        // Both passwords arrive RSA-encrypted with the gateway's public key (random padding, so the
        // two never match and no key here reads them): the app compares them, this keeps what came.
        val pass = c.p("passWord") ?: throw ApiError(FAIL, "请输入密码")
        val u = store.userByPhone(phone) ?: throw ApiError(FAIL, "账号不存在")
        useCode(phone, c.p("verificationCode"))
        store.passwords[u.str("id")!!] = pass
        "密码重置成功" // the app toasts the answer (LoginViewModel.retrievePassword)
    }
    // Registration (its interface is not in the tree): mobile + code, and the password to keep.
    route("POST", "loginRegister/register", open = true) { c ->
        val phone = c.p("mobile", "account") ?: throw ApiError(FAIL, "请输入手机号")
        val pass = c.p("passWord", "password")
        if (pass != null && c.p("checkPassWord")?.let { it != pass } == true) throw ApiError(FAIL, "两次输入的密码不一致")
        useCode(phone, c.p("verificationCode", "code"))
        val (u, isNew) = store.userFor(phone)
        val id = u.str("id")!!
        if (pass != null) store.passwords[id] = pass
        obj("mark" to if (isNew) "REGISTER" else "LOGIN", "mobile" to phone, "token" to store.newSession(id), "tokenTimeOut" to 30 * 24 * 3600)
    }
    route("POST", "account/acc/queryAcc") { c ->
        obj("mobile" to c.me.str("phone"), "openId" to "", "unionId" to "", "status" to c.me.str("status"),
            "setPassWord" to (store.passwords[c.meId] != null).toString())
    }
    route("GET", "user/getImUserId") { c -> c.meId }
    route("GET", "user/getSingleImUserId") { c -> store.user(c.p("loginId"))?.str("id") ?: c.p("loginId") }
    route("POST", "user/batchGetUserId") { c ->
        c.ids("imUserIds").mapNotNull { store.user(it) }
            .map { obj("imUserId" to it.str("id"), "platformUserId" to it.str("id"), "phone" to it.str("phone"), "userName" to it.str("userName")) }
    }
    route("GET", "user/personInfo") { c -> personInfo(store.user(c.p("imUserId")) ?: c.me) }
    route("POST", "user/getAppUserInfo") { c -> appUserInfo(c) }
    // setIsApprove?isApprove=true, setIsAutoJoin?isAutoJoin=..., setIsShowLabel?isShowLabel=...
    route("GET", "user/{setting}") { c ->
        if (!c.arg(0).startsWith("setIs")) return@route Pass
        val name = c.arg(0).removePrefix("set").replaceFirstChar { it.lowercase() }
        c.me.put(name, c.flag(name) ?: false)
        ""
    }
    route("POST", "user/setRequestChannel") { c -> c.me.put("requestChannel", c.ids("requestChannels").joinToString(",")); "" }
    // {isShow, phoneShowEnum: STRANGER / COLLEAGUE / FRIEND}, kept as showPhoneStranger and the like
    route("POST", "user/setPhonePermission") { c ->
        val who = c.p("phoneShowEnum") ?: throw ApiError(FAIL, "参数错误")
        c.me.put("showPhone" + who.lowercase().replaceFirstChar { it.uppercase() }, c.flag("isShow") ?: false); true
    }
    route("GET", "employee/signOut") { c -> c.me.put("status", "SIGN_OUT"); true }
    route("GET", "employee/signOut/cancel") { c -> c.me.put("status", "NORMAL"); true }
    // The push switch per user: "get" and "status" answer whether push is shut down (PushActivity and
    // the privacy page's 好友申请通知 show the inverse).
    route(null, "push/{op}") { c ->
        when (c.arg(0)) {
            "open", "shutdown" -> c.me.put("pushOff", c.arg(0) == "shutdown")
            "get", "status" -> return@route c.me.bool("pushOff") ?: false
        }
        true
    }
    // Function switches ("appFuncSwitch" records {funcName, open}); one not set is off.
    route("GET", "common/getAppFuncSwitch") { c -> store.all("appFuncSwitch").lastOrNull { it.str("funcName") == c.p("funcName") }?.bool("open") ?: false }
    // The personal page's choices (EnumInfoVO): the values of the enum the request names; a name not kept has none.
    route("GET", "common/getEnumInfo") { c -> obj(*PERSON_ENUMS[c.p("name")].orEmpty().toTypedArray()) }
    // The About page: the app's ICP record number and contact, as the operator last published them ("appInfo" records).
    route("GET", "common/getICP") { store.all("appInfo").lastOrNull()?.let { obj("icpRecordNumber" to it.str("icpRecordNumber")) } }
    route("GET", "common/getMyContact") { store.all("appInfo").lastOrNull()?.let { obj("email" to it.str("email"), "phoneNum" to it.str("phoneNum")) } }
    // An invitation from me ("invite" records), kept for whoever sends it on.
    route("GET", "invite/invite") { c -> store.add("invite", obj("inviterId" to c.meId), c.meId); true }
    // The network check (NetworkUtils.checkRemoteToken): the gateway's fixed Wi-Fi code, as a bare JSON string.
    route("GET", "common/getWifiCode", open = true) {
        okhttp3.mockwebserver.MockResponse().setHeader("Content-Type", "application/json").setBody("\"CDC406FED2E9B7083F8852DCC38C11A4\"")
    }
    route("GET", "common/getAndroidDirectUrl") { c -> c.p("url") }
    // The newest published version ("appVersion" records), or nothing when none is published.
    route("GET", "common/checkVersion") { store.all("appVersion").lastOrNull() }
    // My enterprise as the tenant records ("tenant") hold it; its creator may set it up (组织设置).
    route("GET", "tenant/getMyEntTenantInfo") { c -> store.byId("tenant", c.p("tenantId"))?.let { it.copy().put("tenantId", it.str("id")).put("tenantName", it.str("tenantName") ?: it.str("name")).put("isSetUpPermission", it.str("userId") == c.meId) } }
    // My enterprises (EnterpriseInfoVO): the "tenant" records I created or belong to, found by name.
    route("POST", "enterpriseInfo/list") { c ->
        val kw = c.p("enterpriseName", "name")
        store.all("tenant").filter { it.str("userId") == c.meId || it.str("id") == c.me.str("tenantId") }
            .filter { kw == null || it.str("name")?.contains(kw) == true }
            .map { t -> t.copy().put("tenantId", t.str("id")).put("authCertType", t.get("authCertType") ?: jsonArray(emptyList())) }
    }
    // My companies in the address book (MyCompanyResp), from the same tenant records, a page at a time.
    route("POST", "addressBook/myCompany") { c ->
        val kw = c.p("name")
        page(store.all("tenant").filter { it.str("userId") == c.meId || it.str("id") == c.me.str("tenantId") }
            .filter { kw == null || it.str("name")?.contains(kw) == true }
            .map { obj("tenantId" to it.str("id"), "enterpriseId" to it.str("id"), "name" to it.str("name"), "avatar" to it.str("avatar"), "tagList" to (it.get("tagList") ?: jsonArray(emptyList())),
                "empNum" to companyStaff(it.str("id")).size) }, c)
    }
    // Real-name check: a certify id for the face scan, kept with the name and ID number it was asked
    // for ("certify" records; kind: person, legal or only). The scan's result comes from the face
    // service, which is not here.
    route("POST", "certify/certifyIdOnly") { c -> certifyId(c, "only") }
    route("POST", "certify/legalPerson/certifyId") { c -> certifyId(c, "legal") }
    route("POST", "certify/certifyId/{type}") { c -> certifyId(c, "person") }
    // Enterprises to join, by name, a page at a time (EnterpriseInfoVO), each with my standing in it:
    // joined (I made it, or it is my tenant), applied (I left a "tenantApply" record), or not joined.
    route("POST", "tenant/pageAll") { c ->
        val kw = c.p("name") ?: ""
        page(store.all("tenant").filter { it.str("name")?.contains(kw) == true }.map { t ->
            val status = when {
                t.str("userId") == c.meId || t.str("id") == c.me.str("tenantId") -> "HAS_JOIN"
                store.all("tenantApply").any { it.str("tenantId") == t.str("id") && it.str("userId") == c.meId } -> "HAS_APPLY"
                else -> "NO_JOIN"
            }
            t.copy().put("tenantId", t.str("id")).put("joinStatus", status)
        }, c)
    }
    // An application to join an enterprise {tenantId, name, reason}, kept for its admin; answers its id.
    route("POST", "tenant/join") { c ->
        val t = store.byId("tenant", c.p("tenantId")) ?: throw ApiError(FAIL, "企业不存在")
        store.add("tenantApply", obj("tenantId" to t.str("id"), "name" to c.p("name"), "reason" to c.p("reason"), "status" to "APPLY"), c.meId).str("id")
    }
}

private fun BackendStandIn.certifyId(c: Call, kind: String): com.google.gson.JsonObject {
    val name = c.p("name") ?: throw ApiError(FAIL, "请输入姓名")
    val idNo = c.p("idNo") ?: throw ApiError(FAIL, "请输入身份证号")
    val r = store.add("certify", obj("kind" to kind, "name" to name, "idNo" to idNo, "metaInfo" to c.p("metaInfo")), c.meId)
    return obj("certifyId" to r.str("id"), "userName" to name, "cardNo" to idNo)
}
