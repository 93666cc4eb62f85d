/*
 * Shows a paged list of verification messages (friend requests, group join applications and group
 * invitations), grouped under labels, and lets the user accept or reject pending ones.
 * Pull-to-refresh, onResume and each approve result reset `page` to 1 and call
 * `loadVerifyMessages`. Load-more requests the current `page`. The observer in observeViewModel
 * merges each returned page into `messages`, regroups the whole list with MessageGrouper and binds
 * it to the outer list. Each section binds its own inner list, where every row picks either a
 * status text or agree/refuse buttons. The buttons open a confirm dialog that calls
 * `approveFriendRequest`, and its result reloads the list from page 1.
 */
package com.quavano.im.contacts.ui.activity

import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.contacts.base.BaseCommonDialog
import com.quavano.im.contacts.request.VerifyMessageViewModel
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.databinding.ImActivityVerifyMessageBinding
import com.quavano.im.databinding.ImItemVerifyMessageListBinding
import com.quavano.im.databinding.ImItemVerifyMessageParentBinding
import com.quavano.model.contact.entity.resp.VerifyMessageResp
import com.quavano.module.manager.WygUserManager
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.intOrZero
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import com.quavano.view.kotlinextension.setVisibleOrGone
import app.chat.format.MessageGrouper
import app.routes.ContactRoutes
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 验证消息类型
 *
 * 1-好友申请, 2-申请入群, 3-邀请入群, 4-邀请入群
 *
 * 验证消息列表
 */
@Route(path = "/contact/VerifyMessageActivity")
class VerifyMessageActivity : ImBaseActivity() {

    /**
     * Assigned in initView by binding the already inflated root view; any access before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ImActivityVerifyMessageBinding

    /**
     * Single source of both the paged message results and the approve results observed in
     * observeViewModel.
     */
    private val viewModel: VerifyMessageViewModel by viewModels()

    /**
     * 消息类型
     */
    private var verifyType: Int = 0

    /**
     * 消息列表
     */
    private var messages: MutableList<VerifyMessageResp>? = mutableListOf()

    /**
     * 当前页码
     */
    private var page = 1

    /**
     * This layout is inflated by the base class and handed to initView as rootView.
     */
    override fun getLayoutId(): Int = R.layout.im_activity_verify_message

    override fun release2() {
        super.release2()
        ARouter.getInstance().inject(this)
    }

    /**
     * Starts from an empty list so the observer can always clear or append to it.
     */
    override fun initData() {
        messages = mutableListOf()
    }

    /**
     * Listeners and the observer are registered here, once per activity; data loading itself
     * starts in onResume.
     */
    override fun initView(rootView: View) {
        binding = ImActivityVerifyMessageBinding.bind(rootView)

        binding.imVerifyMessageAdd.setOnClickListener {
            ContactRoutes.MobileFriendRoute.buildPostcard()
                .navigation()
        }

        initVerifyView()
        observeViewModel()
    }

    // 消息状态 0-待验证 1-已同意 2-已拒绝 3-已失效
    private fun initVerifyView() {
        // 配置下拉刷新和上拉加载
        binding.imVerifyMessagePrl.onRefresh {
            // Refresh always restarts from page 1 and drops the cached items, so the observer
            // takes its first-page branch and replaces the list.
            page = 1
            messages?.clear()
            viewModel.loadVerifyMessages(verifyType, page)
        }.onLoadMore {
            // No increment here: the observer has already advanced `page` past the last page it
            // received, so this asks for the next unseen page.
            viewModel.loadVerifyMessages(verifyType, page)
        }.setEnableOverScrollDrag(false)

        binding.imVerifyMessageList.linear()
            .setup {
                // The outer list only renders models of exactly this Pair type, label first and
                // that label's messages second, which is the shape the observer binds from
                // MessageGrouper.
                addType<Pair<String, ArrayList<VerifyMessageResp>>>(R.layout.im_item_verify_message_parent)
                onBind {
                    val binding = getBinding<ImItemVerifyMessageParentBinding>()
                    val data = getModel<Pair<String, ArrayList<VerifyMessageResp>>>()

                    binding.imItemVerifyMessageLabel.setText(data.first)

                    // Each section hosts its own nested list; it is set up on every bind and then
                    // given the section's items below.
                    binding.imItemVerifyMessageRv.linear()
                        .setup {
                            addType<VerifyMessageResp>(R.layout.im_item_verify_message_list)
                            onBind {
                                val item = getModel<VerifyMessageResp>()
                                val binding = getBinding<ImItemVerifyMessageListBinding>()
                                // Rows are recycled, so all three status views are hidden first;
                                // otherwise buttons or text from a previously bound item would
                                // remain visible.
                                binding.itemVerifyMessageAgreeBt.setGone()
                                binding.itemVerifyMessageRefuseBt.setGone()
                                binding.itemVerifyMessageAgreeTv.setGone()

                                // 未读标签
                                val newTag = item.unreadResp?.isRead?.booleanOrFalse()?.not() == true
                                binding.itemVerifyMessageNew.setVisibleOrGone(newTag)
                                // 是否显示状态文字：非待验证，或无需自己处理（按类型判断接收人、申请人、邀请人是否为自己）时显示
                                val uid = WygUserManager.instanceLazy.imUserId
                                // isShow is false only when a pending item is one the current user
                                // must act on: type 1 where the user is the receiver, type 2 where
                                // the user is not the applicant, type 3 where the user is neither
                                // applicant nor inviter, or type 4 where the user is the
                                // applicant. Example: type 2, status 0, user A, applyId B gives
                                // false, so the buttons appear. It is only read in the status 0
                                // branch.
                                val isShow: Boolean =
                                    item.status != 0 ||
                                            !((item.type == 1 && uid == item.receiverId)
                                                    || (item.type == 2 && uid != item.applyId)
                                                    || (item.type == 3 && uid != item.applyId && uid != item.inviterId)
                                                    || (item.type == 4 && uid == item.applyId))

                                // A status outside 0..3 matches no branch and leaves the status
                                // text and both buttons hidden.
                                when (item.status) {
                                    // 0-待验证
                                    0 -> {
                                        if (isShow) {
                                            binding.itemVerifyMessageAgreeTv.setVisible()
                                            // Type 3 waits on a reviewer, hence the different
                                            // wording.
                                            binding.itemVerifyMessageAgreeTv.text =
                                                if (item.type != 3) "等待验证" else "待审核人验证"
                                        } else {
                                            // 显示拒绝和同意按钮
                                            binding.itemVerifyMessageRefuseBt.setVisible()
                                            binding.itemVerifyMessageAgreeBt.setVisible()
                                        }
                                    }
                                    // 1-已同意
                                    1 -> {
                                        binding.itemVerifyMessageAgreeTv.text = "已同意"
                                        binding.itemVerifyMessageAgreeTv.setVisible()
                                    }
                                    // 2-已拒绝
                                    2 -> {
                                        // Type 3 refusals come from the reviewer, so they are
                                        // labelled differently.
                                        binding.itemVerifyMessageAgreeTv.text = if (item.type != 3) "已拒绝" else "审核人拒绝"
                                        binding.itemVerifyMessageAgreeTv.setVisible()
                                    }
                                    // 3-已失效
                                    3 -> {
                                        binding.itemVerifyMessageAgreeTv.setText("已失效")
                                        binding.itemVerifyMessageAgreeTv.setVisible()
                                    }
                                }

                                binding.itemVerifyMessageCompany.setText(item.content)

                                when (item.type) {
                                    1 -> {
                                        binding.itemVerifyMessageType.setBackgroundResource(R.drawable.im_bg_radius_stroke_light_blue_4)
                                        binding.itemVerifyMessageType.setTextColor(
                                            context.resources.getColor(
                                                R.color.im_2A59F2
                                            )
                                        )
                                        binding.itemVerifyMessageType.setText("好友申请")
                                        // For a friend request the row shows the other party: the
                                        // receiver when the current user applied, otherwise the
                                        // applicant.
                                        if (item.applyId == uid) {
                                            binding.itemVerifyMessageName.setText(item.receiverName)
                                            IMAvatarUtils.setAvatar(
                                                binding.itemVerifyMessageLogo,
                                                item.receiverName,
                                                item.receiverAvatarUrl
                                            )
                                        } else {
                                            binding.itemVerifyMessageName.setText(item.applyName)
                                            IMAvatarUtils.setAvatar(
                                                binding.itemVerifyMessageLogo,
                                                item.applyName,
                                                item.applyAvatarUrl
                                            )
                                        }
                                    }

                                    2 -> {
                                        binding.itemVerifyMessageType.setBackgroundResource(R.drawable.im_bg_radius_stroke_light_green_4)
                                        binding.itemVerifyMessageType.setTextColor(
                                            context.resources.getColor(
                                                R.color.im_4098FF
                                            )
                                        )
                                        binding.itemVerifyMessageType.setText("申请入群")
                                        // Group types always show the receiver's name and avatar,
                                        // whoever the current user is.
                                        binding.itemVerifyMessageName.setText(item.receiverName)
                                        IMAvatarUtils.setAvatar(
                                            binding.itemVerifyMessageLogo,
                                            item.receiverName,
                                            item.receiverAvatarUrl
                                        )
                                    }

                                    3 -> {
                                        binding.itemVerifyMessageType.setBackgroundResource(R.drawable.im_bg_radius_stroke_light_yellow_4)
                                        binding.itemVerifyMessageType.setTextColor(
                                            context.resources.getColor(
                                                R.color.im_FF9F47
                                            )
                                        )
                                        binding.itemVerifyMessageType.setText("邀请入群")
                                        binding.itemVerifyMessageName.setText(item.receiverName)
                                        IMAvatarUtils.setAvatar(
                                            binding.itemVerifyMessageLogo,
                                            item.receiverName,
                                            item.receiverAvatarUrl
                                        )
                                    }

                                    4 -> {
                                        binding.itemVerifyMessageType.setBackgroundResource(R.drawable.im_bg_radius_stroke_light_yellow_4)
                                        binding.itemVerifyMessageType.setTextColor(
                                            context.resources.getColor(
                                                R.color.im_FF9F47
                                            )
                                        )
                                        binding.itemVerifyMessageType.setText("邀请入群")
                                        // Type 4 uses the same styling, label and receiver display
                                        // as type 3.
                                        binding.itemVerifyMessageName.setText(item.receiverName)
                                        IMAvatarUtils.setAvatar(
                                            binding.itemVerifyMessageLogo,
                                            item.receiverName,
                                            item.receiverAvatarUrl
                                        )
                                    }
                                }
                            }
                            onClick(R.id.root) {
                                val item = getModel<VerifyMessageResp>()
                                // Opens the detail screen for this request, titled as a friend
                                // request for type 1 and as a group application for every other
                                // type.
                                ContactRoutes.VerifyDetailRoute.buildPostcard(item.requestId, if (item.type != 1) R.string.im_apply_group else R.string.im_friend_request)
                                    .navigation()
                            }
                            // 同意
                            onClick(R.id.item_verify_message_agree_bt) {
                                val item = getModel<VerifyMessageResp>()
                                // Items without a requestId cannot be approved, so no dialog
                                // opens.
                                item.requestId?.let { requestId ->
                                    showOperaDialog(true, requestId)
                                }
                            }
                            // 拒绝
                            onClick(R.id.item_verify_message_refuse_bt) {
                                val item = getModel<VerifyMessageResp>()
                                item.requestId?.let { requestId ->
                                    showOperaDialog(false, requestId)
                                }
                            }
                        }
                    // Feeds the section's messages to the nested list set up above.
                    binding.imItemVerifyMessageRv.models = data.second
                }
            }
    }

    // 同意/拒绝
    private fun showOperaDialog(agree: Boolean, requestId: String) {
        BaseCommonDialog()
        // A fresh dialog is built for each tap; it must be given the fragment manager before show
        // is called.
        val dialog = BaseCommonDialog()
        dialog.setFragmentManager(supportFragmentManager)
        dialog.setTitle("提示")
        dialog.setContent(if (agree) "确认通过？" else "确认拒绝？")
        dialog.setCanceledOnTouchOutside(true)
        // Dismissing by touching outside or cancelling triggers no action.
        dialog.setDismissMethod {
        }
        dialog.setNegativeButtonMethod { dialog, which ->
            dialog?.dismiss()
        }
        // The request is sent only after the user confirms; the outcome arrives through
        // approveResult.
        dialog.setPositiveButtonMethod { _, _ ->
            dialog.dismiss()
            viewModel.approveFriendRequest(agree, requestId)
        }
        dialog.show()
    }

    private fun observeViewModel() {
        // A null emission means the load failed and goes to the run block; a non-null one is a
        // page of records with its page number.
        viewModel.messageList.observe(this) { addMessages ->
            addMessages?.also {
                // Trusts the page number reported by the response, so isFirstPage below reflects
                // the page actually returned, not the one requested.
                page = addMessages.current
                // An empty first page shows an empty list; `page` is not incremented here, so the
                // next request is page 1 again.
                if (it.records.isEmpty() && isFirstPage()) {
                    // 第一页，没有数据
                    binding.imVerifyMessagePrl.finishRefresh()
                    messages?.clear()
                    binding.imVerifyMessageList.models = messages
                } else {
                    if (isFirstPage()) {
                        messages?.clear()
                        // The first page replaces the cached list with the returned records, so
                        // later pages are appended to that list.
                        messages = addMessages.records
                        binding.imVerifyMessageList.models =
                            messages?.let { list -> MessageGrouper.groupVerifyMessagesByCreated(list) }
                        binding.imVerifyMessagePrl.finishRefresh()
                    } else {
                        // Later pages are appended and the whole accumulated list is regrouped, so
                        // a label that spans two pages still forms one section.
                        messages!!.addAll(addMessages.records)
                        binding.imVerifyMessageList.models =
                            messages?.let { list -> MessageGrouper.groupVerifyMessagesByCreated(list) }
                    }
                    // Fewer than 20 records marks the end of data. Example: a page of 20 leaves
                    // load-more enabled, while 7 disables it. An empty later page also lands here,
                    // since 0 < 20.
                    if (it.records.size.intOrZero() < 20) {
                        binding.imVerifyMessagePrl.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.imVerifyMessagePrl.finishLoadMore()
                    }
                    // Example: a response with current 2 sets `page` to 2 and then to 3, which the
                    // next load-more requests.
                    page++
                }
            } ?: run {
                if (isFirstPage()) {
                    // Passing false ends the refresh or load-more indicator as failed.
                    binding.imVerifyMessagePrl.finishRefresh(false)
                } else {
                    binding.imVerifyMessagePrl.finishLoadMore(false)
                }
            }
        }

        // Any emission, whatever its value, triggers a full reload so the item's new status shows.
        viewModel.approveResult.observe(this) {
            // 重置为第一页，重新加载列表
            page = 1
            messages?.clear()
            viewModel.loadVerifyMessages(verifyType, page)
        }
    }

    override fun onPrepareData() {
        super.onPrepareData()
        setupImmersiveBar()
    }

    /**
     * Reloading here refreshes the list each time the screen returns to the foreground, for
     * example after the detail or add-friend screens.
     */
    override fun onResume() {
        super.onResume()
        page = 1
        messages?.clear()
        viewModel.loadVerifyMessages(verifyType, page)
    }

    // onResume loads the list
    override fun refresh() {}

    /**
     * Besides returning true, this configures the toolbar: back closes the screen, the option
     * action opens adding a friend, and the title is set.
     */
    override fun hasToolbar(): Boolean {
        setLeftIcon(R.mipmap.im_toolbar_left_arrow) {
            finish()
        }
        setOptionAction {
            ContactRoutes.AddFriendRoute.buildPostcard()
                .navigation()
        }
        setToolbarTitle(R.string.im_verify_msg)
        return true
    }

    /**
     * Reads `page` after the observer has overwritten it with the response's page number.
     */
    private fun isFirstPage(): Boolean = page == 1

}
