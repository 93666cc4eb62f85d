/*
 * Shows a contact's profile and per-contact chat settings, and opens related screens from it. The
 * peer and group ids arrive through ARouter injection in release2, and infoType and channel are
 * read from intent extras. onResume asks FriendInfoViewModel for friend info, whose LiveData feeds
 * bindFriendInfo, which then requests person info that feeds bindPersonInfo. bindFriendInfo picks
 * one of three layouts (own profile, friend, non-friend) and wires each switch to
 * ImManagerViewModel calls that also update the cached FriendInfoResp. Taps on navigation rows go
 * through nested listeners that share ClickThrottle's last view hash and click time, so repeated
 * taps on one view within the duration are dropped.
 */
package com.quavano.im.contacts.ui.activity

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CompoundButton
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.chat.chatrecord.ChatSearchType
import com.quavano.im.chat.vm.ImManagerViewModel
import com.quavano.im.contacts.request.FriendInfoViewModel
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.databinding.ImActivityPersonalInfoBinding
import com.quavano.model.contact.entity.enum_.ChannelType
import com.quavano.model.contact.entity.enum_.CreateType
import com.quavano.model.contact.entity.enum_.InfoType
import com.quavano.model.contact.entity.enum_.SexType
import com.quavano.model.contact.entity.req.ReportReq
import com.quavano.model.contact.entity.resp.FriendInfoResp
import com.quavano.model.contact.entity.resp.PersonInfoResp
import com.quavano.model.im.req.ImChatClearMessageReq
import com.quavano.model.im.req.ImSetNoticeAndTopReq
import com.quavano.model.im.req.ImUpdateFriendNickReq
import com.quavano.module.dialog.TextChooseBottomDialog
import com.quavano.module.manager.WygUserManager
import com.quavano.view.dialog.WygCommonDialog
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.configureShape
import com.quavano.view.kotlinextension.roundToInt
import com.quavano.view.kotlinextension.setBackgroundRes
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import com.quavano.view.widgets.DeleteEditText
import app.chat.notify.GroupDialogs
import app.routes.ContactRoutes
import app.routes.ImRoutes
import com.alibaba.android.arouter.launcher.ARouter
import colors.ColorResolver
import throttle.ClickThrottle

@Route(path = "/contact/FriendInfoActivity")
class FriendInfoActivity :
    ImBaseActivity() {

    /**
     * Assigned from the "infoType" extra in release2; lateinit, so any read before that assignment
     * throws.
     */
    private lateinit var infoType: InfoType


    @kotlin.jvm.JvmField
    @Autowired(name = "imUserId")
    var imUserId: String = ""


    /**
     * Filled the same way from the "imGroupId" extra; passed on to clear-history requests and to
     * the record-search routes.
     */
    @kotlin.jvm.JvmField
    @Autowired(name = "imGroupId")
    var imGroupId: String = ""

    /**
     * Read by onResume and by the add/delete-friend observers when reloading friend info, so
     * release2 must assign it before any of them runs.
     */
    private lateinit var channelType: ChannelType


    /**
     * Both view models come from viewModels(), so they are scoped to this activity and survive
     * configuration changes together with their LiveData.
     */
    private val friendViewModel: FriendInfoViewModel by viewModels()
    private val imManagerViewModel: ImManagerViewModel by viewModels()

    /**
     * Returned by isCloseAnimationEnabled; no code in this class reassigns it.
     */
    private var immersive = true

    private lateinit var binding: ImActivityPersonalInfoBinding


    /**
     * Last friend response passed to bindFriendInfo. Switch handlers change its flags in place so
     * the next ImSetNoticeAndTopReq carries current values for both notice and top.
     */
    private var friendInfo: FriendInfoResp? = null
    /**
     * Last person response from bindPersonInfo; the create-group and card-setting listeners read
     * it, and it stays null until person info has loaded.
     */
    private var personInfo: PersonInfoResp? = null

    override fun getLayoutId(): Int = R.layout.im_activity_personal_info

    /**
     * Injection must come first so imUserId and imGroupId hold the intent values before anything
     * reads them.
     */
    override fun release2() {
        super.release2()
        ARouter.getInstance().inject(this)

        (intent.getSerializableExtra("infoType") as InfoType)
            .also {
                // The cast is a non-null cast, so a missing or differently typed "infoType" extra
                // makes it throw here.
                infoType = it
            }

        // The "channel" extra must likewise be a ChannelType; a null or other value makes the cast
        // throw.
        intent.getSerializableExtra("channel").also {
            channelType = it as ChannelType
        }

    }

    /**
     * Binds the layout, styles the status bar, attaches every click handler and finally registers
     * the LiveData observers.
     */
    override fun initView(rootView: View) {
        binding = ImActivityPersonalInfoBinding.bind(rootView)
        // Transparent status bar with fitsSystemWindows(true) keeps content below the bar, and
        // statusBarDarkFont(true) draws dark status-bar icons.
        ImmersionBar.with(this@FriendInfoActivity, false).apply {
            fitsSystemWindows(true)
            transparentStatusBar()
            statusBarDarkFont(true)
            init()
        }
        binding.apply {
            toolbar.setNavigationOnClickListener {
                finish()
            }
            // Each row handler gets the same 1000 ms window. Because ClickThrottle state is
            // shared, a tap on another row starts a new window at once.
            createGroupIcon.setOnClickListener(CreateGroupClickListener(createGroupIcon, 1000, this@FriendInfoActivity))
            baseLayout.setOnClickListener(ChatClickListener(baseLayout, 1000, this@FriendInfoActivity))
            chatCleanText.setOnClickListener {
                // The clear request is sent only when the dialog reports true. It carries the peer
                // id, the group id and the current user's imUserId; the result comes back through
                // clearChatMsgId.
                GroupDialogs.createClearHistoryDialog(this@FriendInfoActivity) {
                    if (it) {
                        imManagerViewModel.clearChatMsg(
                            ImChatClearMessageReq(imUserId, imGroupId, WygUserManager.getInstanceLazy().imUserId)
                        )
                    }
                }.show()
            }
            reportLayout.setOnClickListener(ReportClickListener(reportLayout, 1000, this@FriendInfoActivity))

            recordSearchLayout.setOnClickListener(SearchRecordClickListener(recordSearchLayout, 1000, this@FriendInfoActivity))
            recordImageLayout.setOnClickListener(ImageRecordClickListener(recordImageLayout, 1000, this@FriendInfoActivity))
            recordLinkLayout.setOnClickListener(LinkRecordClickListener(recordLinkLayout, 1000, this@FriendInfoActivity))
            recordFileLayout.setOnClickListener(FileRecordClickListener(recordFileLayout, 1000, this@FriendInfoActivity))

            //自己的个人卡片设置
            cardSettingItem.setOnClickListener(CardSettingClickListener(cardSettingItem, 1000, this@FriendInfoActivity))
        }

        // Observers are registered here, once per initView, so responses triggered by onResume
        // reach the binding methods.
        observeData()

    }


    /**
     * Connects each view model's LiveData to the UI. Responses caused by switch taps, dialogs and
     * reloads all come back through these observers.
     */
    fun observeData() {


        imManagerViewModel.clearChatMsgId.observe(this, Observer {
            // Posts the cleared id on the "im_event_msg_clear" event bus key so other subscribers
            // can react to the cleared history.
            LiveEventBus.get<String>("im_event_msg_clear").post(it)
            ToastUtils.showShort("已清空！")
        })


        friendViewModel.friendInfoLiveData.observe(this, Observer {

            // Passes the response to bindFriendInfo, which ends by calling loadPersonInfo, so
            // every friend-info update also triggers a person-info reload.
            bindFriendInfo(it)

        })

        friendViewModel.personInfoLiveData.observe(this, Observer {

            bindPersonInfo(it)

        })



        // After a remark update, shows the new text and writes it into the cached response in
        // place. friendInfo points to that same object once bound, so the edit dialog opens
        // pre-filled with the new remark.
        imManagerViewModel.friendRemark.observe(this, Observer {
            binding.remarkNameText.text = it
            val value = friendViewModel.friendInfoLiveData.value
            value?.remark = it
        })

        imManagerViewModel.addFriendLiveData.observe(this, Observer {

            // A null or false result leaves the page as it is; on true the friend info is
            // reloaded, which can move the page into the friend layout.
            if (it.booleanOrFalse()) {
                friendViewModel.loadFriendInfo(imUserId, channelType)
            }
        })


        imManagerViewModel.deleteFriendLiveData.observe(this, Observer {
            // Same reload on success, so a deleted contact falls back to the non-friend layout.
            if (it.booleanOrFalse()) {
                friendViewModel.loadFriendInfo(imUserId, channelType)
            }

        })

        // Shows a success toast for every value emitted, without looking at the value.
        friendViewModel.reportLiveData.observe(this, Observer {
            ToastUtils.showShort("举报成功")

        })


    }

    override fun onResume() {
        super.onResume()
        // Reloads every time the page returns to the foreground, so changes made on screens opened
        // from here show up on return.
        friendViewModel.loadFriendInfo(imUserId, channelType)
    }

    /**
     * 绑定数据
     */
    private fun bindFriendInfo(info: FriendInfoResp?) {
        // A null response is ignored and the previous friendInfo and UI state are kept.
        info ?: return

        friendInfo = info

        binding.apply {
            // Own-profile case: the peer id equals the logged-in user's id, so friend controls are
            // hidden and only pin-to-top and card settings remain.
            if (imUserId == WygUserManager.getInstanceLazy().imUserId) {

                friendLayout.setGone()
                otherLayout.setGone()
                noticeItem.setGone()
                attentionItem.setGone()
                rejectMsgItem.setGone()
                cardSettingItem.clearRootPadding()
                cardSettingItem.setVisible()

                blackTip.setGone()
                chatTopItem.clearRootPadding()
                // The switch receives the cached isTop flag as its first argument; on change the
                // request re-sends both notice and top from the cache.
                chatTopItem.setSwitchListener(friendInfo?.isTop.booleanOrFalse()) { buttonView, isChecked ->
                    friendInfo?.isTop = isChecked
                    imManagerViewModel.setNoticeAndTop(
                        ImSetNoticeAndTopReq(
                            null,
                            imUserId,
                            WygUserManager.getInstanceLazy().imUserId,
                            friendInfo?.isNotice.booleanOrFalse(),
                            friendInfo?.isTop.booleanOrFalse(),
                            null
                        )
                    )
                }
            } else if (friendInfo?.isFrinedship.booleanOrFalse()) {
                // Friend case: every control is shown and enabled and each switch is wired to a
                // handler method below. The listeners are set again on every bind, replacing the
                // previous ones.
                friendLayout.setVisible()
                noticeItem.setVisible()
                attentionItem.setVisible()
                rejectMsgItem.setVisible()
                cardSettingItem.setGone()
                otherLayout.setVisible()
                blackTip.setGone()
                chatTopItem.setUiSwitchButtonEnable(true)
                noticeItem.setUiSwitchButtonEnable(true)
                attentionItem.setUiSwitchButtonEnable(true)
                attentionItem.clearRootPadding()
                attentionItem.setSwitchListener(friendInfo?.isAttention.booleanOrFalse()) { buttonView, checked ->
                    onAttentionToggled(buttonView, checked)
                }
                noticeItem.clearRootPadding()
                // The notice switch shows the negation of isNotice, and onNoticeToggled inverts it
                // back. Example: isNotice true gives an off switch; turning it on sends isNotice
                // false.
                noticeItem.setSwitchListener(!friendInfo?.isNotice.booleanOrFalse()) { buttonView, checked ->
                    onNoticeToggled(buttonView, checked)
                }
                chatTopItem.clearRootPadding()
                chatTopItem.setSwitchListener(friendInfo?.isTop.booleanOrFalse()) { buttonView, checked ->
                    onTopToggled(buttonView, checked)
                }
                rejectMsgItem.clearRootPadding()
                // Turning blocking on needs confirmation, while turning it off sends
                // setBlack(false) at once. On cancel setSwitchVisible gets the negation of
                // isChecked, which is false on this path, and no request is sent.
                rejectMsgItem.setSwitchListener(friendInfo?.isBlack.booleanOrFalse()) { buttonView, isChecked ->
                    if (isChecked) {
                        GroupDialogs.createBlockContactDialog(this@FriendInfoActivity) {
                            if (it) {
                                imManagerViewModel.setBlack(true, imUserId)
                            } else {
                                rejectMsgItem.setSwitchVisible(!isChecked, false)
                            }
                        }.show()
                    } else {
                        imManagerViewModel.setBlack(false, imUserId)
                    }
                }

                // Both trend switches act on friendBpUserId rather than imUserId; see
                // onTrendBlockChanged and onTrendBlockOtherChanged.
                trendInBlockItem.clearRootPadding()
                trendInBlockItem.setSwitchListener(friendInfo?.trendIsBlock.booleanOrFalse()) { buttonView, isChecked ->
                    onTrendBlockChanged(buttonView, isChecked)
                }
                trendMeBlockItem.clearRootPadding()
                trendMeBlockItem.setSwitchListener(friendInfo?.trendIsBlockOther.booleanOrFalse()) { buttonView, isChecked ->
                    onTrendBlockOtherChanged(buttonView, isChecked)
                }

                //备注
                binding.remarkNameText.text = friendInfo?.remark
                // Opens an edit dialog for the remark; the saved value returns through the
                // friendRemark observer rather than being written here.
                binding.remarkLayout.setOnClickListener {
                    val remarkView = binding.remarkLayout
                    //防重复点击，同一控件 1 秒内只响应一次
                    var allowed = false
                    // Same throttle as the listener classes with a fixed 1000 ms. Example: taps at
                    // 0 ms and 600 ms open one dialog, a tap at 1200 ms opens another. An ignored
                    // tap does not move lastClickTime.
                    if (remarkView.hashCode() != ClickThrottle.lastViewHash) {
                        ClickThrottle.lastViewHash = remarkView.hashCode()
                        ClickThrottle.lastClickTime = System.currentTimeMillis()
                        allowed = true
                    } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L) {
                        ClickThrottle.lastClickTime = System.currentTimeMillis()
                        allowed = true
                    }
                    if (allowed) {
                        // DeleteEditText is pre-filled with the current remark, or an empty string
                        // when there is none, and gets rounded grey styling with 6-unit padding.
                        val editText = DeleteEditText(this@FriendInfoActivity).apply {
                            hideSearchIcon()
                            configureShape { it1 ->
                                it1.setCornerRadius(8.roundToInt())
                                    .setFillColor(Color.parseColor("#F2F3F5"))
                            }
                            setPadding(6.roundToInt(), 6.roundToInt(), 6.roundToInt(), 6.roundToInt())
                            setText(friendInfo?.remark ?: "")
                        }
                        // The button listener is NickSaveListener, which sends the typed text only
                        // when the positive button is pressed.
                        WygCommonDialog.Builder(this@FriendInfoActivity)
                            .setCustomView(editText).setTitle("修改备注")
                            .setNegativeText(getString(R.string.im_text_negative_btn_default))
                            .setPositiveText(getString(R.string.im_text_positive_btn_default))
                            .setPositiveColor(ColorResolver.getColor(R.color.im_main_blue))
                            .setNegativeColor(ColorResolver.getColor(R.color.wyg_color_text_primary_dark))
                            .setButtonListener(
                                NickSaveListener(
                                    editText,
                                    this@FriendInfoActivity
                                )
                            )
                            .create()
                            .show()
                    }

                }
            } else {
                // Non-friend case: friend-only rows are hidden, and the remaining controls depend
                // on whether this contact is blacklisted.
                friendLayout.setGone()
                noticeItem.setVisible()
                attentionItem.setVisible()
                rejectMsgItem.setVisible()
                cardSettingItem.setGone()
                // Blacklisted: the other actions are hidden, the switches are disabled and the
                // blacklist tip is shown in their place.
                if (friendInfo?.isBlack.booleanOrFalse()) {
                    otherLayout.setGone()
                    noticeItem.setUiSwitchButtonEnable(false)
                    attentionItem.setUiSwitchButtonEnable(false)
                    chatTopItem.setUiSwitchButtonEnable(false)
                    blackTip.setVisible()
                    // Colours the first character of the tip red and the rest grey. For a
                    // 10-character string that is [0,1) red and [1,10) grey, so the string must be
                    // non-empty or the first span is out of range.
                    val builder = SpannableStringBuilder()
                    //红色
                    val str = resources.getString(R.string.im_is_black_tip)
                    builder.append(str)
                    builder.setSpan(
                        ForegroundColorSpan(resources.getColor(R.color.im_FC2323)),
                        0,
                        1,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    //灰色
                    builder.setSpan(
                        ForegroundColorSpan(resources.getColor(R.color.im_666666)),
                        1,
                        str.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    binding.blackTip.text = builder
                    // A transparent highlight colour stops the tip from showing a coloured
                    // selection background.
                    binding.blackTip.highlightColor = Color.TRANSPARENT
                } else {
                    // Not blacklisted: the same switch behaviour as the friend case, but with
                    // inline lambdas and without remark or trend-block rows.
                    otherLayout.setVisible()
                    blackTip.setGone()
                    chatTopItem.setUiSwitchButtonEnable(true)
                    noticeItem.setUiSwitchButtonEnable(true)
                    attentionItem.setUiSwitchButtonEnable(true)
                    attentionItem.clearRootPadding()
                    attentionItem.setSwitchListener(
                        friendInfo?.isAttention.booleanOrFalse()
                    ) { buttonView, isChecked ->
                        friendInfo?.isAttention = isChecked
                        if (friendInfo?.isAttention.booleanOrFalse()) {
                            imManagerViewModel.saveAttention(imUserId)
                        } else {
                            imManagerViewModel.removeAttention(imUserId)
                        }
                    }
                    noticeItem.clearRootPadding()
                    // Same inversion as onNoticeToggled: the switch shows the negation of
                    // isNotice, and the cache stores the negation of isChecked.
                    noticeItem.setSwitchListener(
                        !friendInfo?.isNotice.booleanOrFalse()
                    ){buttonView, isChecked ->

                        friendInfo?.isNotice = !isChecked
                        imManagerViewModel.setNoticeAndTop(
                            ImSetNoticeAndTopReq(
                                null,
                                imUserId,
                                WygUserManager.getInstanceLazy().imUserId,
                                friendInfo?.isNotice.booleanOrFalse(),
                                friendInfo?.isTop.booleanOrFalse(),
                                null
                            )
                        )


                    }
                    chatTopItem.clearRootPadding()
                    chatTopItem.setSwitchListener(friendInfo?.isTop.booleanOrFalse()) { buttonView, isChecked ->
                        friendInfo?.isTop = isChecked
                        imManagerViewModel.setNoticeAndTop(
                            ImSetNoticeAndTopReq(
                                null,
                                imUserId,
                                WygUserManager.getInstanceLazy().imUserId,
                                friendInfo?.isNotice.booleanOrFalse(),
                                friendInfo?.isTop.booleanOrFalse(),
                                null
                            )
                        )
                    }
                    rejectMsgItem.clearRootPadding()

                    // Same confirm-on-enable block flow as the friend case, with an immediate
                    // unblock when the switch is turned off.
                    rejectMsgItem.setSwitchListener(
                        friendInfo?.isBlack.booleanOrFalse()
                    ) { buttonView, isChecked ->
                    if (isChecked) {
                        GroupDialogs.createBlockContactDialog(this@FriendInfoActivity) {
                            if (it) {
                                imManagerViewModel.setBlack(true, imUserId)
                            } else {
                                rejectMsgItem.setSwitchVisible(!isChecked, false)
                            }
                        }.show()
                    } else {
                        imManagerViewModel.setBlack(false, imUserId)
                    }
                }

                }



            }

            // Runs after every branch. The flags are negated before being passed, so showRemark
            // true becomes false and isShowPhone false becomes true; the reply arrives at
            // bindPersonInfo.
            friendViewModel.loadPersonInfo(imUserId, !info.showRemark, !info.isShowPhone)
        }


    }


    /**
     * Sends save or remove for the block-other setting. With no friend info bound, an empty id is
     * sent.
     */
    private fun onTrendBlockOtherChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            imManagerViewModel.saveBlockOther(friendInfo?.friendBpUserId ?: "")
        } else {
            imManagerViewModel.removeBlockOther(friendInfo?.friendBpUserId ?: "")
        }
    }

    /**
     * Same pattern for the trend block flag, keyed by friendBpUserId with an empty fallback.
     */
    private fun onTrendBlockChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            imManagerViewModel.saveBlock(friendInfo?.friendBpUserId ?: "")
        } else {
            imManagerViewModel.removeBlock(friendInfo?.friendBpUserId ?: "")
        }
    }


    /**
     * Updates the cache first because the request rebuilds both flags from it. Example: with
     * isNotice false, turning top on sends notice false and top true.
     */
    private fun onTopToggled(buttonView: CompoundButton?, checked: Boolean) {
        friendInfo?.isTop = checked
        imManagerViewModel.setNoticeAndTop(
            ImSetNoticeAndTopReq(
                null,
                imUserId,
                WygUserManager.getInstanceLazy().imUserId,
                friendInfo?.isNotice.booleanOrFalse(),
                friendInfo?.isTop.booleanOrFalse(),
                null
            )
        )
    }

    /**
     * Stores the negation of checked, matching the inverted initial switch state set in
     * bindFriendInfo.
     */
    private fun onNoticeToggled(buttonView: CompoundButton?, checked: Boolean) {

        friendInfo?.isNotice = !checked
        imManagerViewModel.setNoticeAndTop(
            ImSetNoticeAndTopReq(
                null,
                imUserId,
                WygUserManager.getInstanceLazy().imUserId,
                friendInfo?.isNotice.booleanOrFalse(),
                friendInfo?.isTop.booleanOrFalse(),
                null
            )
        )
    }

    /**
     * Caches the flag, then calls saveAttention or removeAttention depending on it; both use
     * imUserId.
     */
    private fun onAttentionToggled(buttonView: CompoundButton?, checked: Boolean) {

        friendInfo?.isAttention = checked
        if (friendInfo?.isAttention.booleanOrFalse()) {
            imManagerViewModel.saveAttention(imUserId)
        } else {
            imManagerViewModel.removeAttention(imUserId)
        }
    }

    /**
     * Null input is ignored. Otherwise the person response is cached, and name, company, sex icon
     * and avatar are filled in.
     */
    private fun bindPersonInfo(info: PersonInfoResp?) {
        info ?: return

        personInfo = info
        binding.apply {
            nameText.text = info.userName
            companyText.text = info.tenantName
            // Sex is compared against the enum constant names; null, empty or any other value
            // hides the icon.
            if (info.sex.isNullOrEmpty()) {
                sexIcon.setGone()
            } else {
                if (info.sex == SexType.MAN.name) {
                    sexIcon.setVisible()
                    sexIcon.setBackgroundRes(R.mipmap.im_icon_man)
                } else if (info.sex == SexType.WOMAN.name) {
                    sexIcon.setVisible()
                    sexIcon.setBackgroundRes(R.mipmap.im_icon_woman)
                } else {
                    sexIcon.setGone()
                }
            }

            // Gets both the user name and the avatar value; how they combine is decided inside
            // IMAvatarUtils.
            IMAvatarUtils.setAvatar(avatar, info.userName, info.avatar)


        }

    }

    override fun refresh() {

    }


    /**
     * Returns the immersive flag, which is true for the whole life of this activity.
     */
    override fun isCloseAnimationEnabled() = immersive


    /**
     * 创建群聊
     */
    class CreateGroupClickListener(private val view: View, private val duration: Long, private val activity: FriendInfoActivity) :
        View.OnClickListener {
        /**
         * A tap on a new view is recorded and runs at once; a repeat on the same view runs only
         * when more than duration ms have passed since the last accepted tap.
         */
        override fun onClick(v: View?) {
            if (view.hashCode() != ClickThrottle.lastViewHash) {
                ClickThrottle.lastViewHash = view.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                // Opens the create-and-add route with empty strings, CreateType.COMMON and the
                // cached personInfo, which may still be null.
                ContactRoutes.NewCreateAndAddRoute.buildPostcard("", "", "", "", CreateType.COMMON, activity.personInfo).navigation()
            } else {
                if (System.currentTimeMillis() - ClickThrottle.lastClickTime > duration) {
                    ClickThrottle.lastClickTime = System.currentTimeMillis()
                    ContactRoutes.NewCreateAndAddRoute.buildPostcard("", "", "", "", CreateType.COMMON, activity.personInfo).navigation()
                }
            }
        }
    }


    /**
     * 聊天
     */
    class ChatClickListener(private val view: View, private val duration: Long, private val activity: FriendInfoActivity) :
        View.OnClickListener {
        /**
         * Same throttle, written with an early return. Tapping again within duration, for example
         * at 500 ms against a 1000 ms window, leaves without navigating.
         */
        override fun onClick(v: View?) {
            if (view.hashCode() != ClickThrottle.lastViewHash) {
                ClickThrottle.lastViewHash = view.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
            } else {
                if (System.currentTimeMillis() - ClickThrottle.lastClickTime <= duration) {
                    return
                }
                ClickThrottle.lastClickTime = System.currentTimeMillis()
            }

            // Opens the card-person route with CHAT as both info type and channel, passing the
            // peer and group ids.
            ContactRoutes.CardPersonRoute.buildPostcard(
                InfoType.CHAT.name,
                activity.imUserId,
                activity.imGroupId,
                ChannelType.CHAT.name
            ).navigation()
        }
    }

    /**
     * 举报
     */
    class ReportClickListener(private val view: View, private val duration: Long, private val activity: FriendInfoActivity) :
        View.OnClickListener {
        /**
         * Throttled entry to showReportDialog. A nested class can call the activity's private
         * method, so no extra access is needed.
         */
        override fun onClick(v: View?) {
            if (view.hashCode() != ClickThrottle.lastViewHash) {
                ClickThrottle.lastViewHash = view.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()

                activity.showReportDialog()
            } else {

                if (System.currentTimeMillis() - ClickThrottle.lastClickTime > duration) {
                    ClickThrottle.lastClickTime = System.currentTimeMillis()

                    activity.showReportDialog()
                }
            }

        }
    }

    /**
     * 搜索记录
     */
    class SearchRecordClickListener(private val view: View, private val duration: Long, private val activity: FriendInfoActivity) :
        View.OnClickListener {
        /**
         * Throttled; opens chat search with a null first argument, the peer id and false,
         * navigating from the activity's context.
         */
        override fun onClick(v: View?) {
            if (view.hashCode() != ClickThrottle.lastViewHash) {
                ClickThrottle.lastViewHash = view.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()


                ImRoutes.ChatSearchRoute.buildPostcard(null, activity.imUserId, false).navigation(activity)
            } else {
                if (System.currentTimeMillis() - ClickThrottle.lastClickTime > duration) {
                    ClickThrottle.lastClickTime = System.currentTimeMillis()

                    ImRoutes.ChatSearchRoute.buildPostcard(null, activity.imUserId, false).navigation(activity)

                }
            }
        }
    }


    /**
     * 图片
     */
    class ImageRecordClickListener(private val view: View, private val duration: Long, private val activity: FriendInfoActivity) :
        View.OnClickListener {
        /**
         * Throttled; opens the record route filtered by ChatSearchType.IMG for this group and
         * peer.
         */
        override fun onClick(v: View?) {
            if (view.hashCode() != ClickThrottle.lastViewHash) {
                ClickThrottle.lastViewHash = view.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()


                ImRoutes.ChatSearchRecordRoute.buildPostcard(activity.imGroupId, activity.imUserId, ChatSearchType.IMG.name)
                    .navigation(activity)
            } else {
                if (System.currentTimeMillis() - ClickThrottle.lastClickTime > duration) {
                    ClickThrottle.lastClickTime = System.currentTimeMillis()


                    ImRoutes.ChatSearchRecordRoute.buildPostcard(activity.imGroupId, activity.imUserId, ChatSearchType.IMG.name)
                        .navigation(activity)

                }
            }
        }
    }

    /**
     * 链接
     */
    class LinkRecordClickListener(private val view: View, private val duration: Long, private val activity: FriendInfoActivity) :
        View.OnClickListener {
        /**
         * Same record route, filtered by ChatSearchType.LINK.
         */
        override fun onClick(v: View?) {
            if (view.hashCode() != ClickThrottle.lastViewHash) {
                ClickThrottle.lastViewHash = view.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()


                ImRoutes.ChatSearchRecordRoute.buildPostcard(activity.imGroupId, activity.imUserId, ChatSearchType.LINK.name)
                    .navigation(activity)
            } else {
                if (System.currentTimeMillis() - ClickThrottle.lastClickTime > duration) {
                    ClickThrottle.lastClickTime = System.currentTimeMillis()


                    ImRoutes.ChatSearchRecordRoute.buildPostcard(activity.imGroupId, activity.imUserId, ChatSearchType.LINK.name)
                        .navigation(activity)

                }
            }
        }
    }

    /**
     * 文件
     */
    class FileRecordClickListener(private val view: View, private val duration: Long, private val activity: FriendInfoActivity) :
        View.OnClickListener {
        /**
         * Same record route, filtered by ChatSearchType.FILE.
         */
        override fun onClick(v: View?) {
            if (view.hashCode() != ClickThrottle.lastViewHash) {
                ClickThrottle.lastViewHash = view.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()


                ImRoutes.ChatSearchRecordRoute.buildPostcard(activity.imGroupId, activity.imUserId, ChatSearchType.FILE.name)
                    .navigation(activity)
            } else {
                if (System.currentTimeMillis() - ClickThrottle.lastClickTime > duration) {
                    ClickThrottle.lastClickTime = System.currentTimeMillis()


                    ImRoutes.ChatSearchRecordRoute.buildPostcard(activity.imGroupId, activity.imUserId, ChatSearchType.FILE.name)
                        .navigation(activity)

                }
            }
        }
    }


    /**
     * Throttled; opens the card settings route with personInfo's isShowLabel, or false while
     * person info is not yet loaded.
     */
    class CardSettingClickListener(private val view: View,
                                   private val duration: Long, private val activity: FriendInfoActivity) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            if (view.hashCode() != ClickThrottle.lastViewHash) {
                ClickThrottle.lastViewHash = view.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()


                ImRoutes.CardPersonRoute.buildPostcard(activity.personInfo?.isShowLabel.booleanOrFalse()).navigation()

            } else {
                if (System.currentTimeMillis() - ClickThrottle.lastClickTime > duration) {
                    ClickThrottle.lastClickTime = System.currentTimeMillis()

                    ImRoutes.CardPersonRoute.buildPostcard(activity.personInfo?.isShowLabel.booleanOrFalse()).navigation()
                }
            }
        }
    }

    /**
     * 修改备注
     */
    class NickSaveListener(private val text: DeleteEditText, private val activity: FriendInfoActivity) :
        WygCommonDialog.ButtonClickListener {
        /**
         * Only the positive button acts. The text is sent as typed, with no trimming or emptiness
         * check, together with the peer id and the current user's id.
         */
        override fun onButtonClick(isPositive: Boolean) {
            if (isPositive) {
                val string = text.text.toString()

                activity.imManagerViewModel.updateRemark(
                    ImUpdateFriendNickReq(
                        string, activity.imUserId,
                        WygUserManager.getInstanceLazy().imUserId
                    )
                )
            }
        }
    }


    /**
     * Offers seven fixed reasons; the chosen text becomes the report reason for this peer with the
     * type "USER". The result comes back through reportLiveData.
     */
    private fun showReportDialog() {
        val menuList = arrayListOf(
            "色情或淫秽内容",
            "骚扰或威胁",
            "暴力或令人不安的内容",
            "诈骗或欺诈行为",
            "违反版权或知识产权",
            "广告或垃圾信息",
            "冒充或恶意行为"
        )
        // Shown with the tag "report" through the activity's fragment manager; the second
        // constructor argument is null.
        TextChooseBottomDialog(menuList, null, object : TextChooseBottomDialog.TextChooseCallback {


            override fun onTextSelected(text: String) {
                val reportReq = ReportReq(text, imUserId, "USER")
                friendViewModel.report(reportReq)
            }


        }).show(supportFragmentManager, "report")
    }
}
