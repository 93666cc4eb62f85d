/*
 * Holds direct references to every view the chat screen's layout needs, so callers reach them
 * through fields instead of repeated lookups. Callers start at inflate, which builds the
 * im_activity_chat layout and passes its root to bind. bind can also be called on its own with a
 * root inflated elsewhere. bind looks up each id in a fixed order, stops at the first one it
 * cannot find and throws with that id's resource name. Otherwise it passes all the views to the
 * constructor, which only stores them in final fields, and getRoot exposes the root.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dreamtobe.kpswitch.widget.KPSwitchRootRelativeLayout;

import com.drake.brv.PageRefreshLayout;
import com.quavano.im.R;
import com.quavano.im.chat.view.ChatInput;
import com.quavano.im.chat.view.VoiceSendingNewView;
import com.quavano.module.view.PermissionInstructionsView;
import com.quavano.module.view.button.WygCommonButton;
import com.quavano.module.view.empty.EmptyLayout;
import com.quavano.view.ued.WygTagView;

/**
 * desc    : 聊天窗口
 */
public final class ImActivityChatBinding implements ViewBinding {
    /**
     * Root of the layout. bind casts the view it is given to this type, so a root of any other
     * class fails with ClassCastException before the constructor runs.
     */
    @NonNull
    public final KPSwitchRootRelativeLayout rootView;

    /**
     * Bound from btn_agree_exchange_phone, the first id bind checks, so a layout lacking it is
     * reported ahead of every other absent view.
     */
    @NonNull
    public final WygCommonButton agreeExchangePhoneButton;

    @NonNull
    public final WygCommonButton rejectExchangePhoneButton;

    @NonNull
    public final ConstraintLayout exchangePhoneContainer;

    /**
     * Bound from cl_title_bar. Like every field here it is final and non-null once construction
     * succeeds, so callers need no null check before using it.
     */
    @NonNull
    public final ConstraintLayout titleBar;

    // 空布局
    @NonNull
    public final EmptyLayout emptyLayout;

    // 返回按钮
    @NonNull
    public final ImageView arrowBackIcon;

    // 公告模块
    @NonNull
    public final ConstraintLayout noticeContainer;

    // 关闭公告模块
    @NonNull
    public final ImageView noticeCloseIcon;

    // 公告内容
    @NonNull
    public final TextView noticeContentText;

    // 公告图标
    @NonNull
    public final ImageView noticeIcon;

    // 公告提示
    @NonNull
    public final TextView noticeTipText;

    // 更多
    @NonNull
    public final ImageView moreIcon;

    // 多选操作按钮区域
    @NonNull
    public final ImLayoutMultiChooseBottomViewBinding multiChooseBinding;

    // 聊天标题区域
    @NonNull
    public final LinearLayout chatTitleLayout;

    // 聊天底部区域
    @NonNull
    public final RelativeLayout bottomLayout;

    // 聊天消息列表
    @NonNull
    public final RecyclerView chatList;

    // 聊天下拉刷新
    @NonNull
    public final PageRefreshLayout refreshLayout;

    // @信息
    @NonNull
    public final TextView atMsgText;

    // 取消
    @NonNull
    public final TextView cancelText;

    // 聊天提示
    @NonNull
    public final TextView chatTipsText;

    // 标题名称
    @NonNull
    public final TextView chatTitleText;

    // 新消息
    @NonNull
    public final TextView newMsgText;

    // 副标题名称
    @NonNull
    public final TextView subTitleText;

    // 未读消息
    @NonNull
    public final TextView unreadMsgText;

    // 聊天输入区域
    @NonNull
    public final ChatInput chatInput;

    // 权限说明
    @NonNull
    public final PermissionInstructionsView permissionView;

    // 语音发送状态提示
    @NonNull
    public final VoiceSendingNewView voiceSendingView;

    // 聊天标签
    @NonNull
    public final WygTagView tagView;

    public ImActivityChatBinding(
            @NonNull KPSwitchRootRelativeLayout rootView,
            @NonNull WygCommonButton agreeExchangePhoneButton,
            @NonNull WygCommonButton rejectExchangePhoneButton,
            @NonNull ConstraintLayout exchangePhoneContainer,
            @NonNull ConstraintLayout titleBar,
            @NonNull EmptyLayout emptyLayout,
            @NonNull ImageView arrowBackIcon,
            @NonNull ConstraintLayout noticeContainer,
            @NonNull ImageView noticeCloseIcon,
            @NonNull TextView noticeContentText,
            @NonNull ImageView noticeIcon,
            @NonNull TextView noticeTipText,
            @NonNull ImageView moreIcon,
            @NonNull ImLayoutMultiChooseBottomViewBinding multiChooseBinding,
            @NonNull LinearLayout chatTitleLayout,
            @NonNull RelativeLayout bottomLayout,
            @NonNull RecyclerView chatList,
            @NonNull PageRefreshLayout refreshLayout,
            @NonNull TextView atMsgText,
            @NonNull TextView cancelText,
            @NonNull TextView chatTipsText,
            @NonNull TextView chatTitleText,
            @NonNull TextView newMsgText,
            @NonNull TextView subTitleText,
            @NonNull TextView unreadMsgText,
            @NonNull ChatInput chatInput,
            @NonNull PermissionInstructionsView permissionView,
            @NonNull VoiceSendingNewView voiceSendingView,
            @NonNull WygTagView tagView
    ) {
        this.rootView = rootView;
        this.agreeExchangePhoneButton = agreeExchangePhoneButton;
        this.rejectExchangePhoneButton = rejectExchangePhoneButton;
        this.exchangePhoneContainer = exchangePhoneContainer;
        this.titleBar = titleBar;
        this.emptyLayout = emptyLayout;
        this.arrowBackIcon = arrowBackIcon;
        this.noticeContainer = noticeContainer;
        this.noticeCloseIcon = noticeCloseIcon;
        this.noticeContentText = noticeContentText;
        this.noticeIcon = noticeIcon;
        this.noticeTipText = noticeTipText;
        this.moreIcon = moreIcon;
        this.multiChooseBinding = multiChooseBinding;
        this.chatTitleLayout = chatTitleLayout;
        this.bottomLayout = bottomLayout;
        this.chatList = chatList;
        this.refreshLayout = refreshLayout;
        this.atMsgText = atMsgText;
        this.cancelText = cancelText;
        this.chatTipsText = chatTipsText;
        this.chatTitleText = chatTitleText;
        this.newMsgText = newMsgText;
        this.subTitleText = subTitleText;
        this.unreadMsgText = unreadMsgText;
        this.chatInput = chatInput;
        this.permissionView = permissionView;
        this.voiceSendingView = voiceSendingView;
        this.tagView = tagView;
    }

    /**
     * Narrows ViewBinding's View return to the concrete root type, so callers can use
     * KPSwitchRootRelativeLayout methods without a cast.
     */
    @Override
    @NonNull
    public KPSwitchRootRelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and stays
     * detached for the caller to place.
     */
    @NonNull
    public static ImActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent to inflate lets LayoutInflater build layout params from it, while
     * attachToRoot false keeps the view detached. The explicit addView then attaches it when
     * requested. Callers must pass a non-null parent whenever attachToParent is true, because
     * addView is called on it directly.
     */
    @NonNull
    public static ImActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.im_activity_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional attach, so if bind throws, a root that was attached stays
        // inside parent.
        return bind(root);
    }

    @NonNull
    public static ImActivityChatBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so after a break it names the view that was not
        // found; it is read after the labeled block.
        int id;
        // Each lookup breaks out of this labeled block on null, which skips the return and falls
        // through to the throw below. The block ends in a return, so control reaches the throw
        // only through a break.
        missingId:
        {
            // 同意交换电话
            id = R.id.btn_agree_exchange_phone;
            // findChildViewById searches the root's descendants and returns null when no view has
            // the id. Its generic result is cast on assignment, so a view of another class under
            // this id throws ClassCastException here rather than producing the missing-id error.
            WygCommonButton agreeExchangePhoneButton = ViewBindings.findChildViewById(rootView, id);
            if (agreeExchangePhoneButton == null) {
                break missingId;
            }
            // 拒绝交换电话
            id = R.id.btn_reject_exchange_phone;
            WygCommonButton rejectExchangePhoneButton = ViewBindings.findChildViewById(rootView, id);
            if (rejectExchangePhoneButton == null) {
                break missingId;
            }
            // 交换电话区域
            id = R.id.cl_exchange_phone_container;
            ConstraintLayout exchangePhoneContainer = ViewBindings.findChildViewById(rootView, id);
            if (exchangePhoneContainer == null) {
                break missingId;
            }
            // 标题栏
            id = R.id.cl_title_bar;
            ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // 空布局
            id = R.id.el_widget_empty_view;
            EmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }
            // 返回按钮
            id = R.id.if_arrow_back;
            ImageView arrowBackIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowBackIcon == null) {
                break missingId;
            }
            // 公告模块
            id = R.id.im_chat_notice_cl;
            ConstraintLayout noticeContainer = ViewBindings.findChildViewById(rootView, id);
            if (noticeContainer == null) {
                break missingId;
            }
            // 关闭公告模块
            id = R.id.im_chat_notice_close;
            ImageView noticeCloseIcon = ViewBindings.findChildViewById(rootView, id);
            if (noticeCloseIcon == null) {
                break missingId;
            }
            // 公告内容
            id = R.id.im_chat_notice_content_tv;
            TextView noticeContentText = ViewBindings.findChildViewById(rootView, id);
            if (noticeContentText == null) {
                break missingId;
            }
            // 公告图标
            id = R.id.im_chat_notice_icon;
            ImageView noticeIcon = ViewBindings.findChildViewById(rootView, id);
            if (noticeIcon == null) {
                break missingId;
            }
            // 公告提示
            id = R.id.im_chat_notice_tip_tv;
            TextView noticeTipText = ViewBindings.findChildViewById(rootView, id);
            if (noticeTipText == null) {
                break missingId;
            }
            // The more icon is looked up under imv_more. Its place in this sequence only affects
            // which id is reported when several are absent.
            id = R.id.imv_more;
            ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
            if (moreIcon == null) {
                break missingId;
            }
            // 多选操作按钮区域
            id = R.id.layout_multi_choose;
            // layout_multi_choose is fetched as a plain View and checked only for presence.
            View layoutMultiChoose = ViewBindings.findChildViewById(rootView, id);
            if (layoutMultiChoose == null) {
                break missingId;
            }
            // The nested binding's own bind takes over the inner views. It runs before the
            // remaining lookups, so any exception it throws surfaces ahead of a missing id further
            // down.
            ImLayoutMultiChooseBottomViewBinding layoutMultiChooseBinding = ImLayoutMultiChooseBottomViewBinding.bind(layoutMultiChoose);
            // 聊天标题区域
            id = R.id.ll_chat_title;
            LinearLayout chatTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (chatTitleLayout == null) {
                break missingId;
            }
            // 聊天底部区域
            id = R.id.rl_bottom_layout;
            RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }
            // 聊天消息列表
            id = R.id.rv_chat;
            RecyclerView chatList = ViewBindings.findChildViewById(rootView, id);
            if (chatList == null) {
                break missingId;
            }
            // 聊天下拉刷新
            id = R.id.srl_chat;
            PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            // @信息
            id = R.id.tv_at_msg;
            TextView atMsgText = ViewBindings.findChildViewById(rootView, id);
            if (atMsgText == null) {
                break missingId;
            }
            // 取消
            id = R.id.tv_cancel;
            TextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }
            // 聊天提示
            id = R.id.tv_chat_tips;
            TextView chatTipsText = ViewBindings.findChildViewById(rootView, id);
            if (chatTipsText == null) {
                break missingId;
            }
            //标题名称
            id = R.id.tv_chat_title;
            TextView chatTitleText = ViewBindings.findChildViewById(rootView, id);
            if (chatTitleText == null) {
                break missingId;
            }
            // 新消息
            id = R.id.tv_new_msg;
            TextView newMsgText = ViewBindings.findChildViewById(rootView, id);
            if (newMsgText == null) {
                break missingId;
            }
            // 副标题名称
            id = R.id.tv_sub_title;
            TextView subTitleText = ViewBindings.findChildViewById(rootView, id);
            if (subTitleText == null) {
                break missingId;
            }
            // 未读消息
            id = R.id.tv_unread_msg;
            TextView unreadMsgText = ViewBindings.findChildViewById(rootView, id);
            if (unreadMsgText == null) {
                break missingId;
            }
            // 聊天输入区域
            id = R.id.view_chat_input;
            ChatInput chatInput = ViewBindings.findChildViewById(rootView, id);
            if (chatInput == null) {
                break missingId;
            }
            // 权限说明
            id = R.id.view_permission;
            PermissionInstructionsView permissionView = ViewBindings.findChildViewById(rootView, id);
            if (permissionView == null) {
                break missingId;
            }
            // 语音发送状态提示
            id = R.id.view_voice_send;
            VoiceSendingNewView voiceSendingView = ViewBindings.findChildViewById(rootView, id);
            if (voiceSendingView == null) {
                break missingId;
            }
            // 聊天标签
            id = R.id.wtv_tag;
            WygTagView tagView = ViewBindings.findChildViewById(rootView, id);
            if (tagView == null) {
                break missingId;
            }

            // Reached only when every lookup succeeds. The argument order must match the
            // constructor's parameter list, and many arguments share the type TextView, so a swap
            // here would compile yet bind the wrong views.
            return new ImActivityChatBinding(
                    (KPSwitchRootRelativeLayout) rootView,
                    agreeExchangePhoneButton,
                    rejectExchangePhoneButton,
                    exchangePhoneContainer,
                    titleBar,
                    emptyLayout,
                    arrowBackIcon,
                    noticeContainer,
                    noticeCloseIcon,
                    noticeContentText,
                    noticeIcon,
                    noticeTipText,
                    moreIcon,
                    layoutMultiChooseBinding,
                    chatTitleLayout,
                    bottomLayout,
                    chatList,
                    refreshLayout,
                    atMsgText,
                    cancelText,
                    chatTipsText,
                    chatTitleText,
                    newMsgText,
                    subTitleText,
                    unreadMsgText,
                    chatInput,
                    permissionView,
                    voiceSendingView,
                    tagView
            );
        }
        // getResourceName turns the int id into its full resource name for the message, e.g. a
        // layout without rv_chat yields a name ending in id/rv_chat.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull return, so bind never hands back a
        // partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
