/*
 * Shows the chat settings screen for a one-to-one or group conversation opened through the router.
 * It hides the profile sections of a shared personal-info layout and keeps only the message-record
 * entries and the mute and pin switches. The router injects the ids, and initParams reads the
 * channel type. On every onResume, the group or friend view model fetches fresh data. The matching
 * observer then binds both switches to that response, and each toggle writes its flag onto the
 * response and sends both flags through the IM manager view model.
 */
package com.quavano.im.contacts.ui.activity

import android.view.View
import androidx.activity.viewModels
import throttle.ClickThrottle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.chat.chatrecord.ChatSearchType
import com.quavano.im.chat.vm.ImManagerViewModel
import com.quavano.im.contacts.request.FriendInfoViewModel
import com.quavano.im.contacts.request.GroupInfoViewModel
import com.quavano.im.databinding.ImActivityPersonalInfoBinding
import com.quavano.model.contact.entity.enum_.ChannelType
import com.quavano.model.im.req.ImGroupDetailReq
import com.quavano.model.im.req.ImSetNoticeAndTopReq
import com.quavano.module.manager.WygUserManager
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import app.routes.ImRoutes.ChatSearchRecordRoute
import app.routes.ImRoutes.ChatSearchRoute

/**
 * Callers must also put a ChannelType under the "channel" extra, because initParams casts it
 * without a check.
 */
@Route(path = "/contact/SystemInfoActivity")
class SystemInfoActivity : ImBaseActivity() {
    /**
     * ARouter.inject in initParams fills this from "imUserId"; it stays empty if the extra is
     * absent, and it names the friend in one-to-one requests and searches.
     */
    @JvmField
    @Autowired(name = "imUserId")
    var userId = ""

    /**
     * Filled from "imGroupId"; used to load group details and passed as is to every record route.
     */
    @JvmField
    @Autowired(name = "imGroupId")
    var groupId = ""
    private lateinit var binding: ImActivityPersonalInfoBinding
    private val friendInfoViewModel by viewModels<FriendInfoViewModel>()
    private val groupInfoViewModel by viewModels<GroupInfoViewModel>()
    private val imManagerViewModel by viewModels<ImManagerViewModel>()
    private var isGroup = false
    private lateinit var channelType: ChannelType

    override fun isCloseAnimationEnabled() = true
    override fun initParams() {
        super.initParams()
        ARouter.getInstance().inject(this)
        val channel = intent.getSerializableExtra("channel")
        // A missing extra gives null and a different type fails the cast, so the screen cannot
        // start without a ChannelType here.
        channelType = channel as ChannelType
        isGroup = channelType == ChannelType.GROUP
    }

    override fun getLayoutId(): Int {
        return R.layout.im_activity_personal_info
    }

    // Runs the action unless the same view was clicked again within the interval
    private inline fun View.setOnThrottledClickListener(interval: Long, crossinline action: () -> Unit) {
        val target = this
        setOnClickListener {
            // One shared hash and time serve all throttled views, so a click on a different view
            // always runs and restarts the clock. With interval 1000, clicks on one view at 0, 500
            // and 1200 ms run only at 0 and 1200, because the ignored click does not move the
            // time.
            if (target.hashCode() != ClickThrottle.lastClickHash) {
                ClickThrottle.lastClickHash = target.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                action()
            } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > interval) {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                action()
            }
        }
    }

    override fun initView(rootView: View) {
        binding = ImActivityPersonalInfoBinding.bind(rootView)
        val mImmersionBar = ImmersionBar.with(this, false)
        mImmersionBar.fitsSystemWindows(true)
        mImmersionBar.transparentStatusBar()
        mImmersionBar.statusBarDarkFont(true)
        mImmersionBar.init()
        // The layout also serves the profile screen, so its profile, friend and other sections are
        // hidden here.
        binding.baseLayout.setGone()
        binding.recordTip.setVisible()
        binding.recordTip.text = "消息记录"
        binding.recordLayout.setVisible()
        binding.chatCleanText.setGone()
        binding.friendLayout.setGone()
        binding.otherLayout.setGone()

        binding.noticeItem.setVisible()
        binding.chatTopItem.setUiSwitchButtonEnable(true)
        binding.noticeItem.setUiSwitchButtonEnable(true)

        binding.toolbar.setNavigationOnClickListener { view1: View? ->
            finish()
        }

        binding.recordSearchLayout.setOnThrottledClickListener(1000L) {
            // Only one id is sent: the group id for groups and the user id otherwise, with isGroup
            // telling the search screen which applies.
            val targetGroupId = if (isGroup) groupId else null
            val id = if (isGroup) null else userId
            ChatSearchRoute.buildPostcard(targetGroupId, id, isGroup)
                .navigation(this@SystemInfoActivity)
        }

        binding.recordImageLayout.setOnThrottledClickListener(1000L) {
            // These record routes always take groupId and null the user id for groups; the
            // ChatSearchType name picks images here, and links and files below.
            ChatSearchRecordRoute.buildPostcard(groupId, if (isGroup) null else userId
                , ChatSearchType.IMG.name).navigation(this@SystemInfoActivity)
        }

        binding.recordLinkLayout.setOnThrottledClickListener(1000L) {
            ChatSearchRecordRoute.buildPostcard(groupId, if (isGroup) null else userId,
                ChatSearchType.LINK.name).navigation(this@SystemInfoActivity)
        }

        binding.recordFileLayout.setOnThrottledClickListener(1000L) {
            ChatSearchRecordRoute.buildPostcard(groupId, if (isGroup) null else userId,
                ChatSearchType.FILE.name).navigation(this@SystemInfoActivity)
        }
        // Emits after getGroupDetail in onResume; each emission rebinds both switches to the new
        // response, so later toggles edit that object.
        groupInfoViewModel.groupDetailLive.observe(this) { resp ->
            resp?.let {
                binding.noticeItem.clearRootPadding();
                binding.noticeItem.setHasDivider(false);
                // The switch shows the inverse of isNotice: a response with isNotice true starts
                // with the switch off, and turning it on stores and sends false.
                binding.noticeItem.setSwitchListener(it.isNotice.booleanOrFalse.not()) { _, isChecked ->
                    it.isNotice = !isChecked
                    // Both flags are read back from the response, so toggling one switch resends
                    // the other's current value with it.
                    imManagerViewModel.setNoticeAndTop(
                        ImSetNoticeAndTopReq(
                            imGroupId = groupId,
                            imFriendId = null,
                            imUserId = WygUserManager.getInstanceLazy().imUserId,
                            isNotice = it.isNotice.booleanOrFalse,
                            isTop = it.isTop.booleanOrFalse,
                            isMarkUnread = null
                        )
                    )
                }
                binding.chatTopItem.clearRootPadding();
                // Unlike the notice switch, this one maps directly: checked means isTop true.
                binding.chatTopItem.setSwitchListener(it.isTop.booleanOrFalse) { _, isChecked ->
                    it.isTop = isChecked
                    imManagerViewModel.setNoticeAndTop(
                        ImSetNoticeAndTopReq(
                            imGroupId = groupId,
                            imFriendId = null,
                            imUserId = WygUserManager.getInstanceLazy().imUserId,
                            isNotice = it.isNotice.booleanOrFalse,
                            isTop = it.isTop.booleanOrFalse,
                            isMarkUnread = null
                        )
                    )
                }
            }
        }
        // Binds the switches as the group observer does, but requests name the friend by userId
        // and leave the group id null; the notice switch is inverted here too.
        friendInfoViewModel.friendInfoLiveData.observe(this) { friendInfoResp ->
            friendInfoResp?.run {
                binding.noticeItem.clearRootPadding();
                binding.noticeItem.setSwitchListener(this.isNotice.booleanOrFalse.not()) { compoundButton, isChecked ->
                    this.isNotice = !isChecked
                    imManagerViewModel.setNoticeAndTop(
                        ImSetNoticeAndTopReq(
                            imGroupId = null,
                            imFriendId = this@SystemInfoActivity.userId,
                            imUserId = WygUserManager.getInstanceLazy().imUserId,
                            isNotice = this.isNotice.booleanOrFalse,
                            isTop = this.isTop.booleanOrFalse,
                            isMarkUnread = null
                        )
                    )
                }
                binding.chatTopItem.clearRootPadding();
                binding.chatTopItem.setSwitchListener(this.isTop.booleanOrFalse) { compoundButton, isChecked ->
                    this.isTop = isChecked
                    imManagerViewModel.setNoticeAndTop(
                        ImSetNoticeAndTopReq(
                            imGroupId = null,
                            imFriendId = this@SystemInfoActivity.userId,
                            imUserId = WygUserManager.getInstanceLazy().imUserId,
                            isNotice = this.isNotice.booleanOrFalse,
                            isTop = this.isTop.booleanOrFalse,
                            isMarkUnread = null
                        )
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so settings changed elsewhere reload when the user returns; it
        // needs channelType already set by initParams.
        if (channelType == ChannelType.GROUP) {
            groupInfoViewModel.getGroupDetail(ImGroupDetailReq(groupId))
        } else {
            friendInfoViewModel.loadFriendInfo(userId, channelType)
        }
    }

    override fun refresh() {
    }


}
