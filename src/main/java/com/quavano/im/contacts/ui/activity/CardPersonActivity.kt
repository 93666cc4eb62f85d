package com.quavano.im.contacts.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.quavano.view.kotlinextension.singleClick
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.chat.vm.ImViewModel
import com.quavano.im.contacts.base.BaseCommonDialog
import com.quavano.im.contacts.base.CommonStatusManager
import com.quavano.im.contacts.base.PhoneBottomDialog
import com.quavano.im.contacts.base.TenantSelectBottomDialog
import com.quavano.im.contacts.request.CardInfoViewModel
import com.quavano.im.contacts.request.ShareViewModel
import com.quavano.im.contacts.utils.FlowLayout
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.databinding.ImActivityCardPersonalBinding
import com.quavano.model.circle.entity.req.TrendAttachment
import com.quavano.model.contact.entity.enum_.InfoType
import com.quavano.model.contact.entity.req.DeleteFriendReq
import com.quavano.model.contact.entity.resp.AppUserResp
import com.quavano.model.contact.entity.resp.EnterpriseBusCard
import com.quavano.model.contact.entity.resp.PersonInfoResp
import com.quavano.model.im.model.CallType
import com.quavano.model.im.model.CallVO
import com.quavano.model.im.resp.ChatType
import com.quavano.model.im.resp.ImArtcTokenResp
import com.quavano.module.dialog.TextChooseBottomDialog
import com.quavano.module.manager.BasePermissionDialogManager
import com.quavano.module.manager.WygUserManager
import com.quavano.module.mediabrowser.MediaBrowserLauncher
import pub.devrel.easypermissions.EasyPermissions
import com.quavano.share.ShareChannel
import com.quavano.share.model.WygShareInfo
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.roundToInt
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setMarginsAndLayout
import com.quavano.view.kotlinextension.setTextColorRes
import com.quavano.view.kotlinextension.setVisible
import com.quavano.view.kotlinextension.setVisibleOrGone
import app.constants2.ApiUrls
import imaging.ImageSaver
import pub.devrel.easypermissions.AfterPermissionGranted
import contact.ContactSaver
import app.routes.CircleRoutes
import app.routes.Routes
import app.routes.ContactRoutes
import app.routes.ImRoutes
import com.alibaba.android.arouter.launcher.ARouter
import util.ScreenMetrics
import app.share.ShareHelper

@Route(path = "/contact/CardPersonActivity")
class CardPersonActivity : ImBaseActivity(), EasyPermissions.PermissionCallbacks,
    EasyPermissions.RationaleCallbacks {

    /**
     * Activity-scoped view model, created lazily on first access. Its LiveData feeds the main
     * observer, and its unfriend result triggers a reload.
     */
    private val cardInfoViewModel by viewModels<CardInfoViewModel>()

    private val imViewModel by viewModels<ImViewModel>()

    private lateinit var binding: ImActivityCardPersonalBinding

    /**
     * May arrive empty. The user-info observer then fills it from chatUser.imUserId, and the
     * filled value is used afterwards for the own-card check, the unfriend request and every
     * reload.
     */
    @Autowired(name = "imUserId")
    @JvmField
    var imUserId: String = ""

    @Autowired(name = "imGroupId")
    @JvmField
    var imGroupId: String = ""

    /**
     * Compared with InfoType.GROUP.name only to decide whether the group nickname line is shown.
     */
    @Autowired(name = "infoType")
    @JvmField
    var infoType: String = ""

    @Autowired(name = "channel")
    @JvmField
    var channel: String = ""

    /**
     * Passed unchanged, together with tenantId, to every getAppUserInfo call.
     */
    @Autowired(name = "userId")
    @JvmField
    var userId: String = ""

    @Autowired(name = "tenantId")
    @JvmField
    var tenantId: String = ""

    /**
     * Null until artcTokenResultLive delivers a token. It is then handed to the video call route.
     */
    private var artcToken: ImArtcTokenResp? = null

    /**
     * Set only when the call button is tapped on a card that has phone numbers.
     * onPermissionsGranted uses its userName as the contact name.
     */
    private var personInfo: PersonInfoResp? = null

    /**
     * True when the friendship detail says the users are friends. It picks the add button's label,
     * and outside listeners read it through readIsFriend.
     */
    private var friend = false

    private val shareViewModel by viewModels<ShareViewModel>()

    /**
     * The latest user-info response, or null before the first load. moreIv and the share observer
     * do nothing while it is null.
     */
    private var appUser: AppUserResp? = null

    /**
     * When true, the call button is drawn grey and its click does nothing, whatever phones exist.
     */
    private var blocked = false

    /**
     * Read when the message button is clicked, not when the handler is set, so the newest response
     * decides whether the chat opens.
     */
    private var sendMsgEnabled = false

    /**
     * Holds the same EnterpriseBusCard objects as the response's list, not copies. Checked flags
     * set by the tenant dialog are therefore also seen when companyTv looks up the checked card.
     */
    private val tenantCards = ArrayList<EnterpriseBusCard>()

    /**
     * Starts collapsed. Each labelBtn tap flips it, and the new value picks between three labels
     * and the whole list.
     */
    private var labelsExpanded = false

    /**
     * Filled through writeContactDisplayName and read by onPermissionsGranted when the number is
     * saved to contacts.
     */
    private var selectedPhone: String = ""

    /**
     * hasCallPermission needs every entry here granted. All four are requested together under
     * request code 17.
     */
    private val callPermissions = arrayOf(
        "android.permission.READ_PHONE_STATE", "android.permission.RECORD_AUDIO",
        "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"
    )

    override fun getLayoutId(): Int = R.layout.im_activity_card_personal

    /**
     * inject has to run before onResume, which passes these injected ids to getAppUserInfo.
     */
    override fun initParams() {
        super.initParams()
        ARouter.getInstance().inject(this)
    }

    /**
     * Binds the layout, lays the toolbar out under a transparent status bar, sets the toolbar
     * buttons and then registers the observers.
     */
    override fun initView(rootView: View) {
        binding = ImActivityCardPersonalBinding.bind(rootView)
        ImmersionBar.with(this, false).apply {
            transparentStatusBar()
            statusBarDarkFont(true)
            init()
        }
        // The status bar is transparent, so content starts at the top of the screen. A top margin
        // equal to the bar's height keeps the toolbar below it.
        binding.toolbarCl.setMarginsAndLayout(0, ImmersionBar.getStatusBarHeight(this), 0, 0)
        binding.backIv.singleClick {
            finish()
        }
        // The share panel opens only once appUser has loaded. Before that the tap is ignored. The
        // button is made visible only on the user's own card.
        binding.moreIv.singleClick {
            appUser?.let { user ->
                ShareHelper.create(this).openSharePanel(ShareHelper.defaultShareTypes, ShareBoardClickListener(this, user))
            }
        }
        // A friend's card offers the unfriend dialog; any other card opens the add-friend request.
        binding.addFriend.setOnClickListener(ThrottledClickListener(binding.addFriend, 500, this))
        // Observers are tied to this activity's lifecycle. Registering them again would run every
        // handler twice per update.
        initObserver()
    }

    override fun initData() {
    }

    // The card loads in onResume.
    override fun refresh() {
    }

    /**
     * Reloads the card every time the screen returns to the foreground, so changes made elsewhere,
     * such as in a chat, show up. The first call may pass an empty imUserId.
     */
    override fun onResume() {
        super.onResume()
        cardInfoViewModel.getAppUserInfo(imUserId, imGroupId, userId, tenantId)
    }

    /**
     * Registers four observers: the video call token, the user info that builds the screen, the
     * unfriend result and the share result.
     */
    @SuppressLint("SetTextI18n")
    fun initObserver() {
        // Ignores updates whose first value is null. A real token is stored and videoCall runs at
        // once, which either navigates or asks for permissions.
        imViewModel.artcTokenResultLive.observe(this) { pair ->
            if (pair?.first == null) {
                return@observe
            }
            artcToken = pair.first
            videoCall()
        }

        // Null responses are skipped, so a failed load leaves the previous layout and appUser as
        // they were.
        cardInfoViewModel.appUserInfoLiveData.observe(this) { resp ->
            if (resp == null) {
                return@observe
            }
            appUser = resp
            // A non-empty imUserId from the route is never overwritten.
            if (imUserId.isEmpty()) {
                imUserId = resp.chatUser?.imUserId ?: ""
            }

            IMAvatarUtils.setAvatar(
                binding.logo,
                resp.chatUser?.userName,
                resp.chatUser?.avatar
            )
            // Opens the avatar URL of this response in the media browser.
            binding.logo.singleClick {
                MediaBrowserLauncher.showGlideImage(
                    this@CardPersonActivity,
                    resp.chatUser?.avatar, false
                )
            }

            if (imUserId == WygUserManager.getInstance().imUserId) {
                binding.moreIv.setVisible()
            }

            // A deleted user's name is shown as "-".
            if (!resp.userStatusResp?.isDelete.booleanOrFalse()) {
                binding.name.text = resp.chatUser?.userName
            } else {
                binding.name.text = "-"
            }

            binding.company.text = resp.chatUser?.tenantName

            // System accounts get only the placeholder panel: info, company, exchange, add button,
            // toolbar line and certify block are all hidden.
            if (resp.chatUser?.isSystem.booleanOrFalse()) {
                binding.infoLl.setGone()
                binding.companyLl.setGone()
                binding.exchange.setGone()
                binding.addFriend.setGone()
                binding.noPermissionCl.setVisible()
                // -1 is MATCH_PARENT for the width. The height is the screen height less three
                // fixed amounts passed through roundToInt.
                val layoutParams = ConstraintLayout.LayoutParams(
                    -1,
                    ScreenMetrics.getScreenHeight() - 64.roundToInt() - 36.roundToInt() - 42.roundToInt()
                )
                // 0 is ConstraintLayout's parent id, so constraining both top and bottom to it
                // centres the panel vertically.
                layoutParams.topToTop = 0
                layoutParams.bottomToBottom = 0
                binding.noPermissionCl.layoutParams = layoutParams
                binding.noPermissionTv.text = "暂无数据"
                binding.toolbarLine.setGone()
                binding.certifyCl.setGone()
            } else if (resp.isRealForbiddenPrivateChat.booleanOrFalse()) {
                binding.infoLl.setGone()
                binding.companyLl.setGone()
                binding.exchange.setGone()
                binding.addFriend.setGone()
                binding.noPermissionCl.setVisible()
                val layoutParams = ConstraintLayout.LayoutParams(
                    -1,
                    ScreenMetrics.getScreenHeight() - 64.roundToInt() - 36.roundToInt() - 42.roundToInt()
                )
                layoutParams.topToTop = 0
                layoutParams.bottomToBottom = 0
                binding.noPermissionCl.layoutParams = layoutParams

                binding.toolbarLine.setGone()
                // Only the exact string "CERTIFIED" counts as certified. Any other value,
                // including a missing user or status, gets the grey style and the uncertified icon
                // and text.
                binding.certifyCl.background = resources.getDrawable(
                    if (resp.bpUser?.user?.authStatus == "CERTIFIED")
                        R.drawable.im_bg_radius_stroke_white_4 else R.drawable.im_bg_radius_stroke_gray_4
                )
                binding.certify.setBackgroundResource(if (resp.bpUser?.user?.authStatus == "CERTIFIED") R.mipmap.im_card_certify1 else R.mipmap.im_card_no_certify1)
                binding.certifyTv.text =
                    if (resp.bpUser?.user?.authStatus == "CERTIFIED") "已认证" else "未认证"
            } else {
                // Turns the views back on that the restricted branches hide, so a reload after a
                // restricted response restores the full card.
                binding.toolbarLine.setVisible()
                binding.infoLl.setVisible()
                binding.noPermissionCl.setGone()
                binding.companyLl.setVisible()
                binding.exchange.setVisible()

                // The add or unfriend button is hidden on the user's own card and on deleted
                // users.
                binding.addFriend.setVisibleOrGone(
                    imUserId != WygUserManager.getInstance().imUserId &&
                            !(
                                resp.userStatusResp?.isDelete
                            .booleanOrFalse())
                )

                // All three entries navigate with socialUser.userId. The web pages get it appended
                // as an id parameter after '&'.
                binding.trendLl.singleClick {
                    CircleRoutes.UserTrendRoute.build(resp.socialUser?.userId).navigation()
                }
                binding.licenseLl.singleClick {
                    Routes.WebViewRoute.build(
                        "${ApiUrls.licenseUrl()}&id=${resp.socialUser?.userId}"
                    ).navigation()
                }
                binding.performanceLl.singleClick {
                    Routes.WebViewRoute.build(
                        "${ApiUrls.performanceUrl()}&id=${resp.socialUser?.userId}"
                    ).navigation()
                }

                // These three flags are stored on the activity because the click handlers and the
                // outside listeners read them after this observer returns.
                blocked = resp.friendshipUserDetailResp?.isBlack.booleanOrFalse()
                sendMsgEnabled =
                    resp.friendshipUserDetailResp?.enableSendMsg.booleanOrFalse()
                friend = resp.friendshipUserDetailResp?.isFrinedship.booleanOrFalse()

                // Missing counts show as 0.
                binding.trendCount.text = "${resp.socialUser?.trendTotal ?: 0}"
                binding.licenseCount.text = "${resp.hrUser?.credentialCount ?: 0}"
                binding.performanceCount.text = "${resp.hrUser?.projectCount ?: 0}"

                // Clearing first means each reload rebuilds the list and resets the selection to
                // the first card. For example, three cards come out checked true, false, false,
                // and the label reads other (3).
                tenantCards.clear()
                resp.enterpriseBusCardList?.forEachIndexed { index, vo ->
                    vo.checked = (index == 0)
                    tenantCards.add(vo)
                }
                binding.workStatusTv.text = "其他（${tenantCards.size}）"
                binding.workStatusBtn.singleClick {
                    showTenantSelectDialog()
                }
                binding.workStatusTv.singleClick {
                    showTenantSelectDialog()
                }

                // Shown only when the remark is non-empty and infoType equals InfoType.GROUP.name.
                // With infoType "GROUP" and remark "A" the line shows. With any other infoType it
                // is gone.
                binding.nickName.text = "群昵称：${(resp.groupMember?.memberRemark)}"
                binding.nickName.setVisibleOrGone((resp.groupMember?.memberRemark.isNullOrEmpty() || infoType != InfoType.GROUP.name).not())

                Log.e(
                    "CardPersonActivity",
                    "initObserver: ${resp.labelList}",
                    null
                )

                // Shows at most the first three labels: subList(0, min(3, size)). Five labels show
                // indexes 0 to 2. Two labels show both. A null list passes null.
                binding.labelFl.setItems(
                    resp.labelList?.subList(0, 3.coerceAtMost(resp.labelList?.size ?: 0)),
                    R.layout.im_item_label_text,
                    object : FlowLayout.ItemBinder<String>() {
                        override fun bind(item: String, holder: FlowLayout.ViewHolder?, inflate: View?, position: Int) {
                            holder?.setText(R.id.tab_tv, item)
                        }
                    })
                binding.labelCl.setVisibleOrGone(!resp.labelList.isNullOrEmpty())
                // The expand button appears only when there are more than three labels, because
                // with three or fewer both views are the same.
                binding.labelBtn.setVisibleOrGone((resp.labelList?.size ?: 0) > 3)
                // The first tap expands, since labelsExpanded starts false. Collapsing redraws the
                // first three labels, and expanding redraws the full list, each with its own
                // button image.
                binding.labelBtn.singleClick {
                    labelsExpanded = !labelsExpanded
                    if (!labelsExpanded) {
                        binding.labelBtn.background = resources.getDrawable(R.mipmap.im_card_label_btn2)
                        binding.labelFl.setItems(
                            resp.labelList?.subList(0, 3.coerceAtMost(resp.labelList?.size ?: 0)),
                            R.layout.im_item_label_text,
                            object : FlowLayout.ItemBinder<String>() {
                                override fun bind(item: String, holder: FlowLayout.ViewHolder?, inflate: View?, position: Int) {
                                    holder?.setText(R.id.tab_tv, item)
                                }
                            })
                    } else {
                        binding.labelBtn.background = resources.getDrawable(R.mipmap.im_card_label_btn)
                        binding.labelFl.setItems(
                            resp.labelList,
                            R.layout.im_item_label_text,
                            object : FlowLayout.ItemBinder<String>() {
                                override fun bind(item: String, holder: FlowLayout.ViewHolder?, inflate: View?, position: Int) {
                                    holder?.setText(R.id.tab_tv, item)
                                }
                            })
                    }
                }

                // These deleted-user overrides run after the earlier setVisible calls in this
                // branch and must stay after them. A deleted user loses the logo, info, exchange,
                // toolbar line and certify block, and gets the deleted logo and companyTvMore.
                binding.exchange.setVisibleOrGone(!resp.userStatusResp?.isDelete.booleanOrFalse())
                binding.toolbarLine.setVisibleOrGone(!resp.userStatusResp?.isDelete.booleanOrFalse())
                binding.logo.setVisibleOrGone(!resp.userStatusResp?.isDelete.booleanOrFalse())
                binding.logoDelete.setVisibleOrGone(resp.userStatusResp?.isDelete.booleanOrFalse())
                binding.companyTvMore.setVisibleOrGone(resp.userStatusResp?.isDelete.booleanOrFalse())
                binding.infoLl.setVisibleOrGone(!resp.userStatusResp?.isDelete.booleanOrFalse())
                binding.certifyCl.setVisibleOrGone(!resp.userStatusResp?.isDelete.booleanOrFalse())

                // The company block needs at least one card and a user who is not deleted.
                binding.companyLl.setVisibleOrGone(
                    !resp.enterpriseBusCardList.isNullOrEmpty()
                            && !(resp.userStatusResp?.isDelete.booleanOrFalse())
                )

                // Shows the first card, which is also the one marked checked in tenantCards.
                if (!resp.enterpriseBusCardList.isNullOrEmpty()) {
                    showEnterpriseCard(resp.enterpriseBusCardList?.get(0))
                }

                binding.addFriend.text = if (friend) "解除好友" else "添加好友"

                // Only styles the message button. The click handler below checks the same flag.
                if (sendMsgEnabled) {
                    binding.message.setBackgroundResource(R.drawable.im_bg_radius_white_8)
                    binding.messageTv.setTextColorRes(R.color.im_3369FF)
                } else {
                    binding.message.setBackgroundResource(R.drawable.im_bg_radius_gray2_8)
                    binding.messageTv.setTextColorRes(R.color.im_666666)
                }

                // The call button looks enabled only when the user is not blocked and has phone
                // numbers, the same conditions the call click handler checks.
                if (blocked) {
                    binding.call.setBackgroundResource(R.drawable.im_bg_radius_gray2_8)
                } else {
                    if (!resp.chatUser?.phoneAll.isNullOrEmpty()) {
                        binding.call.setBackgroundResource(R.drawable.im_bg_radius_white_8)
                    } else {
                        binding.call.setBackgroundResource(R.drawable.im_bg_radius_gray2_8)
                    }
                }

                binding.certifyCl.background = resources.getDrawable(
                    if (resp.bpUser?.user?.authStatus == "CERTIFIED")
                        R.drawable.im_bg_radius_stroke_white_4 else R.drawable.im_bg_radius_stroke_gray_4
                )
                binding.certify.setBackgroundResource(
                    if (resp.bpUser?.user?.authStatus == "CERTIFIED")
                        R.mipmap.im_card_certify1 else
                        R.mipmap.im_card_no_certify1
                )
                binding.certifyTv.text = if (resp.bpUser?.user?.authStatus == "CERTIFIED")
                    "已认证" else "未认证"

                // Posts an empty string on "im_event_enter_chat" before opening the chat. It then
                // finishes, so going back from the chat skips this card.
                binding.message.singleClick {
                    if (sendMsgEnabled) {
                        LiveEventBus.get<String>("im_event_enter_chat").post("")
                        ImRoutes.ChatRoute.buildPostcard(
                            resp.chatUser?.imUserId,
                            ChatType.CHAT.name, ""
                        ).navigation()
                        finish()
                    }
                }
                // Keeps chatUser in personInfo before the phone dialog opens, so a later contact
                // save has this user's name.
                binding.call.singleClick {
                    if (!blocked) {
                        if (!resp.chatUser?.phoneAll.isNullOrEmpty()) {
                            personInfo = resp.chatUser
                            resp.chatUser?.phoneAll?.let { phones -> showPhoneDialog(phones) }
                        }
                    }
                }
                // Opens the company of whichever card is checked. Because tenantCards shares these
                // objects, a pick in the tenant dialog changes the target. If none is checked, a
                // null tenantId is passed.
                binding.companyTv.singleClick {
                    val checkedCard = resp.enterpriseBusCardList
                        ?.firstOrNull { vo -> vo.checked.booleanOrFalse() }
                    ContactRoutes.CardCompanyRoute.buildPostcard(checkedCard?.tenantId).navigation()
                }

                binding.shareCl.singleClick {
                    val shareHelper = ShareHelper.create(this)
                    val shareTypes = ShareHelper.defaultShareTypes
                    shareHelper.openSharePanel(shareTypes, ShareBoardClickListener(this, resp))
                }
            }
        }

        // A false result is ignored. On success a toast is shown and the card reloads, which
        // switches the button back to the add label.
        cardInfoViewModel.deleteFriendStatusLiveData.observe(this) {
            if (it) {
                ToastUtils.showShort("已成功解除好友关系")
                cardInfoViewModel.getAppUserInfo(imUserId, imGroupId, userId, tenantId)
            }
        }

        // The pair carries the share channel first and the share id second, which is appended to
        // the card share URL. Only the WeChat chat and timeline channels send anything.
        shareViewModel.result.observe(this) { pair ->
            if (appUser == null) {
                return@observe
            }
            when (pair.first) {
                ShareChannel.WECHAT -> {
                    val shareHelper = ShareHelper.create(this)
                    // The content is the first card's company name, or empty when there are no
                    // cards.
                    val companyName = if (appUser?.enterpriseBusCardList.isNullOrEmpty()) "" else appUser?.enterpriseBusCardList?.get(0)?.name ?: ""
                    shareHelper.shareInfo(
                        ShareChannel.WECHAT,
                        WygShareInfo(
                            title = appUser?.chatUser?.userName,
                            content = companyName,
                            url = "${ApiUrls.cardShareUrl()}&shareId=${pair.second}",
                            imageUrl = appUser?.chatUser?.avatar
                        )
                    )
                }

                ShareChannel.WECHAT_TIMELINE -> {
                    val shareHelper = ShareHelper.create(this)
                    val companyName = if (appUser?.enterpriseBusCardList.isNullOrEmpty()) "" else appUser?.enterpriseBusCardList?.get(0)?.name ?: ""
                    shareHelper.shareInfo(
                        ShareChannel.WECHAT_TIMELINE,
                        WygShareInfo(
                            title = appUser?.chatUser?.userName,
                            content = companyName,
                            url = "${ApiUrls.cardShareUrl()}&shareId=${pair.second}",
                            imageUrl = appUser?.chatUser?.avatar
                        )
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * Builds a circle-post attachment: a deep link carrying the card's imUserId, the avatar as the
     * only image when one exists, the user name, the first company name and a fixed type label.
     */
    fun buildTrendAttachmentFor(app: AppUserResp): TrendAttachment {
        val images = ArrayList<String>()
        if (!app.chatUser?.avatar.isNullOrEmpty()) {
            images.add(app.chatUser?.avatar!!)
        }
        val url = "exampleapp://contact/CardPersonActivity?imUserId=${app.chatUser?.imUserId}"
        val companyName = if (app.enterpriseBusCardList.isNullOrEmpty()) "" else app.enterpriseBusCardList?.get(0)?.name ?: ""
        return TrendAttachment(url, images, app.chatUser?.userName, companyName, "个人名片", app.chatUser?.imUserId)
    }

    /**
     * Fills the company block from one card. A null card gives an empty company name and hides the
     * department, post, phone and email rows.
     */
    private fun showEnterpriseCard(enterpriseBusCard: EnterpriseBusCard?) {
        binding.companyTv.text = enterpriseBusCard?.name ?: ""

        val deptNames = enterpriseBusCard?.deptNames
        binding.departmentCl.setVisibleOrGone(!deptNames.isNullOrEmpty())
        // Joins the names with "、". For example ["A","B","C"] gives "A、B、C", and an empty or null
        // list gives "".
        var deptText = ""
        deptNames?.forEachIndexed { index, name ->
            deptText = if (index == 0) name else "$deptText、$name"
        }
        binding.departmentTv.text = deptText

        val postNames = enterpriseBusCard?.postNames
        binding.postCl.setVisibleOrGone(!postNames.isNullOrEmpty())
        var postText = ""
        postNames?.forEachIndexed { index, name ->
            postText = if (index == 0) name else "$postText、$name"
        }
        binding.postTv.text = postText

        val mobile = enterpriseBusCard?.mobile
        binding.phoneCl.setVisibleOrGone(!mobile.isNullOrEmpty())
        // an 11-digit mobile number is shown with its middle four digits masked
        binding.phone.text =
            if (!mobile.isNullOrEmpty() && mobile.length == 11) {
                // For example "13812345678" becomes "138****5678". Any other length is shown
                // unmasked.
                mobile.substring(0, 3) + "****" + mobile.substring(7, 11)
            } else {
                // A null mobile becomes the text "null" here, but phoneCl is gone in that case.
                mobile.toString()
            }

        val email = enterpriseBusCard?.email
        binding.emailCl.setVisibleOrGone(!email.isNullOrEmpty())
        binding.email.text = email
    }

    /**
     * Renders infoCl into its drawing cache with a software layer and returns that cached bitmap,
     * which may be null. The bitmap belongs to the view's cache.
     */
    fun readShareBitmap(): Bitmap? {
        binding.infoCl.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        binding.infoCl.isDrawingCacheEnabled = true
        binding.infoCl.buildDrawingCache()
        return binding.infoCl.drawingCache
    }

    /**
     * A null bitmap is ignored. Otherwise ImageSaver stores it in the album under "Share".
     */
    fun writeShareBitmap(bmp: Bitmap?) {
        if (bmp != null) {
            ImageSaver.saveToAlbum(this, "Share", bmp)
        }
    }

    /**
     * The dialog works on tenantCards directly. A pick unchecks every card, checks the chosen
     * position and redraws the company block with the picked card.
     */
    private fun showTenantSelectDialog() {
        val dialog = TenantSelectBottomDialog(
            tenantCards,
            "其他",
            object : TenantSelectBottomDialog.TenantSelectCallback {
                override fun onCardSelected(model: EnterpriseBusCard, position: Int) {
                    tenantCards.forEach { it.checked = false }
                    tenantCards[position].checked = true
                    showEnterpriseCard(model)
                }
            })
        // With no cards the dialog is built but never shown.
        if (tenantCards.isNotEmpty()) {
            dialog.show(supportFragmentManager, "tenant")
        }
    }

    /**
     * Confirming dismisses the dialog and sends the unfriend request for the current imUserId. The
     * result comes back through deleteFriendStatusLiveData.
     */
    fun openDeleteFriendDialog() {
        BaseCommonDialog().also {
            it.setFragmentManager(supportFragmentManager)
            it.setTitle("提示")
            it.setContent("确认解除好友关系？")
            it.setNegativeButtonMethod { dialog, _ -> dialog?.dismiss() }
            it.setPositiveButtonMethod { _, _ ->
                it.dismiss()
                cardInfoViewModel.deleteFriend(DeleteFriendReq(imUserId))
            }
            it.show()
        }
    }

    /**
     * Each of the four action objects gets the same phone list and this activity, and
     * PhoneBottomDialog dispatches the taps to them.
     */
    private fun showPhoneDialog(phoneList: List<String>) {
        val dialog = PhoneBottomDialog(
            CopyPhoneAction(phoneList, this),
            PhoneDialogActionCallback(phoneList, this),
            DialPhoneAction(phoneList, this),
            VoiceCallAction(phoneList, this)
        )
        dialog.show(supportFragmentManager, "phone")
    }

    /**
     * operaType is PhoneListChooseCallback's choice: 1 copies the number, 2 saves it to contacts
     * (kept in selectedPhone so the save can also run from onPermissionsGranted), 3 opens the
     * dialer, 4 starts a voice call.
     */
    fun openPhoneListDialog(operaType: Int, phoneList: List<String>) {
        // Inside run, this is the binding, so the callback needs this@CardPersonActivity to reach
        // the activity.
        binding.run {
            val dialog = TextChooseBottomDialog(phoneList, resources.getColor(R.color.im_3369FF), PhoneListChooseCallback(operaType, this@CardPersonActivity))
            dialog.show(supportFragmentManager, "phoneNumber")
        }
    }

    @AfterPermissionGranted(17)
    fun videoCall() {
        if (hasCallPermission()) {
            // The call is created by the signed-in user and invites only this card's user, with
            // their name and avatar. artcToken is passed along.
            val callVO = CallVO(
                null,
                createImUserId = WygUserManager.getInstance().imUserId,
                inviteImUserIds = arrayListOf(appUser?.chatUser?.imUserId.toString()),
                inviteName = appUser?.chatUser?.userName,
                invitorAvatar = appUser?.chatUser?.avatar
            )
            ImRoutes.VideoCallRoute.buildPostcard(callVO, CallType.DEFAULT.name, artcToken).navigation()
        } else {
            // The explanation dialog comes first. The system request runs only if the user
            // confirms.
            BasePermissionDialogManager.showCameraPermissionDialog(this) { confirmed ->
                if (confirmed) {
                    EasyPermissions.requestPermissions(
                        this,
                        getString(R.string.permission_camera_and_album),
                        17,
                        *callPermissions
                    )
                }
            }
        }
    }

    /**
     * Saves the number last picked in showPhoneListDialog, under personInfo's userName or an empty
     * name. The call permissions' grant (code 17) saves nothing: it only reruns videoCall.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        if (requestCode == 17) {
            return
        }
        ContactSaver.save(contentResolver, selectedPhone, personInfo?.userName ?: "")
    }

    /**
     * Acts only when a permission was permanently denied. It then offers to open this app's system
     * settings page. An ordinary denial does nothing.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            BasePermissionDialogManager.showPermissionDeniedDialog(this, perms) { confirmed ->
                if (confirmed) {
                    // This action string is the platform's app details settings action, and the
                    // package URI points it at this app.
                    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    intent.data = Uri.fromParts("package", packageName, null)
                    startActivity(intent)
                }
            }
        }
    }

    override fun onRationaleAccepted(requestCode: Int) {}

    override fun onRationaleDenied(requestCode: Int) {}

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and reruns methods annotated with the matching code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * These accessors let the share, phone and click listener classes read the activity's state.
     */
    fun readAppUser() = appUser

    fun readImViewModel() = imViewModel

    fun readShareViewModel() = shareViewModel

    fun readPersonInfo() = personInfo

    fun readIsFriend() = friend

    fun readHasContactPermission() = hasContactPermission()

    /**
     * Stores the phone number that a later contact save in onPermissionsGranted will write.
     */
    fun writeContactDisplayName(phone: String) {
        selectedPhone = phone
    }

    /**
     * True only when every entry of contactPermissions is granted.
     */
    private fun hasContactPermission(): Boolean {
        return EasyPermissions.hasPermissions(this, *contactPermissions)
    }

    /**
     * True only when all four call permissions are granted. Otherwise videoCall requests them.
     */
    private fun hasCallPermission(): Boolean {
        return EasyPermissions.hasPermissions(this, *callPermissions)
    }

    companion object {
        /**
         * The only permission hasContactPermission checks.
         */
        val contactPermissions = arrayOf("android.permission.WRITE_CONTACTS")
    }
}
