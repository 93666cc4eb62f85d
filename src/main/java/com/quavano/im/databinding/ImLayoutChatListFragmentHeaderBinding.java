/*
 * Exposes thirteen children of a ConstraintLayout header: an IMAvatarImageView, two text views,
 * two nested ConstraintLayouts and eight image views. bind resolves them one ID at a time, in
 * field order, and only a full set reaches the private constructor. The first absent ID ends the
 * search and is reported in a NullPointerException. inflate produces the view tree and hands its
 * root to bind, so both entry points share that check.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavano.im.R;
import com.quavano.im.contacts.utils.IMAvatarImageView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for R.layout.im_layout_chat_list_fragment_header (im layout chat list fragment header).
 */
public final class ImLayoutChatListFragmentHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IMAvatarImageView imvUserAvatar;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvEnterpriseName;

  /**
   * clUserStatus and clAnswerIcon are separate ConstraintLayouts inside the root; neither is
   * rootView itself.
   */
  @NonNull
  public final ConstraintLayout clUserStatus;

  @NonNull
  public final ImageView imvUserStatus;

  @NonNull
  public final ConstraintLayout clAnswerIcon;

  /**
   * The four answer icons are independent fields looked up by four distinct IDs, and each must
   * exist or bind throws.
   */
  @NonNull
  public final ImageView imvAnswerIcon;

  @NonNull
  public final ImageView imvAnswerIcon2;

  @NonNull
  public final ImageView imvAnswerIcon3;

  @NonNull
  public final ImageView imvAnswerIcon4;

  @NonNull
  public final ImageView imvHotGroupIcon;

  @NonNull
  public final ImageView imvQrCode;

  @NonNull
  public final ImageView imvAddFriend;

  /**
   * Parameter order must match the argument order in bind's constructor call. Several parameters
   * share the type ImageView, so swapping two would still compile but would store views under the
   * wrong fields.
   */
  private ImLayoutChatListFragmentHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull IMAvatarImageView imvUserAvatar,
      @NonNull TextView tvUserName,
      @NonNull TextView tvEnterpriseName,
      @NonNull ConstraintLayout clUserStatus,
      @NonNull ImageView imvUserStatus,
      @NonNull ConstraintLayout clAnswerIcon,
      @NonNull ImageView imvAnswerIcon,
      @NonNull ImageView imvAnswerIcon2,
      @NonNull ImageView imvAnswerIcon3,
      @NonNull ImageView imvAnswerIcon4,
      @NonNull ImageView imvHotGroupIcon,
      @NonNull ImageView imvQrCode,
      @NonNull ImageView imvAddFriend) {
    this.rootView = rootView;
    this.imvUserAvatar = imvUserAvatar;
    this.tvUserName = tvUserName;
    this.tvEnterpriseName = tvEnterpriseName;
    this.clUserStatus = clUserStatus;
    this.imvUserStatus = imvUserStatus;
    this.clAnswerIcon = clAnswerIcon;
    this.imvAnswerIcon = imvAnswerIcon;
    this.imvAnswerIcon2 = imvAnswerIcon2;
    this.imvAnswerIcon3 = imvAnswerIcon3;
    this.imvAnswerIcon4 = imvAnswerIcon4;
    this.imvHotGroupIcon = imvHotGroupIcon;
    this.imvQrCode = imvQrCode;
    this.imvAddFriend = imvAddFriend;
  }

  /**
   * Returns the root saved at construction; callers add this, not one of the child fields, to a
   * container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImLayoutChatListFragmentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unparented and unattached, so the header root carries no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImLayoutChatListFragmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so root is always the layout's own root,
    // which is what bind receives rather than the parent.
    View root = inflater.inflate(R.layout.im_layout_chat_list_fragment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImLayoutChatListFragmentHeaderBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a break names the first view that is missing.
    int id;
    missingId: {
      id = R.id.imv_user_avatar;
      // The generic lookup casts on assignment, so a view with this ID that is not an
      // IMAvatarImageView throws ClassCastException here.
      IMAvatarImageView imvUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imvUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_name;
      TextView tvEnterpriseName = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterpriseName == null) {
        break missingId;
      }

      id = R.id.cl_user_status;
      ConstraintLayout clUserStatus = ViewBindings.findChildViewById(rootView, id);
      if (clUserStatus == null) {
        break missingId;
      }

      id = R.id.imv_user_status;
      ImageView imvUserStatus = ViewBindings.findChildViewById(rootView, id);
      if (imvUserStatus == null) {
        break missingId;
      }

      id = R.id.cl_answer_icon;
      ConstraintLayout clAnswerIcon = ViewBindings.findChildViewById(rootView, id);
      if (clAnswerIcon == null) {
        break missingId;
      }

      id = R.id.imv_answer_icon;
      ImageView imvAnswerIcon = ViewBindings.findChildViewById(rootView, id);
      if (imvAnswerIcon == null) {
        break missingId;
      }

      // Lookups follow field order: if imv_answer_icon2 and imv_qr_code are both absent, the
      // exception names imv_answer_icon2 because later lookups never run.
      id = R.id.imv_answer_icon2;
      ImageView imvAnswerIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (imvAnswerIcon2 == null) {
        break missingId;
      }

      id = R.id.imv_answer_icon3;
      ImageView imvAnswerIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (imvAnswerIcon3 == null) {
        break missingId;
      }

      id = R.id.imv_answer_icon4;
      ImageView imvAnswerIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (imvAnswerIcon4 == null) {
        break missingId;
      }

      id = R.id.imv_hot_group_icon;
      ImageView imvHotGroupIcon = ViewBindings.findChildViewById(rootView, id);
      if (imvHotGroupIcon == null) {
        break missingId;
      }

      id = R.id.imv_qr_code;
      ImageView imvQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imvQrCode == null) {
        break missingId;
      }

      id = R.id.imv_add_friend;
      ImageView imvAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (imvAddFriend == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the root cast is the last point
      // where bind can fail.
      return new ImLayoutChatListFragmentHeaderBinding((ConstraintLayout) rootView, imvUserAvatar, tvUserName, tvEnterpriseName, clUserStatus, imvUserStatus, clAnswerIcon, imvAnswerIcon, imvAnswerIcon2, imvAnswerIcon3, imvAnswerIcon4, imvHotGroupIcon, imvQrCode, imvAddFriend);
    }
    // Turns the int from the failing lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
