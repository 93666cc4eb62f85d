/*
 * Binds the group management screen. It holds three setting rows, a title pair, a private-chat
 * switch with its container and a bottom divider from im_activity_chat_group_manager. inflate
 * builds that layout and hands the root to bind, which looks up eight ids in a fixed order and
 * throws at the first one not found. When all are present, the root is cast to LinearLayout and
 * every view goes to the constructor, which only stores them.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;
import com.quavano.view.ued.UISwitchButton;
import com.quavano.view.ued.WygSingleLineListItem;

/**
 * desc    : 群管理界面
 */
public final class ImActivityChatGroupManagerBinding implements ViewBinding {

    /**
     * Root of the screen. bind casts the view it is given to LinearLayout, so a root of any other
     * class fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    // 禁止私聊区域
    @NonNull
    public final ConstraintLayout disablePrivateChatLayout;

    // 全员禁言
    @NonNull
    public final WygSingleLineListItem allMuteItem;

    // 群普通成员可邀请入群
    @NonNull
    public final WygSingleLineListItem allowNormalInviteItem;

    // 加群需群管理员审核
    @NonNull
    public final WygSingleLineListItem needVerifyItem;

    // 副标题
    @NonNull
    public final TextView subTitleText;

    // 标题
    @NonNull
    public final TextView titleText;

    // 禁止私聊开关
    @NonNull
    public final UISwitchButton disablePrivateChatSwitch;

    // 底部分割线
    @NonNull
    public final View dividerBottom;

    /**
     * Argument order mirrors the field order. subTitleText and titleText share the type TextView,
     * so swapping them at the call site would compile but bind them crosswise.
     */
    public ImActivityChatGroupManagerBinding(
            @NonNull LinearLayout rootView,
            @NonNull ConstraintLayout disablePrivateChatLayout,
            @NonNull WygSingleLineListItem allMuteItem,
            @NonNull WygSingleLineListItem allowNormalInviteItem,
            @NonNull WygSingleLineListItem needVerifyItem,
            @NonNull TextView subTitleText,
            @NonNull TextView titleText,
            @NonNull UISwitchButton disablePrivateChatSwitch,
            @NonNull View dividerBottom
    ) {
        this.rootView = rootView;
        this.disablePrivateChatLayout = disablePrivateChatLayout;
        this.allMuteItem = allMuteItem;
        this.allowNormalInviteItem = allowNormalInviteItem;
        this.needVerifyItem = needVerifyItem;
        this.subTitleText = subTitleText;
        this.titleText = titleText;
        this.disablePrivateChatSwitch = disablePrivateChatSwitch;
        this.dividerBottom = dividerBottom;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImActivityChatGroupManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImActivityChatGroupManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params to the inflated root, and addView below attaches it.
        // That call requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.im_activity_chat_group_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImActivityChatGroupManagerBinding bind(@NonNull View rootView) {
        // After a break, id keeps the last id assigned, which is the one the error message
        // reports.
        int id;
        missingId:
        {
            // The search order decides which id is reported when several are absent.
            // cl_disable_private_chat comes first, so it is named even if later views are also
            // gone.
            id = R.id.cl_disable_private_chat;
            ConstraintLayout disablePrivateLayout = ViewBindings.findChildViewById(rootView, id);
            if (disablePrivateLayout == null) {
                break missingId;
            }

            // The three list items are fetched as WygSingleLineListItem. A view of another class
            // under one of these ids throws ClassCastException at the assignment instead of the
            // missing-id error.
            id = R.id.item_all_mute;
            WygSingleLineListItem allMuteItem = ViewBindings.findChildViewById(rootView, id);
            if (allMuteItem == null) {
                break missingId;
            }

            id = R.id.item_allow_normal_invite;
            WygSingleLineListItem allowNormalInviteItem = ViewBindings.findChildViewById(rootView, id);
            if (allowNormalInviteItem == null) {
                break missingId;
            }

            id = R.id.item_need_verify_by_manager;
            WygSingleLineListItem needVerifyItem = ViewBindings.findChildViewById(rootView, id);
            if (needVerifyItem == null) {
                break missingId;
            }

            id = R.id.tv_sub_title;
            TextView subTitleText = ViewBindings.findChildViewById(rootView, id);
            if (subTitleText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The switch is looked up on its own, apart from cl_disable_private_chat; nothing here
            // checks that it sits inside that container.
            id = R.id.usb_disable_private_chat;
            UISwitchButton disablePrivateChatSwitch = ViewBindings.findChildViewById(rootView, id);
            if (disablePrivateChatSwitch == null) {
                break missingId;
            }

            // Even the plain View divider is required, so a layout without view_divider_bottom
            // fails bind like any other absent id.
            id = R.id.view_divider_bottom;
            View dividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed. The local disablePrivateLayout fills
            // the disablePrivateChatLayout parameter.
            return new ImActivityChatGroupManagerBinding(
                (LinearLayout) rootView,
                disablePrivateLayout,
                allMuteItem,
                allowNormalInviteItem,
                needVerifyItem,
                subTitleText,
                titleText,
                disablePrivateChatSwitch,
                dividerBottom
            );

        }
        // getResourceName converts the int id into its full resource name, so the message shows
        // which view is absent, e.g. a name ending in id/tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
