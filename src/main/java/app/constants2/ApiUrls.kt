package app.constants2

import app.common.NetworkConfig

/**
 * H5 页面地址，都在 NetworkConfig 当前环境的服务地址下。
 * Every page URL ends with "?", so callers append their parameters as "&name=value".
 */
object ApiUrls {

    /**
     * Callers append a page path that starts with "/".
     */
    fun getBaseUrl(): String = "${NetworkConfig.serviceUrl}/#"

    private fun page(path: String): String = "${getBaseUrl()}/pages/$path?"

    // 企业：创建、加入、认证
    fun createEnterpriseUrl() = page("enterprise/create")
    fun buildEnterpriseUrl() = page("enterprise/build")
    fun joinEnterpriseUrl() = page("enterprise/join")
    fun joinEntUrl() = page("enterprise/join-ent")
    fun settledEnterprisesUrl() = page("enterprise/settled")
    fun getEnterpriseEntryUrl() = page("enterprise/entry")
    fun getEnterpriseFormUrl() = page("enterprise/form")
    fun enterpriseVerifyUrl() = page("enterprise/verify")
    fun enterpriseCertifyUrl() = page("enterprise/certify")
    fun certificationUrl() = page("enterprise/certification")
    fun tenantRoute() = page("enterprise/tenant-route")
    val tenantPageUrl: String get() = page("enterprise/tenant")

    // 个人：认证、实名、使用
    fun personalVerifyUrl() = page("personal/verify")
    fun personalCertifyUrl() = page("personal/certify")
    fun personalUseUrl() = page("personal/use")
    fun getCertifyUrl() = page("personal/certify-face")
    fun realName() = page("personal/real-name")
    fun educationUrl() = page("personal/education")
    fun resumeUrl() = page("personal/resume")

    // 企业档案
    fun licenseUrl() = page("archives/license")
    fun performanceUrl() = page("archives/performance")
    fun credentialUrl() = page("archives/credential")
    fun personUrl() = page("archives/person")
    fun projectUrl() = page("archives/project")
    fun behaviorGoodUrl() = page("archives/behavior-good")
    fun behaviorBadnessUrl() = page("archives/behavior-bad")
    fun behaviorBrokenUrl() = page("archives/behavior-broken")
    fun behaviorBlacklistUrl() = page("archives/behavior-blacklist")
    fun goodBehaviorUrl() = behaviorGoodUrl()
    fun badBehaviorUrl() = behaviorBadnessUrl()
    fun blacklistUrl() = behaviorBlacklistUrl()
    fun dishonestyPunishmentUrl() = page("archives/dishonesty-punishment")

    // 招聘
    fun recruitmentCertificateUrl() = page("recruit/certificate")
    fun recruitmentPostUrl() = page("recruit/post")
    fun recruitmentLabourUrl() = page("recruit/labour")
    fun recruitCertificateUrl() = recruitmentCertificateUrl()
    fun recruitJobUrl() = recruitmentPostUrl()
    fun recruitWorkerUrl() = recruitmentLabourUrl()

    // 名片分享
    fun cardShareUrl() = page("card/person-share")
    fun cardCompanyShareUrl() = page("card/company-share")

    // 其他
    fun todoListUrl() = page("workbench/todo-list")
    fun approvalMemberUrl() = page("contact/approval-member")
    fun findPageUrl() = page("find/index")
    fun linkUrl() = page("find/link")
    fun tokenLinkUrl() = page("find/token-link")
    fun getImDxzsUrl() = page("im/assistant")
    val feedbackUrl: String get() = page("mine/feedback")
    val accountSecurityUrl: String get() = page("mine/account-security")
}
