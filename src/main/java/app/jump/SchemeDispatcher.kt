/*
 * Routes jump URLs that begin with one of the AdditionalDealScheme prefixes to fixed in-app or
 * WeChat destinations, reading query parameters where a destination needs them.
 * SchemeRouter.navigate calls isAdditionalDealScheme first and only calls dispatch when it returns
 * true. Both scan the enum values in declaration order and stop at the first prefix match, so a
 * shorter prefix declared earlier wins over a longer one that also matches. dispatch then branches
 * on the matched schemePath string, and a URL matching no prefix passes through the when with no
 * action.
 */
package app.jump

import android.content.Context
import android.net.Uri
import app.routes.ContactRoutes
import app.routes.OaRoutes
import app.routes.PersonalRoutes
import app.routes.WorkbenchRoutes
import com.quavano.model.contact.entity.enum_.ChannelType
import com.quavano.model.contact.entity.enum_.InfoType
import com.quavano.module.scheme.AdditionalDealScheme
import java.net.URLDecoder
import java.util.Objects

/**
 * 补充方案处理，直接拍平路由
 */
object SchemeDispatcher {

    /**
     * True as soon as any enum value's schemePath is a prefix of schemeUrl; the matched value
     * itself is not returned.
     */
    fun isAdditionalDealScheme(schemeUrl: String): Boolean {
        var scheme: AdditionalDealScheme? = null
        for (it in AdditionalDealScheme.values()) {
            if (schemeUrl.startsWith(it.schemePath)) {
                scheme = it
                break
            }
        }
        return scheme != null
    }

    /**
     * Returns the parameter value or null. requireNonNull turns a missing key into an exception
     * that is caught and printed, as is any other failure such as a URI that is not hierarchical,
     * so callers always get null instead of a crash.
     */
    private fun getQueryParam(uri: Uri, queryKey: String): String? {
        var queryParam: String?
        queryParam = null
        try {
            queryParam = uri.getQueryParameter(queryKey)
            Objects.requireNonNull(queryParam)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return queryParam
    }

    fun dispatch(context: Context, jumpUrl: String) {
        //企信链接，特殊处理
        var scheme: AdditionalDealScheme? = null
        for (it in AdditionalDealScheme.values()) {
            if (jumpUrl.startsWith(it.schemePath)) {
                scheme = it
                break
            }
        }
        // A null scheme matches no branch. Branches compare path strings, so the first branch
        // whose path equals the matched one runs.
        when (scheme?.schemePath) {
            AdditionalDealScheme.COULD_SEAL.schemePath -> {
                // Installed: open the mini program's home page with type 0. Not installed: open
                // the store page for WeChat with no fixed store, so the system chooser appears.
                if (MiniProgramLauncher.isWeChatInstalled(context)) {//已经安装了微信
                    // 填小程序原始id
                    MiniProgramLauncher.launchMiniProgram(context, "YOUR_MINI_PROGRAM_ID", "/pages/home/home", 0)
                } else {
                    MiniProgramLauncher.openMarket(context, "com.tencent.mm")
                }
            }
            AdditionalDealScheme.ENTERPRISE_AUTHENTICATE.schemePath -> {
                //企信权益服务-企业认证
                val uri = Uri.parse(jumpUrl)
                // A missing tenantId is passed on as null.
                val tenantId = getQueryParam(uri, "tenantId")
                PersonalRoutes.EntLoading.build(tenantId).navigation()
            }
            AdditionalDealScheme.ENTERPRISE_MANAGER_LIST.schemePath -> {
                //企业管理-员工认证等管理
                PersonalRoutes.Enterprise.build().navigation()
            }
            AdditionalDealScheme.ENTERPRISE_CARD_PERSON_UM.schemePath -> {
                //个人名片--友盟
                val uri = Uri.parse(jumpUrl)
                // Without a url parameter nothing happens. getQueryParameter already decodes once,
                // so this is a second decode, e.g. "%252F" becomes "%2F" and then "/". The result
                // goes back through SchemeRouter.open and can itself be a scheme URL.
                val url = getQueryParam(uri, "url") ?: return
                SchemeRouter.open(context, URLDecoder.decode(url))
            }

            AdditionalDealScheme.ENTERPRISE_CARD_PERSON.schemePath -> {
                //个人名片
                val uri = Uri.parse(jumpUrl)
                // Each parameter is read from a fresh parse of the same jumpUrl; missing ones are
                // passed as null, and the third argument is always empty.
                val imUserId = getQueryParam(uri, "imUserId")
                val uri1 = Uri.parse(jumpUrl)
                val tenantId = getQueryParam(uri1, "tenantId")
                val uri2 = Uri.parse(jumpUrl)
                val userId = getQueryParam(uri2, "userId")
                ContactRoutes.CardPersonRoute.buildPostcard(InfoType.CHECK.name, imUserId, "", ChannelType.CHAT.name, userId, tenantId).navigation()
            }
            // Both company-card prefixes share this branch and need only tenantId.
            AdditionalDealScheme.ENTERPRISE_CARD_COMPANY_UM.schemePath, AdditionalDealScheme.ENTERPRISE_CARD_COMPANY.schemePath -> {
                //企业名片
                val uri2 = Uri.parse(jumpUrl)
                val tenantId2 = getQueryParam(uri2, "tenantId")
                ContactRoutes.CardCompanyRoute.buildPostcard(tenantId2).navigation()
            }
            AdditionalDealScheme.ENTERPRISE_SIGN_IN.schemePath -> {
                //研发位置签到
                val uri1 = Uri.parse(jumpUrl)
                // The four query values go to SignIn.build in the order businessId, businessType,
                // businessName, distanceStr, whatever the local names are.
                val lastName = getQueryParam(uri1, "businessId")

                val uri2 = Uri.parse(jumpUrl)
                val firstName = getQueryParam(uri2, "businessType")

                val uri3 = Uri.parse(jumpUrl)
                val classId = getQueryParam(uri3, "businessName")

                val uri4 = Uri.parse(jumpUrl)
                val devId = getQueryParam(uri4, "distanceStr")

                OaRoutes.SignIn.build(lastName, firstName, classId, devId).navigation()
            }
            AdditionalDealScheme.ENTERPRISE_CLOCK_IN.schemePath -> {
                //全员打卡
                val uri = Uri.parse(jumpUrl)
                // changeTab is passed as given, or null when absent.
                val changeTab = getQueryParam(uri, "changeTab")
                OaRoutes.ClockInTrajectory.build(changeTab).navigation()
            }
            // This branch and the next two take no parameters from the URL.
            AdditionalDealScheme.ENTERPRISE_APPROVE_CENTER.schemePath -> {
                //待办中心
                WorkbenchRoutes.WaitToDo.build().navigation()
            }
            AdditionalDealScheme.ENTERPRISE_COMMON_APPROVE.schemePath -> {
                //常用审批
                WorkbenchRoutes.WorkBenchApply.build().navigation()
            }
            AdditionalDealScheme.ENTERPRISE_COMMON_FUNCTION.schemePath -> {
                //常用功能
                WorkbenchRoutes.WorkBenchCommon.build().navigation()
            }
        }
    }

}
