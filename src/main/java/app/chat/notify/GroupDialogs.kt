/*
 * Builds the chat module's notice and confirmation dialogs. Each method returns the result of
 * WygCommonDialog.Builder.create(), and none of them calls show, so the caller must display the
 * dialog. Most methods only choose a title and content and pass them to createConfirmDialog, which
 * adds the default button labels and colours. A few build their own chain because their buttons,
 * colours or callbacks differ. The caller's lambda receives whatever the builder's button listener
 * reports, and no state is kept between calls.
 */
package app.chat.notify

import android.content.Context
import colors.ColorResolver
import com.quavano.im.R
import com.quavano.view.dialog.WygCommonDialog

/**
 * Has no fields, so any screen can call these methods without setup, and each call builds a new,
 * independent dialog.
 */
object GroupDialogs {
    
    /**
     * Fixed notice that members leave the company-wide group automatically when they leave the
     * company, and that removal has to be done on the PC side. Only a positive label is set, and
     * the listener forwards its Boolean to action unchanged.
     */
    fun createCompanyGroupDialog(context: Context, action: (Boolean) -> Unit): WygCommonDialog {
        return WygCommonDialog.Builder(context)
            .setTitle("温馨提示")
            .setContent("此群为公司内部全员群，员工离职后将自动退群，如需操作员工离职，请联系有权限的同事前往PC端操作离职。")
            .setPositiveText("知道了")
            .setPositiveColor(ColorResolver.resolve(R.color.im_main_blue))
            .setNegativeColor(ColorResolver.resolve(R.color.wyg_color_text_primary_dark))
            .setButtonListener { isPositive -> action(isPositive) }
            .create()
    }
    
    /**
     * Shared base for most methods below. It uses the title and content as given and adds the
     * default negative and positive labels from string resources, a blue positive colour and a
     * dark-text negative colour. Changing a label or colour here changes every dialog that
     * delegates to it.
     */
    fun createConfirmDialog(context: Context, title: String, content: String, action: (Boolean) -> Unit): WygCommonDialog {
        return WygCommonDialog.Builder(context)
            .setTitle(title)
            .setContent(content)
            .setNegativeText(context.getString(R.string.im_text_negative_btn_default))
            .setPositiveText(context.getString(R.string.im_text_positive_btn_default))
            .setPositiveColor(ColorResolver.resolve(R.color.im_main_blue))
            .setNegativeColor(ColorResolver.resolve(R.color.wyg_color_text_primary_dark))
            .setButtonListener { isPositive -> action(isPositive) }
            .create()
    }
    
    /**
     * The listener ignores its argument and calls action on any button event, which is why action
     * takes no parameters. Unlike the other single-label notices, the positive button here uses
     * the dark text colour instead of blue.
     */
    fun createLoggedInElsewhereDialog(context: Context, action: () -> Unit): WygCommonDialog {
        return WygCommonDialog.Builder(context)
            .setTitle("提示")
            .setContent("当前账号已在其他设备登录")
            .setPositiveText(context.getString(R.string.im_text_positive_btn_default))
            .setPositiveColor(ColorResolver.resolve(R.color.wyg_color_text_primary_dark))
            .setButtonListener { action() }
            .create()
    }
    
    /**
     * Notice that merged-forward messages cannot be forwarded to friends. It uses the same
     * single-label layout and pass-through listener as createCompanyGroupDialog.
     */
    fun createMergeForwardDialog(context: Context, action: (Boolean) -> Unit): WygCommonDialog {
        return WygCommonDialog.Builder(context)
            .setTitle("提示")
            .setContent("您选中的消息中是合并转发消息，不能转发给朋友")
            .setPositiveText("知道了！")
            .setPositiveColor(ColorResolver.resolve(R.color.im_main_blue))
            .setNegativeColor(ColorResolver.resolve(R.color.wyg_color_text_primary_dark))
            .setButtonListener { isPositive -> action(isPositive) }
            .create()
    }
    
    /**
     * Turns on the tip area and wires two independent callbacks. checkAction receives each check
     * state the check listener reports, while action receives the button result. A caller that
     * needs both values has to combine them itself.
     */
    fun createSpecialMessageDialog(context: Context, checkAction: (Boolean) -> Unit, action: (Boolean) -> Unit): WygCommonDialog {
        return WygCommonDialog.Builder(context)
            .setTitle("温馨提示")
            .setContent("消息记录中语音，等特殊消息类型，这些消息暂不支持查看，将自动过滤不显示，是否确定查看?")
            .setTipVisible(true)
            .setNegativeText(context.getString(R.string.im_text_negative_btn_default))
            .setPositiveText(context.getString(R.string.im_text_positive_btn_default))
            .setPositiveColor(ColorResolver.resolve(R.color.im_main_blue))
            .setNegativeColor(ColorResolver.resolve(R.color.wyg_color_text_primary_dark))
            .setButtonListener { isPositive -> action(isPositive) }
            .setCheckListener { isCheck -> checkAction(isCheck) }
            .create()
    }
    
    /**
     * isOpen selects the wording. For example, false gives the close prompt, saying the service
     * account stops posting automatically, and true gives the open prompt. The same action
     * receives the result in both cases.
     */
    fun createServiceToggleDialog(context: Context, isOpen: Boolean, action: (Boolean) -> Unit): WygCommonDialog {
        if (!isOpen) {
            return createConfirmDialog(context, "确定关闭吗", "关闭后服务号将停止自动发送动态", action)
        } else {
            return createConfirmDialog(context, "确定开启吗？", "开启后服务号将自动发送动态", action)
        }
    }
    
    /**
     * Same chain as createConfirmDialog, but with different labels and colour. The negative slot
     * takes the im_text_positive_btn_follow string, the positive slot takes
     * im_text_positive_btn_unfollow, and the positive colour is im_FC3444. Whatever the positive
     * slot reports therefore belongs to the unfollow-labelled button.
     */
    fun createFollowDialog(context: Context, title: String, content: String, action: (Boolean) -> Unit): WygCommonDialog {
        return WygCommonDialog.Builder(context)
            .setTitle(title)
            .setContent(content)
            .setNegativeText(context.getString(R.string.im_text_positive_btn_follow))
            .setPositiveText(context.getString(R.string.im_text_positive_btn_unfollow))
            .setPositiveColor(ColorResolver.resolve(R.color.im_FC3444))
            .setNegativeColor(ColorResolver.resolve(R.color.wyg_color_text_primary_dark))
            .setButtonListener { isPositive -> action(isPositive) }
            .create()
    }
    
    /**
     * Joining counterpart of createCompanyGroupDialog. It states that members join automatically
     * once they enter the company, and that invitations go through the group admin or a permitted
     * colleague.
     */
    fun createJoinCompanyGroupDialog(context: Context, action: (Boolean) -> Unit): WygCommonDialog {
        return WygCommonDialog.Builder(context)
            .setTitle("温馨提示")
            .setContent("此群为公司内部全员群，入职后将自动进群。如需邀请入职，请联系群管理员或有权限的同事分享邀请入职链接。")
            .setPositiveText("知道了")
            .setPositiveColor(ColorResolver.resolve(R.color.im_main_blue))
            .setNegativeColor(ColorResolver.resolve(R.color.wyg_color_text_primary_dark))
            .setButtonListener { isPositive -> action(isPositive) }
            .create()
    }
    
    fun createChangeTenantDialog(context: Context, needChangeTenant: Boolean, action: (Boolean) -> Unit): WygCommonDialog {
        // needChangeTenant set to true picks the text announcing an automatic switch to that
        // company before the invitation starts. false picks the plain invite confirmation. Both
        // texts share the title and confirmation buttons.
        val content = if (needChangeTenant) {
            "此群为公司内部全员群，入职后将自动进群，即将帮您自动切换到该公司并发起邀请入职，是否确定？"
        } else {
            "此群为公司内部全员群，入职后将自动进群，是否确定立即发起邀请入职?"
        }
        return createConfirmDialog(context, "温馨提示", content, action)
    }
    
    fun createDeleteMessagesDialog(context: Context, action: (Boolean) -> Unit): WygCommonDialog {
        return createConfirmDialog(context, "确定删除已选中消息？", "删除后，将不可恢复", action)
    }
    
    fun createDisbandGroupDialog(context: Context, action: (Boolean) -> Unit): WygCommonDialog {
        return createConfirmDialog(context, "确定解散群聊？", "解散群聊后，将不再接收此群聊消息", action)
    }
    
    fun createLeaveCompanyGroupDialog(context: Context, action: (Boolean) -> Unit): WygCommonDialog {
        return createConfirmDialog(context, "温馨提示", "此群为公司内部群，离职后将自动退出；是否确认立即前往离职？", action)
    }
    
    fun createQuitGroupDialog(context: Context, action: (Boolean) -> Unit): WygCommonDialog {
        return createConfirmDialog(context, "确定退出群聊？", "退出群聊后，将不再接收此群聊消息", action)
    }
    
    fun createMergeForwardContinueDialog(context: Context, action: (Boolean) -> Unit): WygCommonDialog {
        // Same restriction on merged-forward messages as createMergeForwardDialog, but asked as a
        // yes/no question with both default buttons instead of a single acknowledgement.
        return createConfirmDialog(context, "", "您选中的消息中包含合并转发消息，不能转发给朋友，是否继续？", action)
    }
    
    fun createAddFriendDialog(context: Context, action: (Boolean) -> Unit): WygCommonDialog {
        return createConfirmDialog(context, "添加确认", "确认向手机通讯录所有商云用户发起好友申请吗？", action)
    }
    
    fun createInviteConfirmDialog(context: Context, action: (Boolean) -> Unit): WygCommonDialog {
        return createConfirmDialog(context, "邀请确认", "确定邀请通讯录好友加入商云吗？", action)
    }
    
    /**
     * name goes straight into the template, so Kotlin renders a null name as the text null inside
     * the message.
     */
    fun createSmsInviteDialog(context: Context, name: String?, action: (Boolean) -> Unit): WygCommonDialog {
        return createConfirmDialog(context, "邀请确认", "确定短信邀请${name}加入商云吗?", action)
    }
    
    /**
     * The three restriction prompts here and below share the title and sentence shape. Each lists
     * the message types it skips and names its operation: creating a to-do, merging, or
     * forwarding.
     */
    fun createTodoRestrictionDialog(context: Context, action: (Boolean) -> Unit): WygCommonDialog {
        return createConfirmDialog(context, "温馨提示", "选中的消息中包含：图文消息、语音、通知、视频、位置等特殊消息类型。这些消息暂不支持创建待办，将只处理可创建待办的消息，是否确定创建？", action)
    }
    
    fun createMergeRestrictionDialog(context: Context, action: (Boolean) -> Unit): WygCommonDialog {
        return createConfirmDialog(context, "温馨提示", "选中的消息中包含：合并消息、语音、打卡汇报、通知、位置等特殊消息类型。这些消息暂不支持合并，将只处理可合并的消息，是否确定合并？", action)
    }
    
    fun createForwardRestrictionDialog(context: Context, action: (Boolean) -> Unit): WygCommonDialog {
        return createConfirmDialog(context, "温馨提示", "选中的消息中包含：语音、打卡汇报、通知等特殊消息类型。这些消息暂不支持转发，将只处理可转发的消息，是否确定转发？", action)
    }
    
    /**
     * The close prompts for the three automatic group kinds (hometown, same-trade, alumni) differ
     * only in the group kind. The matching open prompts follow later, starting at
     * createOpenElderGroupDialog.
     */
    fun createCloseElderGroupDialog(context: Context, action: (Boolean) -> Unit): WygCommonDialog {
        return createConfirmDialog(context, "温馨提示", "关闭后将无法自动拉您进入相关的老乡群，是否确定关闭？", action)
    }
    
    fun createCloseColleagueGroupDialog(context: Context, action: (Boolean) -> Unit): WygCommonDialog {
        return createConfirmDialog(context, "温馨提示", "关闭后将无法自动拉您进入相关的同行群，是否确定关闭？", action)
    }
    
    fun createCloseSchoolGroupDialog(context: Context, action: (Boolean) -> Unit): WygCommonDialog {
        return createConfirmDialog(context, "温馨提示", "关闭后将无法自动拉您进入相关的校友群，是否确定关闭？", action)
    }
    
    /**
     * The text says incoming messages stop while sending still works. createBlockContactDialog
     * covers blocking in both directions.
     */
    fun createBlockIncomingDialog(context: Context, action: (Boolean) -> Unit): WygCommonDialog {
        return createConfirmDialog(context, "确定不接收对方消息吗？", "开启后，将不再接收对方消息，但还可以给对方发消息。", action)
    }
    
    /**
     * Pairs with createEnableSearchDialog: the two are the close and open confirmations for being
     * found by name or phone number.
     */
    fun createCloseSearchDialog(context: Context, action: (Boolean) -> Unit): WygCommonDialog {
        return createConfirmDialog(context, "确定关闭吗？", "关闭后，陌生人无法通过姓名或手机号搜索到你。", action)
    }
    
    fun createRemoveRobotDialog(context: Context, action: (Boolean) -> Unit): WygCommonDialog {
        return createConfirmDialog(context, "", "确定移除该机器人吗？", action)
    }
    
    fun createResendDialog(context: Context, action: (Boolean) -> Unit): WygCommonDialog {
        return createConfirmDialog(context, "提示", "确定重新发送吗？", action)
    }
    
    fun createExitDialog(context: Context, action: (Boolean) -> Unit): WygCommonDialog {
        return createConfirmDialog(context, "确定退出吗？", "退出后，将放弃已选择人员", action)
    }
    
    fun createDiscardEditDialog(context: Context, action: (Boolean) -> Unit): WygCommonDialog {
        return createConfirmDialog(context, "提示", "返回后不保存编辑内容", action)
    }
    
    fun createOpenElderGroupDialog(context: Context, action: (Boolean) -> Unit): WygCommonDialog {
        return createConfirmDialog(context, "温馨提示", "开启后，将自动拉您进入相关的老乡群，是否确定开启？", action)
    }
    
    fun createInterruptSendDialog(context: Context, action: (Boolean) -> Unit): WygCommonDialog {
        return createConfirmDialog(context, "", "是否中断发送文件？", action)
    }
    
    fun createOpenColleagueGroupDialog(context: Context, action: (Boolean) -> Unit): WygCommonDialog {
        return createConfirmDialog(context, "温馨提示", "开启后，将自动拉您进入相关的同行群，是否确定开启？", action)
    }
    
    fun createOpenSchoolGroupDialog(context: Context, action: (Boolean) -> Unit): WygCommonDialog {
        return createConfirmDialog(context, "温馨提示", "开启后，将自动拉您进入相关的校友群，是否确定开启？", action)
    }
    
    /**
     * Delegates to createFollowDialog instead of createConfirmDialog, so it gets the
     * follow/unfollow labels and the im_FC3444 positive colour.
     */
    fun createUnfollowServiceDialog(context: Context, action: (Boolean) -> Unit): WygCommonDialog {
        return createFollowDialog(context, "取消关注", "取消关注后，将不再收到本服务号发送的消息", action)
    }
    
    /**
     * Confirms receiving messages from users who are neither friends nor in the same tenant.
     */
    fun createReceiveStrangerDialog(context: Context, action: (Boolean) -> Unit): WygCommonDialog {
        return createConfirmDialog(context, "接收陌生人消息吗？", "开启后，你将接收不同租户且非好友消息。", action)
    }
    
    fun createEnableSearchDialog(context: Context, action: (Boolean) -> Unit): WygCommonDialog {
        return createConfirmDialog(context, "确定开启吗？", "开启后，陌生人可通过姓名或手机号搜索到你。", action)
    }
    
    fun createAllowViewPhoneDialog(context: Context, action: (Boolean) -> Unit): WygCommonDialog {
        return createConfirmDialog(context, "允许对方查看手机号？", "开启后，可能会导致信息泄露及骚扰，请谨慎操作！", action)
    }
    
    /**
     * name is placed between Chinese quotation marks in the content, and the title is fixed.
     */
    fun createApplyJoinDialog(context: Context, name: String, action: (Boolean) -> Unit): WygCommonDialog {
        return createConfirmDialog(context, "申请加入", "您是否确定申请加入“${name}”", action)
    }
    
    fun createBlockContactDialog(context: Context, action: (Boolean) -> Unit): WygCommonDialog {
        return createConfirmDialog(context, "屏蔽ta", "屏蔽ta后，你将无法接收对方的消息，且不可给对方发消息", action)
    }
    
    /**
     * The content warns that switching to an external group allows inviting outside members and
     * cannot be undone.
     */
    fun createSwitchExternalGroupDialog(context: Context, action: (Boolean) -> Unit): WygCommonDialog {
        return createConfirmDialog(context, "温馨提示", "切换到外部群后，将支持邀请外部成员，且不可恢复，是否确定切换", action)
    }
    
    /**
     * The content describes ordinary members losing add-friend, message and call actions from each
     * other's group cards, while interactions with admins stay unaffected.
     */
    fun createDisableGroupCardDialog(context: Context, action: (Boolean) -> Unit): WygCommonDialog {
        return createConfirmDialog(context, "温馨提示", "开启后，普通群成员之间在群内查看对方名片将不能加好友、发消息、打电话等，部分功能受限(管理员和非管理员之间不受影响)是否确定禁用？", action)
    }
    
    fun createClearConfirmDialog(context: Context, action: (Boolean) -> Unit): WygCommonDialog {
        return createConfirmDialog(context, "提示", "确定要清除吗", action)
    }
    
    /**
     * Confirms clearing the chat history and states that this cannot be undone.
     */
    fun createClearHistoryDialog(context: Context, action: (Boolean) -> Unit): WygCommonDialog {
        return createConfirmDialog(context, "确定清空消息记录？", "清空后，将不可恢复", action)
    }
    
    fun createUnfollowConfirmDialog(context: Context, action: (Boolean) -> Unit): WygCommonDialog {
        return createConfirmDialog(context, "", "确定不再关注吗？", action)
    }
    
    /**
     * The deletion prompts for a comment, a reply and a moment differ only in the noun. The
     * common-phrase variant at the end also sets a title.
     */
    fun createDeleteCommentDialog(context: Context, action: (Boolean) -> Unit): WygCommonDialog {
        return createConfirmDialog(context, "", "确定删除该条评论吗？", action)
    }
    
    fun createDeleteReplyDialog(context: Context, action: (Boolean) -> Unit): WygCommonDialog {
        return createConfirmDialog(context, "", "确定删除该条回复吗？", action)
    }
    
    fun createDeleteMomentDialog(context: Context, action: (Boolean) -> Unit): WygCommonDialog {
        return createConfirmDialog(context, "", "确定删除该条动态吗？", action)
    }
    
    fun createDeleteCommonPhraseDialog(context: Context, action: (Boolean) -> Unit): WygCommonDialog {
        return createConfirmDialog(context, "删除", "确认删除该条常用语吗？", action)
    }
}
