/*
 * Holds the string paths that ARouter uses to find each page or service, with one nested object
 * per module so callers write RoutePaths.LoginRoutes.loginPage. Every path starts with a slash,
 * and its first segment equals the basePath of its object. By default ARouter takes that segment
 * as the route group and loads a group's table on first use. All entries are const val, so their
 * text is copied into each caller at compile time, and changing a path means rebuilding the
 * callers.
 */
package app.routes

/**
 * 路由路径常量，按模块分组。
 */
class RoutePaths {
    // 模块基础路由集合
    object ModuleBaseRoutes {
        /**
         * Ends with a slash and names no page. It is the shared prefix of the paths below: pdfView
         * is this prefix followed by pdfView.
         */
        const val basePath = "/moduleBase/"
        // pdf文件预览
        const val pdfView = "/moduleBase/pdfView"
        /**
         * Lookup compares the whole string and is case-sensitive, so this must equal the
         * registered path character for character, Activity suffix included.
         */
        const val grantStoragePermission = "/moduleBase/grantStoragePermissionActivity"
        //qrcode扫描
        const val qrcodeScan = "/moduleBase/qrcodeScanActivity"

        // 地图路由
        const val map = "/moduleBase/MapActivity"
        /**
         * The map screens share the moduleBase group with the PDF and scan pages, so ARouter loads
         * their entries together.
         */
        const val mapSearch = "/moduleBase/MapSearchActivity"
        const val mapNavigation = "/moduleBase/MapNavigationActivity"
        // PC端认证
        const val pcAuth = "/moduleBase/PCAuthActivity"
    }

    // 应用入口路由集合
    object AppEntryRoutes {
        /**
         * The group segment here is wyg, used as it stands; splash, scheme and main below all
         * share it.
         */
        const val basePath = "/wyg/"
        const val splash = "/wyg/splash"
        /**
         * In the same group as splash and main; it differs from them only by its last segment.
         */
        const val scheme = "/wyg/scheme"
        const val main = "/wyg/main"
    }

    // 新用户启动引导
    object IntroRoutes {
        /**
         * This group holds a single route, newUserStartup.
         */
        const val basePath = "/intro/"
        const val newUserStartup = "/intro/newUserStartup"
    }

    // 登录相关集合
    object LoginRoutes {
        const val basePath = "/login/"
        const val oneKeyLogin = "/login/oneKeyLoginPage"
        /**
         * loginPage and oneKeyLogin are separate routes. Callers pick one explicitly; nothing here
         * chooses between them.
         */
        const val loginPage = "/login/loginPage"
        const val newForgetPwd = "/login/newForgetPwdActivity"
        const val chooseUse = "/login/chooseUseActivity"
        const val entUse = "/login/entUseActivity"
    }

    // 人员实名认证
    object PersonCertRoutes {
        /**
         * Only the prefix is defined for this group; no page paths are declared under it.
         */
        const val basePath = "/personcert/"
    }

    // 个人中心 “个人” Tab（主模块）路由集合
    object PersonalRoutes {
        const val basePath = "/personal/"
        // 个人中心
        const val center = "/personal/center"
        // 个人信息界面
        const val personalModify = "/personal/personalModifyActivity"
        /**
         * Unlike most paths in this group, enterprise has no Activity suffix, and the string is
         * matched exactly as written.
         */
        const val enterprise = "/personal/enterprise"
        // 设置页面
        const val setting = "/personal/setting"
        const val orgSetting = "/personal/orgSetting"
        // 消息推送
        const val push = "/personal/PushActivity"
        // 关于
        const val about = "/personal/aboutActivity"
        // 企业个人信息
        const val myEnterpriseInfo = "/personal/myEnterpriseInfoActivity"
        const val myPersonalInfo = "/personal/myPersonalInfoActivity"
        //企业信息相关
        const val enterpriseCertifiedDetail = "/personal/enterpriseCertifiedDetailActivity"
        /**
         * enterpriseCertified and enterpriseCertifiedDetail differ only by the Detail suffix and
         * are two separate routes.
         */
        const val enterpriseCertified = "/personal/enterpriseCertifiedActivity"
        /**
         * ImRoutes also has a qrCode with a different path, so always qualify qrCode with its
         * object name.
         */
        const val enterpriseInfo = "/personal/enterpriseInfoActivity"
        // 二维码
        const val qrCode = "/personal/qrCodeActivity"

        // 企业注册进入后加载页
        const val entLoading = "/personal/entLoadingActivity"
    }

    // 应用中心路由集合
    object AppCenterRoutes {
        /**
         * AppCenterNavigator builds its three Postcards from the paths in this object, so renaming
         * one changes where those cards lead.
         */
        const val basePath = "/appcenter/"
        const val addApplication = "/appcenter/addApplicationActivity"
        const val appSetting = "/appcenter/appSettingActivity"
        const val appSearch = "/appcenter/appSearchActivity"
    }

    // 工作台路由集合
    object WorkbenchRoutes {
        /**
         * The group segment is workbenches, plural. It is unrelated to the enterprise prefix in
         * EnterpriseRoutes.
         */
        const val basePath = "/workbenches/"
        const val waitToDo = "/workbenches/waitToDo"
        // 工作台应用
        const val workBenchApply = "/workbenches/WorkBenchApplyActivity"
        //工作台常用
        const val workBenchCommon = "/workbenches/WorkBenchCommonActivity"
        //工作台常用编辑
        const val workBenchCommonEdit = "/workbenches/WorkBenchCommonEditActivity"
    }

    // 进入企业模块（Enterprises模块）
    object EnterprisesRoutes {
        /**
         * Differs from EnterpriseRoutes.basePath only by a trailing s, which makes it a separate
         * group. A path written with the other prefix is looked up in the other group's table.
         */
        const val basePath = "/enterprises/"
        // 服务引导界面
        const val popupService = "/enterprises/popupService"
    }

    // 进入工作台模块（enterprise模块）
    object EnterpriseRoutes {
        /**
         * Holds only the prefix; no page paths are declared.
         */
        const val basePath = "/enterprise/"
    }

    // OA模块
    object OaRoutes {
        const val basePath = "/oa/"
        // 打卡
        const val clockIn = "/oa/clockIn"
        // 打卡轨迹
        const val clockInTrajectory = "/oa/clockInTrajectory"
        /**
         * attendanceTrack, employeeTrack and employeeTrajectory are three distinct strings.
         * employeeTrack and employeeTrajectory share a prefix but are different routes.
         */
        const val attendanceTrack = "/oa/attendanceTrackActivity"
        const val employeeTrack = "/oa/employeeTrackActivity"
        const val employeeTrajectory = "/oa/employeeTrajectory"
        const val employeeSearch = "/oa/employeeSearchActivity"
        /**
         * The last segment starts with a capital S while most of its neighbours start lower-case.
         * Because lookup is case-sensitive, it must be used as written.
         */
        const val signIn = "/oa/SignInActivity"
    }

    // 消息模块
    object ImRoutes {
        /**
         * Declared before basePath, yet still under the /im/ prefix. Order inside the object has
         * no effect on lookup.
         */
        const val reportSearchRecord = "/im/ReportSearchRecordActivity"
        const val statusManager = "/im/StatusManagerActivity"
        const val statusAdd = "/im/StatusAddActivity"
        const val statusEdit = "/im/StatusEditActivity"
        const val videoCall = "/im/VideoCallActivity"
        const val basePath = "/im/"
        // 聊天消息模块相关
        const val chat = "/im/chatActivity"
        /**
         * A separate route from chat that differs only by the Test suffix.
         */
        const val chatTest = "/im/chatActivityTest"
        // 聊天记录
        const val chatRecord = "/im/chatRecordActivity"
        // 聊天搜索主模块
        const val chatSearchMain = "/im/chatSearchMainActivity"
        // 搜索聊天记录
        const val chatSearchRecordSingle = "/im/ChatSearchRecordSingleActivity"


        /**
         * chatSearchRecordNew starts lower-case while chatSearchRecordSingle above starts with a
         * capital. Each must be used exactly as written.
         */
        const val chatSearchRecordNew = "/im/chatSearchRecordNewActivity"
        // 聊天管理主界面
        const val chatManager = "/im/chatManagerActivity"
        // 群管理
        const val groupAdministrator = "/im/groupAdministratorActivity"
        const val groupAddAdmin = "/im/groupAddAdminActivity"
        const val groupTransfer = "/im/groupTransferActivity"
        // 私聊更多设置
        const val chatPersonalMoreSetting = "/im/chatPersonalMoreSettingActivity"
        // 消息中心信息设置
        const val imSettings = "/im/imSettingsActivity"
        // 权限动态配置
        const val imDynamicPermission = "/im/imDynamicPermissionActivity"
        // 消息免打扰列表
        const val imMaskList = "/im/imMaskListActivity"
        // 聊天通讯黑名单
        const val chatBlackList = "/im/chatBlackListActivity"
        // 添加对方的方式
        const val imAddMeByWhichWay = "/im/imAddMeByWhichWayActivity"
        // 个人名片
        const val imCardPerson = "/im/ImCardPersonActivity"
        /**
         * imCardPerson is in the im group. ContactRoutes.cardPerson is a separate route with a
         * similar page name.
         */
        const val imPhoneSetting = "/im/ImPhoneSettingActivity"

        // 聊天接口相关
        const val imProviderService = "/im/imProviderService"
        // 文件预览
        const val filePreview = "/im/filePreviewActivity"
        // 二维码
        const val qrCode = "/im/QrCodeActivity"
        // 聊天消息中我的收藏
        const val myCollect = "/im/MyCollectNewActivity"
        // 收藏详情
        const val collectDetail = "/im/CollectDetailActivity"

        // 常用语设置
        const val commonPhrasesSetting = "/im/commonPhrasesSetting"
    }

    // 通讯录模块
    object ContactRoutes {
        // 协议显示页面
        const val article = "/contact/ArticleActivity"
        // 新增会话 搜索数据返回
        const val newCreateAndAdd = "/contact/NewCreateAndAddActivity"
        const val newSearchCreate = "/contact/NewSearchCreateActivity"
        // 视频电话选择成员
        const val videoSearchAddMember = "/contact/VideoSearchAddMemberActivity"
        /**
         * Holds the same string as videoSearchAddMember, so both constants resolve to one route.
         */
        const val videoSearchAddMemberSecond = "/contact/VideoSearchAddMemberActivity"
        // 聊天机器人设置
        const val robotManager = "/contact/RobotManagerActivity"
        const val robotList = "/contact/RobotListActivity"
        const val robotInfo = "/contact/RobotInfoActivity"
        /**
         * Placed mid-list, but every path in this object, including those above it, starts with
         * this prefix.
         */
        const val basePath = "/contact/"
        const val searchImAll = "/contact/SearchImAllActivity"
        // 搜索页面-通讯录
        const val searchContactsNew = "/contact/SearchContactsNewActivity"
        // 转发页面
        const val newSearchForward = "/contact/NewSearchForwardActivity"
        const val selectUser = "/contact/SelectUserActivity"
        // 搜索好友 or 群聊
        const val searchFriend = "/contact/SearchFriendActivity"
        const val verifyMessage = "/contact/VerifyMessageActivity"
        const val verifyDetail = "/contact/VerifyDetailActivity"
        // 移除成员
        const val removeMember = "/contact/RemoveMemberActivity"
        // 行业群
        const val industryGroup = "/contact/IndustryGroupActivity"
        // 行业群搜索
        const val industryGroupSearch = "/contact/IndustryGroupSearchActivity"
        // 获取本地通讯录
        const val mobileFriend = "/contact/MobileFriendActivity"
        // 群成员
        const val groupMember = "/contact/GroupMemberActivity"
        // 群信息设置
        const val groupInfo = "/contact/GroupInfoActivity"
        // 群简介信息
        const val groupIntro = "/contact/GroupIntroActivity"
        // 好友详情
        const val friendInfo = "/contact/FriendInfoActivity"
        const val systemInfo = "/contact/SystemInfoActivity"

        const val newForwardAndShare = "/contact/NewForwardAndShareActivity"
        // 添加好友信息（备注）
        const val addFriendMessage = "/contact/AddFriendMessageActivity"
        // 添加好友
        const val addFriend = "/contact/AddFriendActivity"
        // 面对面建群
        const val createF2FGroup = "/contact/CreateF2FGroupActivity"
        // 个人名片
        const val cardPerson = "/contact/CardPersonActivity"
        // 企业名片
        const val cardCompany = "/contact/CardCompanyActivity"
        // 群引导
        const val groupInstruction = "/contact/GroupInstructionActivity"
        // 更多服务
        const val userServiceInfo = "/contact/UserServiceInfoActivity"
    }

    // 通信录 新的模块
    object ContactNewRoutes {
        /**
         * The group is contact_new, which is separate from ContactRoutes' contact group, so these
         * paths never resolve through that group.
         */
        const val basePath = "/contact_new/"
        // 我的项目
        const val myProject = "/contact_new/MyProjectNewActivity"
        const val myProjectInfo = "/contact_new/MyProjectInfoNewActivity"
        // 我的单位
        const val myCompany = "/contact_new/MyCompanyNewActivity"
        const val myCompanyInfo = "/contact_new/MyCompanyInfoNewActivity"
        const val myCompanySearch = "/contact_new/MyCompanySearchNewActivity"
        // 我的群聊
        const val myGroup = "/contact_new/MyGroupNewActivity"
    }

    // 动态模块
    object CircleRoutes {
        const val basePath = "/circle/"
        // 我的动态
        const val myTrend = "/circle/MyTrendActivity"
        const val userTrend = "/circle/UserTrendActivity"
        // 发布动态
        const val addTrend = "/circle/AddTrendActivity"
        // 详情页面
        const val trendDetail = "/circle/TrendDetailActivity"
        /**
         * trendNotice and trendDetail share the Trend prefix but are separate routes.
         */
        const val trendNotice = "/circle/TrendNoticeActivity"
        // 动态设置
        const val trendAttention = "/circle/TrendAttentionActivity"
        //我的收藏
        const val myCollect = "/circle/MyCollectActivity"
        // 动态认证页面
        const val watchAuth = "/circle/WatchAuthActivity"
        /**
         * CircleRoutes.myCollect and ImRoutes.myCollect share a name but point to different paths,
         * so qualify the constant with its object.
         */
        const val sendGroup = "/circle/SendGroupActivity"
        const val serviceInfo = "/circle/ServiceInfoActivity"
        const val serviceLink = "/circle/ServiceLinkActivity"
        // 服务号动态
        const val serviceMainTrend = "/circle/ServiceMainTrendActivity"
        /**
         * serviceAddTrend is distinct from addTrend above; the two differ only by the service
         * prefix in the last segment.
         */
        const val serviceAddTrend = "/circle/ServiceAddTrendActivity"
        // 访客数据
        const val trendVisitor = "/circle/TrendVisitorActivity"
    }

    // WEB模块
    object WebviewRoutes {
        /**
         * Every path in this group, including the file preview one, starts with this prefix, so
         * all three are in one group.
         */
        const val basePath = "/webview/"
        const val agentWebView = "/webview/agentWebViewActivity"
        // android web路由
        const val androidWebView = "/webview/WygAndroidWebViewActivity"
        const val filePreviewWebView = "/webview/FilePreviewWebViewActivity"
    }

    // 开放平台
    object OpenRoutes {
        const val basePath = "/open/"
        // 开发者开发认证
        const val openCertify = "/open/OpenCertifyActivity"
        /**
         * openCertify and openCertifyNo are two separate routes that differ only by the No suffix.
         */
        const val openCertifyNo = "/open/OpenCertifyNoActivity"
    }

    // Find发现模块
    object FindRoutes {
        /**
         * Holds only the prefix; no page paths are declared for this group.
         */
        const val basePath = "/find/"
    }

    // 摄像头模块
    object CameraRoutes {
        const val basePath = "/camera/"
        // 摄像头管理
        const val cameraManager = "/camera/CameraManagerActivity"
        /**
         * cameraPlayer and cameraManager are the only two pages in the camera group.
         */
        const val cameraPlayer = "/camera/CameraPlayerActivity"
    }
}
