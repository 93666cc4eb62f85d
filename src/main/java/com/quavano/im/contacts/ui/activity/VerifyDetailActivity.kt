/*
 * Shows one verification request, which is a friend request or one of three group request kinds,
 * and lets the current user agree to or refuse it. ARouter injection in onPrepareData sets
 * requestId, initView binds the layout and registers two observers, and refresh asks the view
 * model for the detail of that id. Each detail that arrives redraws the names, avatars, click
 * targets, tag and status label. What it draws depends on the type code and on whether the current
 * IM user is the applicant, the inviter or neither, and the request is then marked read.
 * Confirming the dialog sends the decision, and a true approved value reloads the detail, so the
 * page redraws with the new status.
 */
package com.quavano.im.contacts.ui.activity

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.contacts.base.BaseCommonDialog
import com.quavano.im.contacts.request.VerifyDetailViewModel
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.databinding.ImActivityVerifyDetailBinding
import com.quavano.model.contact.entity.enum_.ChannelType
import com.quavano.model.contact.entity.enum_.InfoType
import com.quavano.model.im.resp.ChatType
import com.quavano.module.manager.WygUserManager
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import com.alibaba.android.arouter.launcher.ARouter
import app.routes.ContactRoutes
import app.routes.ImRoutes
import com.quavano.view.kotlinextension.click

/**
 * Callers on this path pass requestId as a string extra and, optionally, title as an int extra,
 * which is how the injector reads them.
 */
@Route(path = "/contact/VerifyDetailActivity")
class VerifyDetailActivity : ImBaseActivity() {
    /**
     * This is the key for every view-model call here: detail load, read marking and approval. If
     * injection finds no extra, those calls send the empty default.
     */
    @Autowired(name = "requestId")
    @JvmField
    var requestId = ""

    /**
     * This value is read with getIntExtra, so a caller must pass a resource id rather than text.
     * Without the extra, it keeps the friend-request string id.
     */
    @Autowired(name = "title")
    @JvmField
    var title = R.string.im_friend_request

    /**
     * This is assigned in initView before observeData registers the observers, so the observer
     * callbacks can use it without an initialization check.
     */
    lateinit var binding: ImActivityVerifyDetailBinding

    /**
     * This flag decides agree/refuse visibility for type codes other than 1 and is recomputed on
     * each detail emission. The type 1 branch never reads it.
     */
    var showActions: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.im_activity_verify_detail
    }

    /**
     * It is scoped to this activity, so the detail and approved LiveData outlive configuration
     * changes and the observers below are tied to this activity's lifecycle.
     */
    private val viewModel: VerifyDetailViewModel by viewModels()

    /**
     * The root view is already inflated from getLayoutId and is only bound here. No data is
     * requested in this method; loading goes through refresh.
     */
    override fun initView(rootView: View) {
        binding = ImActivityVerifyDetailBinding.bind(rootView)
        observeData()
    }

    fun observeData() {
        // A null detail returns early and leaves whatever the screen last showed.
        viewModel.detail.observe(this) { resp ->
            if (resp == null) {
                return@observe
            }
            // This holds the current user's IM id. It is compared with applyId and inviterId to
            // decide which party is viewing, and that party decides both the layout and the
            // buttons.
            val state = WygUserManager.getInstance().imUserId
            // Both handlers are reattached on every emission and only open the confirmation
            // dialog. Whether the buttons can be seen is decided after the type switch.
            binding.imVerifyDetailAgreeTv.click {
                showOperaDialog(true)
            }
            binding.imVerifyDetailRefuseTv.click {
                showOperaDialog(false)
            }
            // Codes other than 1 to 4 skip this block, leaving names, avatar, tag and read marking
            // untouched. The content and the status section below still run, and there showActions
            // is false, so for a code such as 5 both buttons are hidden and the label follows the
            // status.
            when (resp.type) {
                // friend request
                1 -> {
                    // If the viewer sent the friend request, the other side is the receiver, so
                    // the receiver's name and avatar are shown and the arrow opens the receiver's
                    // card. Otherwise the applicant is shown along with the channel they came
                    // through.
                    if (state == resp.applyId) {
                        binding.imVerifyDetailNameTv.text = resp.receiverName
                        IMAvatarUtils.setAvatar(binding.imVerifyDetailLogo, resp.receiverName, resp.receiverAvatar)
                        binding.imVerifyDetailRightIv.click {
                            // Every person-card link on this page passes the CHECK and
                            // ADDRESS_BOOK names, and only the target id changes.
                            ContactRoutes.CardPersonRoute.buildPostcard(
                                InfoType.CHECK.name,
                                resp.receiverId,
                                null,
                                channel = ChannelType.ADDRESS_BOOK.name
                            ).navigation()
                        }
                    } else {
                        binding.imVerifyDetailNameTv.text = resp.applyName
                        IMAvatarUtils.setAvatar(binding.imVerifyDetailLogo, resp.applyName, resp.applyAvatar)
                        binding.imVerifyDetailRightIv.click {
                            ContactRoutes.CardPersonRoute.buildPostcard(
                                InfoType.CHECK.name,
                                resp.applyId,
                                null,
                                channel = ChannelType.ADDRESS_BOOK.name
                            ).navigation()
                        }
                        // The tip text is built even when channel is null or empty. In that case
                        // the layout that holds it is hidden instead.
                        binding.imVerifyDetailInviteTip.text = "对方通过${resp.channel}添加"
                        binding.imVerifyDetailChannelLayout.visibility =
                            if (resp.channel.isNullOrEmpty()) GONE else VISIBLE
                        binding.imVerifyDetailResourceLine.setGone()
                    }
                    // The tag is styled blue for friend requests. The group types use green for
                    // type 2 and yellow for types 3 and 4.
                    binding.imVerifyDetailStatusBtn.background =
                        this.resources.getDrawable(R.drawable.im_bg_radius_stroke_light_blue_4)
                    binding.imVerifyDetailStatusBtn.setTextColor(this.resources.getColor(R.color.im_2A59F2))
                    binding.imVerifyDetailStatusBtn.text = "好友申请"
                    // This runs on each emission of types 1 to 4, so a reload after an approval
                    // marks the request read again.
                    viewModel.requestRead(requestId, ArrayList())
                }

                // request to join a group
                2 -> {
                    // For every group type the header shows the receiver fields, whichever party
                    // the viewer is.
                    binding.imVerifyDetailNameTv.text = resp.receiverName
                    IMAvatarUtils.setAvatar(binding.imVerifyDetailLogo, resp.receiverName, resp.receiverAvatar)
                    binding.imVerifyDetailRightIv.click {
                        // Without group membership info the tap only shows a toast. With it, the
                        // tap opens the group chat when isExist passed through booleanOrFalse is
                        // true, and the group intro page otherwise.
                        if (resp.groupMemberInnerExistResp == null) {
                            ToastUtils.showShort("群聊不存在！")
                        } else {
                            if (resp.groupMemberInnerExistResp?.isExist.booleanOrFalse()) {
                                ImRoutes.ChatRoute.buildPostcard(
                                    resp.groupMemberInnerExistResp?.imGroupId,
                                    ChatType.GROUP.name,
                                    null
                                ).navigation()
                            } else {
                                ContactRoutes.GroupIntroRoute.buildPostcard(resp.groupMemberInnerExistResp?.imGroupId).navigation()
                            }
                        }
                    }
                    // Only viewers other than the applicant see the applicant row and the channel
                    // tip. The applicant has the row hidden.
                    if (state != resp.applyId) {
                        binding.imVerifyDetailInviteTip.text = "对方通过${resp.channel}添加"
                        binding.imVerifyDetailChannelLayout.visibility =
                            if (resp.channel.isNullOrEmpty()) GONE else VISIBLE
                        binding.imVerifyDetailApplyCl.setVisible()
                        binding.imVerifyDetailApplyName.text = resp.applyName
                    } else {
                        binding.imVerifyDetailApplyCl.setGone()
                    }
                    binding.imVerifyDetailStatusBtn.background =
                        this.resources.getDrawable(R.drawable.im_bg_radius_stroke_light_green_4)
                    binding.imVerifyDetailStatusBtn.setTextColor(this.resources.getColor(R.color.im_4098FF))
                    binding.imVerifyDetailStatusBtn.text = "申请入群"
                    // This click target is attached even when the row above was hidden, so it has
                    // an effect only for non-applicant viewers.
                    binding.imVerifyDetailApplyCl.click {
                        ContactRoutes.CardPersonRoute.buildPostcard(
                            InfoType.CHECK.name,
                            resp.applyId,
                            null,
                            channel = ChannelType.ADDRESS_BOOK.name
                        ).navigation()
                    }
                    viewModel.requestRead(requestId, ArrayList())
                }

                // group invitation
                3 -> {
                    binding.imVerifyDetailNameTv.text = resp.receiverName
                    IMAvatarUtils.setAvatar(binding.imVerifyDetailLogo, resp.receiverName, resp.receiverAvatar)
                    binding.imVerifyDetailRightIv.click {
                        if (resp.groupMemberInnerExistResp == null) {
                            ToastUtils.showShort("群聊不存在！")
                        } else {
                            if (resp.groupMemberInnerExistResp?.isExist.booleanOrFalse()) {
                                ImRoutes.ChatRoute.buildPostcard(
                                    resp.groupMemberInnerExistResp?.imGroupId,
                                    ChatType.GROUP.name,
                                    null
                                ).navigation()
                            } else {
                                ContactRoutes.GroupIntroRoute.buildPostcard(resp.groupMemberInnerExistResp?.imGroupId).navigation()
                            }
                        }
                    }
                    // Type 3 has three roles. The inviter sees who was invited, the applicant sees
                    // who invited them along with the channel, and anyone else sees both rows. The
                    // inviter is checked first, so if applyId and inviterId are both the viewer's
                    // id, the invited row is shown.
                    if (state == resp.inviterId) {
                        binding.imVerifyDetailByInviteCl.setVisible()
                        binding.imVerifyDetailByInviteName.text = resp.applyName
                        binding.imVerifyDetailByInviteCl.click {
                            ContactRoutes.CardPersonRoute.buildPostcard(
                                InfoType.CHECK.name,
                                resp.applyId,
                                null,
                                channel = ChannelType.ADDRESS_BOOK.name
                            ).navigation()
                        }
                    } else if (state == resp.applyId) {
                        binding.imVerifyDetailInviteTip.text = "对方通过${resp.channel}添加"
                        binding.imVerifyDetailChannelLayout.visibility =
                            if (resp.channel.isNullOrEmpty()) GONE else VISIBLE
                        binding.imVerifyDetailInviteCl.setVisible()
                        binding.imVerifyDetailInviterName.text = resp.inviterName
                        binding.imVerifyDetailInviteLine.setGone()
                        binding.imVerifyDetailInviteCl.click {
                            ContactRoutes.CardPersonRoute.buildPostcard(
                                InfoType.CHECK.name,
                                resp.inviterId,
                                null,
                                channel = ChannelType.ADDRESS_BOOK.name
                            ).navigation()
                        }
                    } else {
                        binding.imVerifyDetailInviteTip.text = "对方通过${resp.channel}添加"
                        binding.imVerifyDetailChannelLayout.visibility =
                            if (resp.channel.isNullOrEmpty()) GONE else VISIBLE
                        binding.imVerifyDetailInviteCl.setVisible()
                        binding.imVerifyDetailInviterName.text = resp.inviterName
                        binding.imVerifyDetailByInviteCl.setVisible()
                        binding.imVerifyDetailByInviteName.text = resp.applyName
                        binding.imVerifyDetailInviteCl.click {
                            ContactRoutes.CardPersonRoute.buildPostcard(
                                InfoType.CHECK.name,
                                resp.inviterId,
                                null,
                                channel = ChannelType.ADDRESS_BOOK.name
                            ).navigation()
                        }
                        binding.imVerifyDetailByInviteCl.click {
                            ContactRoutes.CardPersonRoute.buildPostcard(
                                InfoType.CHECK.name,
                                resp.applyId,
                                null,
                                channel = ChannelType.ADDRESS_BOOK.name
                            ).navigation()
                        }
                    }
                    // Types 3 and 4 share the same yellow tag and text.
                    binding.imVerifyDetailStatusBtn.background =
                        this.resources.getDrawable(R.drawable.im_bg_radius_stroke_light_yellow_4)
                    binding.imVerifyDetailStatusBtn.setTextColor(this.resources.getColor(R.color.im_FF9F47))
                    binding.imVerifyDetailStatusBtn.text = "邀请入群"
                    viewModel.requestRead(requestId, ArrayList())
                }

                // group invitation
                4 -> {
                    binding.imVerifyDetailNameTv.text = resp.receiverName
                    IMAvatarUtils.setAvatar(binding.imVerifyDetailLogo, resp.receiverName, resp.receiverAvatar)
                    binding.imVerifyDetailRightIv.click {
                        if (resp.groupMemberInnerExistResp == null) {
                            ToastUtils.showShort("群聊不存在！")
                        } else {
                            if (resp.groupMemberInnerExistResp?.isExist.booleanOrFalse()) {
                                ImRoutes.ChatRoute.buildPostcard(
                                    resp.groupMemberInnerExistResp?.imGroupId,
                                    ChatType.GROUP.name,
                                    null
                                ).navigation()
                            } else {
                                ContactRoutes.GroupIntroRoute.buildPostcard(resp.groupMemberInnerExistResp?.imGroupId).navigation()
                            }
                        }
                    }
                    // This has the same three roles as type 3, but the applicant is checked first.
                    // For a viewer whose id equals both applyId and inviterId, type 4 shows the
                    // inviter row, while type 3 shows the invited row.
                    if (state == resp.applyId) {
                        binding.imVerifyDetailInviteTip.text = "对方通过${resp.channel}添加"
                        binding.imVerifyDetailChannelLayout.visibility =
                            if (resp.channel.isNullOrEmpty()) GONE else VISIBLE
                        binding.imVerifyDetailInviteCl.setVisible()
                        binding.imVerifyDetailInviterName.text = resp.inviterName
                        binding.imVerifyDetailInviteLine.setGone()
                        binding.imVerifyDetailInviteCl.click {
                            ContactRoutes.CardPersonRoute.buildPostcard(
                                InfoType.CHECK.name,
                                resp.inviterId,
                                null,
                                channel = ChannelType.ADDRESS_BOOK.name
                            ).navigation()
                        }
                    } else if (state == resp.inviterId) {
                        binding.imVerifyDetailByInviteCl.setVisible()
                        binding.imVerifyDetailByInviteName.text = resp.applyName
                        binding.imVerifyDetailByInviteCl.click {
                            ContactRoutes.CardPersonRoute.buildPostcard(
                                InfoType.CHECK.name,
                                resp.applyId,
                                null,
                                channel = ChannelType.ADDRESS_BOOK.name
                            ).navigation()
                        }
                    } else {
                        binding.imVerifyDetailInviteTip.text = "对方通过${resp.channel}添加"
                        binding.imVerifyDetailChannelLayout.visibility =
                            if (resp.channel.isNullOrEmpty()) GONE else VISIBLE
                        binding.imVerifyDetailInviteCl.setVisible()
                        binding.imVerifyDetailInviterName.text = resp.inviterName
                        binding.imVerifyDetailByInviteCl.setVisible()
                        binding.imVerifyDetailByInviteName.text = resp.applyName
                        binding.imVerifyDetailInviteCl.click {
                            ContactRoutes.CardPersonRoute.buildPostcard(
                                InfoType.CHECK.name,
                                resp.inviterId,
                                null,
                                channel = ChannelType.ADDRESS_BOOK.name
                            ).navigation()
                        }
                        binding.imVerifyDetailByInviteCl.click {
                            ContactRoutes.CardPersonRoute.buildPostcard(
                                InfoType.CHECK.name,
                                resp.applyId,
                                null,
                                channel = ChannelType.ADDRESS_BOOK.name
                            ).navigation()
                        }
                    }
                    binding.imVerifyDetailStatusBtn.background =
                        this.resources.getDrawable(R.drawable.im_bg_radius_stroke_light_yellow_4)
                    binding.imVerifyDetailStatusBtn.setTextColor(this.resources.getColor(R.color.im_FF9F47))
                    binding.imVerifyDetailStatusBtn.text = "邀请入群"
                    viewModel.requestRead(requestId, ArrayList())
                }
            }
            // The content is set for every type code. The condition below groups as (type 2 and
            // not applicant) or (type 3 and neither applicant nor inviter) or (type 4 and
            // applicant), and then requires status 0. For example, a pending type 4 gives buttons
            // only to the applicant, while a pending type 2 gives them to everyone except the
            // applicant.
            binding.imVerifyDetailContent.text = resp.content
            // status 0 is pending; only the side that has to decide gets the buttons
            showActions =
                (resp.type == 2 && state != resp.applyId || resp.type == 3 && (state != resp.applyId && state != resp.inviterId) || resp.type == 4 && state == resp.applyId
                        ) && (resp.status == 0)

            // Type 1 uses its own rules. The receiver gets both buttons while status is 0, and the
            // applicant gets a waiting label instead. Statuses 1, 2 and 3 show their labels.
            if (resp.type == 1) {
                // Unlike the group branch, this branch never hides the status label. Each of
                // status 3, status 1, status 2 and status 0 (for the applicant) sets its own text
                // and makes the label visible.
                if (resp.status == 3) {
                    binding.imVerifyDetailStatusTv.apply {
                        text = "已失效"
                        visibility = VISIBLE
                    }
                }
                // For example, a receiver opening a pending request sees agree and refuse and gets
                // no label from this block. At any status other than 0, both buttons are hidden.
                if (resp.status == 0) {
                    binding.imVerifyDetailAgreeTv.apply {
                        visibility =
                            if (state == resp.applyId) GONE else VISIBLE
                    }
                    binding.imVerifyDetailRefuseTv.apply {
                        visibility =
                            if (state == resp.applyId) GONE else VISIBLE
                    }
                } else {
                    binding.imVerifyDetailAgreeTv.visibility = GONE
                    binding.imVerifyDetailRefuseTv.visibility = GONE
                }

                if (resp.status == 1) {
                    binding.imVerifyDetailStatusTv.apply {
                        text = "已同意"
                        visibility = VISIBLE
                    }
                }

                if (resp.status == 2) {
                    binding.imVerifyDetailStatusTv.apply {
                        text = "已拒绝"
                        visibility = VISIBLE
                    }
                }

                // This waiting label is the only case where the applicant sees a label for status
                // 0, and it matches the buttons that were hidden above.
                if (resp.status == 0 && state == resp.applyId) {
                    binding.imVerifyDetailStatusTv.apply {
                        text = "等待验证"
                        visibility = VISIBLE
                    }
                }
            } else {
                // The label is hidden first, so any status outside 0 to 3 ends with no label
                // shown.
                if (showActions) {
                    binding.imVerifyDetailAgreeTv.visibility = VISIBLE
                    binding.imVerifyDetailRefuseTv.visibility = VISIBLE
                } else {
                    binding.imVerifyDetailAgreeTv.visibility = GONE
                    binding.imVerifyDetailRefuseTv.visibility = GONE
                }
                binding.imVerifyDetailStatusTv.visibility = GONE
                when (resp.status) {
                    0 -> {
                        // A viewer who can act at status 0 sees only the buttons. Other viewers
                        // get a waiting label instead, and for type 3 that label says it waits on
                        // the reviewer.
                        if (!showActions) {
                            binding.imVerifyDetailStatusTv.apply {
                                text = if (resp.type == 3) "待审核人验证" else "等待验证"
                                visibility = VISIBLE
                            }
                        }
                    }

                    3 -> {
                        binding.imVerifyDetailStatusTv.apply {
                            text = "已失效"
                            visibility = VISIBLE
                        }
                    }

                    1 -> {
                        binding.imVerifyDetailStatusTv.apply {
                            text = "已同意"
                            visibility = VISIBLE
                        }
                    }

                    2 -> {
                        binding.imVerifyDetailStatusTv.apply {
                            // A refusal of type 3 is credited to the reviewer. Other type codes
                            // use the plain refused text.
                            text = if (resp.type == 3) {
                                "审核人拒绝"
                            } else {
                                "已拒绝"
                            }
                            visibility = VISIBLE
                        }
                    }
                }
            }
        }
        // Only a true value reloads the detail, and the reload passes through the detail observer
        // above, which redraws everything and calls requestRead again. A false value leaves the
        // screen as it was.
        viewModel.approved.observe(this) {
            if (it) {
                viewModel.getVerifyDetail(requestId)
            }
        }
    }

    override fun onPrepareData() {
        // requestId has to be injected before refresh or an approval reads it. Otherwise those
        // calls send the empty default.
        super.onPrepareData()
        // fills the @Autowired fields
        ARouter.getInstance().inject(this)
    }

    override fun initStatusBar() {
        super.initStatusBar()
        // This runs after the base status bar setup.
        setupImmersiveBar()
    }

    /**
     * Besides returning true, this method configures the toolbar as a side effect: the back arrow
     * finishes the activity and the title is the verify-detail string.
     */
    override fun hasToolbar(): Boolean {
        setLeftIcon(R.mipmap.im_toolbar_left_arrow) {
            finish()
        }
        setToolbarTitle(R.string.im_verify_detail)
        return true
    }

    /**
     * isAgree picks the confirm wording and is passed unchanged to verifyApprove. Tapping outside
     * or pressing the negative button only dismisses the dialog and sends nothing.
     */
    private fun showOperaDialog(isAgree: Boolean) {
        BaseCommonDialog()
            .apply {
                setFragmentManager(supportFragmentManager)
                setTitle("提示")
                setContent(if (isAgree) "确认通过？" else "确认拒绝？")
                setCanceledOnTouchOutside(true)
                setDismissMethod {
                }
                setNegativeButtonMethod { dialog, _ ->
                    dialog?.dismiss()
                }
                // The decision is sent with requestId and the dialog closes at once without
                // waiting for the result, which comes back through the approved observer.
                setPositiveButtonMethod { _, v ->
                    viewModel.verifyApprove(isAgree, requestId)
                    dismiss()
                }
            }
            .show()
    }

    /**
     * The detail is reloaded for the injected requestId, and the result is drawn by the detail
     * observer registered in observeData.
     */
    override fun refresh() {
        viewModel.getVerifyDetail(requestId)
    }
}
