/*
 * Lists fixed in-app deep-link URIs under the shangyun scheme, each stored as schemePath. They
 * point to cloud seal, enterprise authentication and admin-list pages, contact cards, OA sign-in
 * and clock-in, and workbench approval and common-function pages.
 */
package com.quavano.module.scheme

/**
 * The personal and company card pages each have two entries, one with a umeng.com host segment and
 * one without, so both URI forms have a constant.
 */
enum class AdditionalDealScheme(val schemePath: String) {
    /**
     * 走发现界面的云印功能
     */
    COULD_SEAL("shangyun://find/cloudSeal"),

    /**
     * 公司认证页面
     */
    ENTERPRISE_AUTHENTICATE("shangyun://enterprise/authenticate"),

    /**
     * 公司管理员列表管理页面
     */
    ENTERPRISE_MANAGER_LIST("shangyun://company/manager/list"),

    /**
     * 名片界面. 联系人 载体. 个人
     */
    ENTERPRISE_CARD_PERSON_UM("shangyun://umeng.com/contact/CardPersonActivity"),

    /**
     * 名片界面. 联系人 载体. 个人
     */
    ENTERPRISE_CARD_PERSON("shangyun://contact/CardPersonActivity"),

    /**
     * 名片界面. 联系人 载体. 公司
     */
    ENTERPRISE_CARD_COMPANY("shangyun://contact/CardCompanyActivity"),

    /**
     * 名片界面. 联系人 载体. 公司
     */
    ENTERPRISE_CARD_COMPANY_UM("shangyun://umeng.com/contact/CardCompanyActivity"),

    /**
     * 企业签到界面
     */
    ENTERPRISE_SIGN_IN("shangyun://oa/SignInActivity"),

    /**
     * 外勤直达
     */
    ENTERPRISE_CLOCK_IN("shangyun://oa/clockInTrajectory"),

    /**
     * 审批中心
     */
    ENTERPRISE_APPROVE_CENTER("shangyun://workbench/workBenchTodoActivity"),

    /**
     * 常用审批
     */
    ENTERPRISE_COMMON_APPROVE("shangyun://workbench/WorkBenchApplyActivity"),

    /**
     * 常用功能
     */
    ENTERPRISE_COMMON_FUNCTION("shangyun://workbench/WorkBenchCommonActivity"),
    ;
}
