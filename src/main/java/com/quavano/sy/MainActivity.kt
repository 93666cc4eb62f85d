/*
 * Hosts the bottom tabs and runs the signed-in session. initView builds one tab per MainTabConfig
 * entry and selects the first; showTab then adds or shows that tab's fragment and hides the rest.
 * refresh attaches the network, certification, kick-out, unread-badge and call observers and
 * starts the session: it loads personal info, registers the push id, connects IM and sets up auto
 * clock-in. Auto clock-in runs as a loop through the attendance view model: a timed location fix
 * goes to the server, an in-range answer is reverse geocoded and submitted, and a successful
 * submit shows a dialog. The companion functions let the action and listener objects call back
 * into this activity.
 */
package com.quavano.sy

import android.content.Intent
import android.os.Build
import android.util.Log
import android.util.Base64
import app.crypto.PasswordHasher
import app.prefs.AppPrefs
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.quavano.im.circle.utils.AutoClockTimerUtil
import com.quavano.model.oa.body.OaAttendanceClockInReq
import com.quavano.model.oa.dto.ClockInJudgeEnum
import com.quavano.module.dialog.AutoClockDialog
import com.quavano.oa.OaAttendanceViewModel
import crypto.RsaUtils
import kotlin.jvm.internal.Ref
import util.DateFormatUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.chat.notify.ChatEventHub
import app.chat.notify.GroupDialogs
import app.chat.notify.ImMessenger
import app.push2.JPushHelper
import app.routes.ImRoutes
import app.routes.LoginRoute
import app.tab.MainTabBean
import app.tab.MainTabConfig
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.gyf.immersionbar.ImmersionBar
import com.quavano.im.chat.call.VideoCallManager
import com.quavano.im.chat.vm.ImViewModel
import com.quavano.im.contacts.base.CommonStatusManager
import com.quavano.jpush.PushMessageResp
import com.quavano.model.im.model.CallStatusEvent
import com.quavano.model.im.model.ResponseType
import com.quavano.model.im.resp.ChatType
import com.quavano.model.login.body.JPushRegBody
import com.quavano.module.base.BaseActivity
import com.quavano.module.lifecycle.NetWorkStatusChangeLifeCycle
import com.quavano.module.manager.BasePermissionDialogManager
import com.quavano.module.manager.WygUserManager
import com.quavano.module.util.livedata.observeWhileAlive
import com.quavano.open.dialog.CertifyAlertDialog
import com.quavano.personal.viewmodel.MineViewModel
import com.quavano.sy.tab.ItemTab
import com.quavano.view.kotlinextension.longOrZero
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.quavano.model.im.model.CallEvent
import call.notify.IncomingCallNotifier
import com.blankj.utilcode.util.AppUtils
import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.quavano.im.chat.call.VideoCallActivity
import ui.timer.FloatingPermissionHelper

/**
 * 主界面：底部五个标签（MainTabConfig.tabs 的顺序），每个标签显示它的 fragment。
 * Also watches the network (a lost connection offers the Wi-Fi settings), asks an uncertified user
 * to certify, registers the push id with the gateway and connects the IM.
 */
@Route(path = "/wyg/main")
class MainActivity : BaseActivity() {

    /**
     * Each view model is built lazily through its own store, factory and extras objects, so
     * nothing is created until first use.
     */
    private val mainViewModel: MainViewModel by ViewModelLazy(
        MainViewModel::class,
        MainActivityMainViewModelStore(this),
        MainActivityMainViewModelFactory(this),
        MainActivityMainViewModelExtras(null, this),
    )

    private val oaViewModel: OaAttendanceViewModel by ViewModelLazy(
        OaAttendanceViewModel::class,
        MainActivityOaViewModelStore(this),
        MainActivityOaViewModelFactory(this),
        MainActivityOaViewModelExtras(null, this),
    )

    private val imViewModel: ImViewModel by ViewModelLazy(
        ImViewModel::class,
        MainActivityImViewModelStore(this),
        MainActivityImViewModelFactory(this),
        MainActivityImViewModelExtras(null, this),
    )

    private val mineViewModel: MineViewModel by ViewModelLazy(
        MineViewModel::class,
        MainActivityMineViewModelStore(this),
        MainActivityMineViewModelFactory(this),
        MainActivityMineViewModelExtras(null, this),
    )

    /** 应用在后台时的来电通知（接听打开通话页，拒绝经 IncomingCallReceiver 发给呼叫方）。 */
    private val callNotifier by lazy { IncomingCallNotifier(this) }

    /** 自动打卡的定位客户端，第一次定位时创建。 */
    private var locationClient: AMapLocationClient? = null

    /**
     * Assigned in initView and read by the tab listener and the unread-badge observer.
     */
    private lateinit var tabLayout: TabLayout

    /**
     * Set while the network prompt is up, so a second lost-connection broadcast shows no second
     * prompt; WifiSettingsCallback clears it once the user has answered.
     */
    var isNetworkDisconnected = false

    /**
     * A plain field that is not saved with instance state, so a recreated activity starts false
     * and can prompt again.
     */
    private var certifyPrompted = false

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun hasToolbar(): Boolean = false

    override fun onPreInit() {
        // Each tab has its own header (tenant switch included), so the shared switch bar stays off.
        disableSwitch()
    }

    override fun initView(rootView: View) {
        tabLayout = rootView.findViewById(R.id.main_tab_layout)
        // Tabs are added unselected, in MainTabConfig order, and each carries its MainTabBean as a
        // tag for onTabSelected and the badge lookup.
        MainTabConfig.tabs.forEach { bean ->
            val itemTab = layoutInflater.inflate(R.layout.item_main_tab_indicator, tabLayout, false) as ItemTab
            itemTab.bindData(bean)
            tabLayout.addTab(tabLayout.newTab().setCustomView(itemTab).setTag(bean), false)
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                (tab.customView as ItemTab).onTabSelected(tab)
                showTab(tab.tag as MainTabBean)
                // Posted, so the status bar reset runs after this callback and the synchronous
                // fragment commit in showTab have finished.
                tabLayout.post(RefreshStatusBarAction(this@MainActivity))
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                (tab.customView as ItemTab).onTabUnselected(tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                (tab.customView as ItemTab).onTabReselected(tab)
            }
        })
        // Selecting tab 0 fires onTabSelected, which adds the first fragment; if no tabs are
        // configured, getTabAt returns null and nothing is shown.
        tabLayout.getTabAt(0)?.select()
    }

    override fun refresh() {
        // A regained connection neither clears the flag nor closes the dialog.
        lifecycle.addObserver(NetWorkStatusChangeLifeCycle(this) { connected ->
            if (!connected && !isNetworkDisconnected) {
                isNetworkDisconnected = true
                BasePermissionDialogManager.showNetworkErrorDialog(this, WifiSettingsCallback(this))
            }
        })
        // Any status other than exactly "CERTIFIED", including a null status, prompts the user; a
        // null info does not.
        WygUserManager.getInstance().getPersonalInfoLiveData().observe(this) { info ->
            if (info != null && info.authStatus != "CERTIFIED") {
                showCertifyDialog()
            }
        }
        startSession()
        observeCalls()
        // 被踢下线：在前台的页面（设置等页面在前时也要处理）先提示"当前账号已在其他设备登录"，点按钮后与退出登录相同，
        // 清除登录信息后打开登录入口（本页存活期间一直观察，注册时补发的上一次被踢不算）
        ImMessenger.kickOutLiveData.observeWhileAlive(this@MainActivity, newOnly = true) {
            // The dialog is not cancelable, so its button is the only way out: it logs out, opens
            // one-key login and finishes this activity.
            GroupDialogs.createLoggedInElsewhereDialog(ActivityUtils.getTopActivity() ?: this) {
                WygUserManager.getInstance().logout()
                LoginRoute.OneKeyLoginRoute.createPostcard()?.navigation()
                finish()
            }.apply { setCancelable(false) }.show()
        }
        // 消息标签角标：会话列表的未读总数
        imViewModel.allChatListLive.observe(this) { resp ->
            ChatEventHub.updateUnreadSum(resp?.records.orEmpty().sumOf { it.unreadCount.longOrZero })
        }
        // The message tab is found by its tag each time, so the badge follows that tab wherever
        // MainTabConfig places it; the Long count is narrowed to Int.
        ChatEventHub.totalUnreadCountLiveData.observe(this) { count ->
            val tab = (0 until tabLayout.tabCount).mapNotNull { tabLayout.getTabAt(it) }.firstOrNull { it.tag == MainTabConfig.messageTab }
            (tab?.customView as? ItemTab)?.setBadgeNumber(count.toInt())
        }
        // Handles a push that was saved before this activity started; pushes that arrive later
        // come through onNewIntent.
        openPushedChat()
    }

    /** 本页为之开始会话的登录 token（未登录时打开为空）。 */
    private var sessionToken = ""

    /** 登录用户的会话：个人信息（姓名、用户 id、头像，各标签页与聊天都要用到）、推送 id、IM 连接与自动打卡。 */
    private fun startSession() {
        // Recorded first so that onRestart can tell whether a session has already begun with a
        // token.
        sessionToken = WygUserManager.getInstance().token
        mineViewModel.loadPersonalInfo()
        registerPushId()
        // 连接 IM（用户 id 或 token 为空时不连接）
        ImMessenger.connect(this, WygUserManager.getInstance().imUserId)
        initAutoClock()
    }

    /**
     * 未登录时打开的本页留在登录页之下（LoginRoute）：登录后回到本页（登录页经 singleTask 带回，或从个人使用的页面返回）时，
     * 为登录的用户开始会话，会话列表重新载入。
     */
    override fun onRestart() {
        super.onRestart()
        // A session starts here only when the earlier start had no token and one exists now; a
        // session begun while signed in is never restarted here.
        if (sessionToken.isNotEmpty() || WygUserManager.getInstance().token.isEmpty()) return
        startSession()
        LiveEventBus.get<Int>("im_event_chat_refresh_all").post(0)
    }

    /** 应用开着时点了聊天推送：主界面只有一个（清单里为 singleTask），推送带它回到前面，再打开该会话。 */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        openPushedChat()
    }

    /** 点击聊天推送打开应用时（PushMessageReceiver 保存的消息）：读取并清除，再打开该会话。 */
    private fun openPushedChat() {
        val data = AppPrefs.ChatPrefs.pushMessage
        // With no pending push this returns. Because the saved push is cleared before parsing,
        // each one is handled at most once, even if it fails to parse.
        if (data.isEmpty()) return
        AppPrefs.ChatPrefs.pushMessage = ""
        // Malformed JSON yields null, and the push is dropped without any message.
        val msg = runCatching { Gson().fromJson(data, PushMessageResp::class.java) }.getOrNull() ?: return
        // A CHAT message is addressed by its sender; any other chat type is addressed by its group
        // id.
        val targetId = if (msg.chatType == ChatType.CHAT.name) msg.senderId else msg.groupId
        ImRoutes.ChatRoute.buildPostcard(targetId, msg.chatType, "").navigation(this)
    }

    /**
     * 通话：来电先取 artc token 再由 VideoCallManager 接起；对方关闭时整体结束通话，拒绝时提示原因后关闭；
     * 通话状态结束（对方离开频道等）时关闭浮窗与横幅。
     */
    private fun observeCalls() {
        // 只处理本页打开之后到的信令：注册时补发的上一个（本页打开前的通话的）不算
        ImMessenger.callResponseLiveData.observeWhileAlive(this@MainActivity, newOnly = true) { info ->
            when (info.responseType) {
                // A call request first fetches a token; the artcTokenResultLive observer below
                // then either rings through a notification or connects the call.
                ResponseType.REQUEST.name ->
                    imViewModel.fetchArtcToken(info.callVO?.imGroupId, info.callVO?.channel, false, info)
                ResponseType.CLOSE.name -> {
                    callNotifier.cancelNotification()
                    ArtcTokenCloseAction(this).invoke()
                }
                ResponseType.REJECTED.name -> {
                    EventBus.getDefault().post(CallStatusEvent(ResponseType.REJECTED))
                    // The rejection status is posted right away; the close action then runs in a
                    // coroutine tied to this activity's lifecycle.
                    lifecycleScope.launch { CallResponseCloseAction(this@MainActivity, info).execute() }
                }
            }
        }
        // A null result or a null token drops the call with no ring. result.second carries the
        // signal that asked for the token.
        imViewModel.artcTokenResultLive.observeWhileAlive(this@MainActivity) { result ->
            val token = result?.first ?: return@observeWhileAlive
            // 应用不在前台又不能显示悬浮窗时，系统不让后台打开通话页：来电以通知提示
            if (!AppUtils.isAppForeground() && !FloatingPermissionHelper.hasPermission()) {
                callNotifier.showIncomingCall(result.second?.callVO, token)
                return@observeWhileAlive
            }
            // In the foreground, or when the app may draw over other apps, the call goes straight
            // to VideoCallManager with the token's fields.
            VideoCallManager.instance.processCallModel(
                result.second?.callVO, token.token, token.channel, token.aliyunUserId, token.appId
            )
        }
        // Cleanup runs each time calling becomes false.
        CommonStatusManager.instance.calling.observe(this) { calling ->
            if (!calling) lifecycleScope.launch { CallStateChangedAction(this@MainActivity).execute() }
        }
        // 接听（通知上的接听，或点开通知后在通话页接听）都在通话页：通话页打开时，响铃的通知随之取下
        val callScreenOpened = object : Utils.ActivityLifecycleCallbacks() {
            override fun onActivityCreated(activity: Activity) { if (activity is VideoCallActivity) callNotifier.cancelNotification() }
        }
        // The callback is registered app-wide and holds callNotifier, which was built with this
        // activity, so it is removed again on ON_DESTROY.
        ActivityUtils.addActivityLifecycleCallbacks(callScreenOpened)
        lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) ActivityUtils.removeActivityLifecycleCallbacks(callScreenOpened) })
    }

    /** 来电横幅或通知上的拒绝（IncomingFloatBanner、IncomingCallReceiver 发出的 CallEvent）：发给呼叫方。 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallEvent(event: CallEvent) {
        // The ringing notification is cleared before the reply is sent, whether the banner or the
        // notification raised the event.
        callNotifier.cancelNotification()
        imViewModel.sendCallMessage(event.type, event.appId.orEmpty(), event.createImUserId.orEmpty(), event.imGroupId,
            event.channel, event.channelName, 2, inviteIdList = null, createTime = event.createTime)
    }

    /**
     * Adds the tab's fragment the first time (built by tabFactory) and shows it, hiding the others.
     */
    private fun showTab(bean: MainTabBean) {
        // The prefix lets the hide pass touch only tab fragments; two beans with the same
        // tabClazzType would share one fragment.
        val tag = "main_tab_" + bean.tabClazzType
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments.filter { it.tag?.startsWith("main_tab_") == true && it.tag != tag }
            .forEach { transaction.hide(it) }
        val fragment: Fragment? = supportFragmentManager.findFragmentByTag(tag)
        // On the first visit tabFactory builds the fragment; later visits only show it, so it
        // keeps its state.
        if (fragment == null) {
            transaction.add(R.id.main_fragment_container, bean.tabFactory(), tag)
        } else {
            transaction.show(fragment)
        }
        // The commit runs at once, before the status bar refresh posted by the listener, and does
        // not throw after state has been saved.
        transaction.commitNowAllowingStateLoss()
    }

    /** 实名认证提示：确认后打开认证页面，一次启动只提示一次。 */
    private fun showCertifyDialog() {
        if (certifyPrompted) return
        certifyPrompted = true
        val dialog = CertifyAlertDialog()
        dialog.setFragmentManager(supportFragmentManager)
            .setCanceledOnTouchOutside(true)
            .setDismissMethod(NoOpAction)
            .setNegativeButtonMethod(DismissDialogAction)
            .setPositiveButtonMethod(OpenCertifyPageAction(dialog))
            .show()
    }

    /** 上报极光推送 registration id；设备还没有 id 时不上报。 */
    private fun registerPushId() {
        val registrationId = JPushHelper.getRegistrationId(this)
        if (registrationId.isEmpty()) return
        mainViewModel.setJPushRegistId(
            JPushRegBody(
                rid = registrationId,
                deviceManufacture = Build.MANUFACTURER,
                deviceInfo = Build.MODEL,
                androidIosVersion = Build.VERSION.RELEASE,
                appId = packageName,
            )
        )
    }

    /**
     * Returns the same lazily built instance that initAutoClock and locateAndCheck use.
     */
    fun getOaAttendanceViewModel(): OaAttendanceViewModel = oaViewModel

    /**
     * 自动打卡：主界面打开时读取自动打卡设置；开启时每 10 秒（AutoClockTimerUtil）定位一次，
     * 由服务端判断是否进入考勤范围，进入后自动提交打卡并弹出 AutoClockDialog。
     */
    private fun initAutoClock() {
        // Only a signed-in user has an attendance setting.
        if (WygUserManager.getInstance().token.isNullOrEmpty()) return
        // Auto clock-in starts only when autoFlag is true and a time range is present. Missing
        // times become empty strings, for which compareTimes returns false.
        oaViewModel.autoClockSettingData.observe(this) { data ->
            val timeRange = data?.timeRange
            if (data?.autoFlag != true || timeRange == null) return@observe
            val downEndTime = Ref.ObjectRef<String>().apply { element = timeRange.downEndTime ?: "" }
            val upEndTime = Ref.ObjectRef<String>().apply { element = timeRange.upEndTime ?: "" }
            val downStartTime = Ref.ObjectRef<String>().apply { element = timeRange.downStartTime ?: "" }
            AutoClockTimerUtil.getInstance().startTimer(AutoClockChangedAction(this, downEndTime, upEndTime, downStartTime))
        }
        oaViewModel.clockInResultData.observe(this) { result ->
            val resp = result.second ?: return@observe
            // Any judgement other than TRUE_FLAG, including null, leaves the timer running for the
            // next fix.
            if (resp.clockInJudgeEnum != ClockInJudgeEnum.TRUE_FLAG.name) return@observe
            // In range: no more fixes while this clock-in is submitted.
            AutoClockTimerUtil.getInstance().stopTimer()
            // The fix that was judged is reused, so the geocoded address matches the coordinates
            // that get submitted.
            val location = result.first
            val geocodeSearch = GeocodeSearch(this)
            // A missing clock-in flag becomes an empty string; the listener gets the flag, this
            // activity and the fix, and builds the request after geocoding.
            geocodeSearch.setOnGeocodeSearchListener(ClockInGeocodeListener(resp.clockInFlagEnum ?: "", this, location))
            // Asynchronous reverse geocoding within a 20-metre radius in AMap coordinates; the
            // address arrives in the listener.
            geocodeSearch.getFromLocationAsyn(RegeocodeQuery(LatLonPoint(location.latitude, location.longitude), 20f, "autonavi"))
        }
        oaViewModel.autoSubmittingData.observe(this) { success ->
            if (success != true) return@observe
            val dialog = AutoClockDialog()
            dialog.setFragmentManager(supportFragmentManager)
                .setPositiveButtonTitle("我知道了")
                .setPositiveButtonMethod(DismissAutoClockAction(dialog))
                .show()
        }
        oaViewModel.loadAutoClockSetting()
    }

    /** 时间 "HH:mm:ss" 比较：time1 早于 time2 时为 true，任一为空时为 false。 */
    fun compareTimes(time1: String, time2: String): Boolean =
        time1.isNotEmpty() && time2.isNotEmpty() && time1 < time2

    /** 自动打卡请求，与打卡页的请求相同：摘要为 userId_lat,lng_定位时间，并附 RSA 加密后的摘要。 */
    fun buildClockInRequest(location: AMapLocation, address: String): OaAttendanceClockInReq {
        // The same saved time is passed to PasswordHasher and sent as the request timestamp, so
        // the hash and the timestamp stay matched.
        val time = AppPrefs.SettingsPrefs.oaClickTime
        val lat = location.latitude
        val lng = location.longitude
        // For example, user 42 at 30.5,120.1 with time T gives "42_30.5,120.1_T"; the coordinates
        // are printed in Kotlin's default Double form.
        val plainTextPassword = WygUserManager.getInstance().userId.toString() + "_" + lat + "," + lng + "_" + time
        val clearTextMD5 = PasswordHasher(time, "MD5").hash(plainTextPassword)
        // A null hash is encrypted as an empty string, and the public key is parsed again on every
        // call.
        val encryptedText = RsaUtils.encryptString(clearTextMD5 ?: "", RsaUtils.parsePublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDjK5lgXrtirJ0Cl872dWZ3wJi8n+8hmAu6kJD4AlU6rJbdCh0zruIqogaIJpzu33JoQ3rzMWkKKqh+fhp3ywWVoa+VLkueen8o8cYhsTBaYjSecDemZmaeq8r9TzOTTjDJyOc3B6utdiQmJotGoEm06IwBxR7gjyOvWkN+RwByBwIDAQAB"))
        return OaAttendanceClockInReq(
            attendanceLocation = address,
            attendanceTime = DateFormatUtils.formatMillis(System.currentTimeMillis(), DateFormatUtils.getDateFormat(DateFormatUtils.DEFAULT_PATTERN)),
            attendanceWE = "$lat,$lng",
            attendanceMd5 = clearTextMD5,
            encryptStr = encryptedText?.let { Base64.encodeToString(it, Base64.NO_WRAP) },
            timestamp = time
        )
    }

    override fun onDestroy() {
        // Stops the shared timer so it stops firing actions that hold this activity, then releases
        // the location client.
        AutoClockTimerUtil.getInstance().stopTimer()
        locationClient?.onDestroy()
        super.onDestroy()
    }

    companion object {
        /** 单次高精度定位；定位成功后逆地理编码（LocationRegeocodeListener），再交给 locateAndCheck。 */
        fun startLocationStatic(activity: MainActivity) {
            val addressRef = Ref.ObjectRef<String>().apply { element = "" }
            val locationRef = Ref.ObjectRef<AMapLocation?>()
            try {
                // Consent is declared before the client is built. Any exception from construction
                // or setup is only printed by the catch below, and this call then gets no fix.
                AMapLocationClient.updatePrivacyShow(activity, true, true)
                AMapLocationClient.updatePrivacyAgree(activity, true)
                // There is one client per activity: it is created on first use, reused by later
                // calls and released in onDestroy.
                val client = activity.locationClient ?: AMapLocationClient(activity).also { activity.locationClient = it }
                val option = AMapLocationClientOption()
                option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
                // With a single fix per startLocation call, the client stops after one result and
                // each call requests exactly one new fix.
                option.isOnceLocation = true
                client.setLocationOption(option)
                client.setLocationListener { location ->
                    if (location == null || location.errorCode != 0) return@setLocationListener
                    val geocodeSearch = GeocodeSearch(activity)
                    geocodeSearch.setOnGeocodeSearchListener(LocationRegeocodeListener(addressRef, locationRef, location, activity))
                    geocodeSearch.getFromLocationAsyn(RegeocodeQuery(LatLonPoint(location.latitude, location.longitude), 20f, "autonavi"))
                }
                client.startLocation()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /** 把定位交给服务端判断是否在考勤范围内；结果由 clockInResultData 的观察者处理。 */
        fun locateAndCheck(activity: MainActivity, location: AMapLocation?, address: String) {
            Log.e(activity.className, "locateAndCheck: $address", null)
            // Only the fix is sent to the server; the address is used just for the log line.
            activity.oaViewModel.requestAttendance(location)
        }

        /**
         * Shown/hidden tabs are not resumed again, so after a switch the bar is put back to the
         * transparent, dark-text state the tab pages draw under.
         */
        fun refreshStatusBar(activity: MainActivity) {
            ImmersionBar.with(activity)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init()
        }
    }
}
