/*
 * Gives typed access to the verify detail screen. It covers an avatar, a name, a channel area, and
 * three rows with their name views for the apply, by-invite and inviter cases. It also holds two
 * plain divider views, a content view, status views and agree and refuse text views. inflate
 * builds the tree from R.layout.im_activity_verify_detail and hands the root to bind. bind looks
 * up the eighteen child ids in a fixed order and builds the binding only when all are present.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Binding for R.layout.im_activity_verify_detail (im activity verify detail).
 */
public final class ImActivityVerifyDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as the app's IMAvatarImageView, so the layout must use that class for this id or bind
   * fails with ClassCastException on assignment.
   */
  @NonNull
  public final IMAvatarImageView imVerifyDetailLogo;

  @NonNull
  public final TextView imVerifyDetailNameTv;

  @NonNull
  public final ImageView imVerifyDetailRightIv;

  @NonNull
  public final LinearLayout imVerifyDetailChannelLayout;

  @NonNull
  public final TextView imVerifyDetailInviteTip;

  /**
   * Typed as plain View, so any view class in the layout satisfies the lookup. Only View methods,
   * such as setVisibility, are available without a cast.
   */
  @NonNull
  public final View imVerifyDetailResourceLine;

  @NonNull
  public final ConstraintLayout imVerifyDetailApplyCl;

  @NonNull
  public final TextView imVerifyDetailApplyName;

  @NonNull
  public final ConstraintLayout imVerifyDetailByInviteCl;

  @NonNull
  public final TextView imVerifyDetailByInviteName;

  @NonNull
  public final ConstraintLayout imVerifyDetailInviteCl;

  @NonNull
  public final TextView imVerifyDetailInviterName;

  /**
   * Like the resource line, bound as a plain View with no narrower type.
   */
  @NonNull
  public final View imVerifyDetailInviteLine;

  @NonNull
  public final TextView imVerifyDetailContent;

  @NonNull
  public final TextView imVerifyDetailStatusTv;

  @NonNull
  public final TextView imVerifyDetailStatusBtn;

  @NonNull
  public final TextView imVerifyDetailAgreeTv;

  @NonNull
  public final TextView imVerifyDetailRefuseTv;

  /**
   * Private, so bind is the only shown creator. Every argument has already been null-checked
   * there.
   */
  private ImActivityVerifyDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull IMAvatarImageView imVerifyDetailLogo,
      @NonNull TextView imVerifyDetailNameTv,
      @NonNull ImageView imVerifyDetailRightIv,
      @NonNull LinearLayout imVerifyDetailChannelLayout,
      @NonNull TextView imVerifyDetailInviteTip,
      @NonNull View imVerifyDetailResourceLine,
      @NonNull ConstraintLayout imVerifyDetailApplyCl,
      @NonNull TextView imVerifyDetailApplyName,
      @NonNull ConstraintLayout imVerifyDetailByInviteCl,
      @NonNull TextView imVerifyDetailByInviteName,
      @NonNull ConstraintLayout imVerifyDetailInviteCl,
      @NonNull TextView imVerifyDetailInviterName,
      @NonNull View imVerifyDetailInviteLine,
      @NonNull TextView imVerifyDetailContent,
      @NonNull TextView imVerifyDetailStatusTv,
      @NonNull TextView imVerifyDetailStatusBtn,
      @NonNull TextView imVerifyDetailAgreeTv,
      @NonNull TextView imVerifyDetailRefuseTv) {
    // Stores each reference as found; none is copied or wrapped.
    this.rootView = rootView;
    this.imVerifyDetailLogo = imVerifyDetailLogo;
    this.imVerifyDetailNameTv = imVerifyDetailNameTv;
    this.imVerifyDetailRightIv = imVerifyDetailRightIv;
    this.imVerifyDetailChannelLayout = imVerifyDetailChannelLayout;
    this.imVerifyDetailInviteTip = imVerifyDetailInviteTip;
    this.imVerifyDetailResourceLine = imVerifyDetailResourceLine;
    this.imVerifyDetailApplyCl = imVerifyDetailApplyCl;
    this.imVerifyDetailApplyName = imVerifyDetailApplyName;
    this.imVerifyDetailByInviteCl = imVerifyDetailByInviteCl;
    this.imVerifyDetailByInviteName = imVerifyDetailByInviteName;
    this.imVerifyDetailInviteCl = imVerifyDetailInviteCl;
    this.imVerifyDetailInviterName = imVerifyDetailInviterName;
    this.imVerifyDetailInviteLine = imVerifyDetailInviteLine;
    this.imVerifyDetailContent = imVerifyDetailContent;
    this.imVerifyDetailStatusTv = imVerifyDetailStatusTv;
    this.imVerifyDetailStatusBtn = imVerifyDetailStatusBtn;
    this.imVerifyDetailAgreeTv = imVerifyDetailAgreeTv;
    this.imVerifyDetailRefuseTv = imVerifyDetailRefuseTv;
  }

  /**
   * Returns the ConstraintLayout root, narrower than ViewBinding's View return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityVerifyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; a true flag with no parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static ImActivityVerifyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent shape the root's layout params without attaching. The
    // single attach happens below.
    View root = inflater.inflate(R.layout.im_activity_verify_detail, parent, false);
    if (attachToParent) {
      // Runs before bind, so a later missing-view error leaves the root already attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityVerifyDetailBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a break names the first view that is missing.
    int id;
    missingId: {
      // The lookups run in this order, and the first null stops them. If the logo and refuse views
      // are both missing, only im_verify_detail_logo is reported.
      id = R.id.im_verify_detail_logo;
      IMAvatarImageView imVerifyDetailLogo = ViewBindings.findChildViewById(rootView, id);
      if (imVerifyDetailLogo == null) {
        break missingId;
      }

      id = R.id.im_verify_detail_name_tv;
      TextView imVerifyDetailNameTv = ViewBindings.findChildViewById(rootView, id);
      if (imVerifyDetailNameTv == null) {
        break missingId;
      }

      id = R.id.im_verify_detail_right_iv;
      ImageView imVerifyDetailRightIv = ViewBindings.findChildViewById(rootView, id);
      if (imVerifyDetailRightIv == null) {
        break missingId;
      }

      id = R.id.im_verify_detail_channel_layout;
      LinearLayout imVerifyDetailChannelLayout = ViewBindings.findChildViewById(rootView, id);
      if (imVerifyDetailChannelLayout == null) {
        break missingId;
      }

      id = R.id.im_verify_detail_invite_tip;
      TextView imVerifyDetailInviteTip = ViewBindings.findChildViewById(rootView, id);
      if (imVerifyDetailInviteTip == null) {
        break missingId;
      }

      id = R.id.im_verify_detail_resource_line;
      // Because the target type is plain View, this lookup fails only when the id is absent, never
      // on a type mismatch.
      View imVerifyDetailResourceLine = ViewBindings.findChildViewById(rootView, id);
      if (imVerifyDetailResourceLine == null) {
        break missingId;
      }

      id = R.id.im_verify_detail_apply_cl;
      ConstraintLayout imVerifyDetailApplyCl = ViewBindings.findChildViewById(rootView, id);
      if (imVerifyDetailApplyCl == null) {
        break missingId;
      }

      id = R.id.im_verify_detail_apply_name;
      TextView imVerifyDetailApplyName = ViewBindings.findChildViewById(rootView, id);
      if (imVerifyDetailApplyName == null) {
        break missingId;
      }

      id = R.id.im_verify_detail_by_invite_cl;
      ConstraintLayout imVerifyDetailByInviteCl = ViewBindings.findChildViewById(rootView, id);
      if (imVerifyDetailByInviteCl == null) {
        break missingId;
      }

      id = R.id.im_verify_detail_by_invite_name;
      TextView imVerifyDetailByInviteName = ViewBindings.findChildViewById(rootView, id);
      if (imVerifyDetailByInviteName == null) {
        break missingId;
      }

      // The inviter row container, looked up separately from the by-invite row above; each has its
      // own id and field.
      id = R.id.im_verify_detail_invite_cl;
      ConstraintLayout imVerifyDetailInviteCl = ViewBindings.findChildViewById(rootView, id);
      if (imVerifyDetailInviteCl == null) {
        break missingId;
      }

      id = R.id.im_verify_detail_inviter_name;
      TextView imVerifyDetailInviterName = ViewBindings.findChildViewById(rootView, id);
      if (imVerifyDetailInviterName == null) {
        break missingId;
      }

      id = R.id.im_verify_detail_invite_line;
      View imVerifyDetailInviteLine = ViewBindings.findChildViewById(rootView, id);
      if (imVerifyDetailInviteLine == null) {
        break missingId;
      }

      id = R.id.im_verify_detail_content;
      TextView imVerifyDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (imVerifyDetailContent == null) {
        break missingId;
      }

      id = R.id.im_verify_detail_status_tv;
      TextView imVerifyDetailStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (imVerifyDetailStatusTv == null) {
        break missingId;
      }

      id = R.id.im_verify_detail_status_btn;
      TextView imVerifyDetailStatusBtn = ViewBindings.findChildViewById(rootView, id);
      if (imVerifyDetailStatusBtn == null) {
        break missingId;
      }

      id = R.id.im_verify_detail_agree_tv;
      TextView imVerifyDetailAgreeTv = ViewBindings.findChildViewById(rootView, id);
      if (imVerifyDetailAgreeTv == null) {
        break missingId;
      }

      id = R.id.im_verify_detail_refuse_tv;
      TextView imVerifyDetailRefuseTv = ViewBindings.findChildViewById(rootView, id);
      if (imVerifyDetailRefuseTv == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The root must still pass the
      // ConstraintLayout cast, or ClassCastException is thrown.
      return new ImActivityVerifyDetailBinding((ConstraintLayout) rootView, imVerifyDetailLogo, imVerifyDetailNameTv, imVerifyDetailRightIv, imVerifyDetailChannelLayout, imVerifyDetailInviteTip, imVerifyDetailResourceLine, imVerifyDetailApplyCl, imVerifyDetailApplyName, imVerifyDetailByInviteCl, imVerifyDetailByInviteName, imVerifyDetailInviteCl, imVerifyDetailInviterName, imVerifyDetailInviteLine, imVerifyDetailContent, imVerifyDetailStatusTv, imVerifyDetailStatusBtn, imVerifyDetailAgreeTv, imVerifyDetailRefuseTv);
    }
    // id holds the failed lookup, and getResourceName converts it to a readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so no caller ever holds a binding with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
