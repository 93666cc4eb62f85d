/*
 * Wraps the QR code screen layout in one object that holds its ConstraintLayout root and nine
 * child views: a button, an inner ConstraintLayout, four ImageViews, a toolbar and two TextViews.
 * The inflate overloads load the layout and then call bind. bind resolves every child by id in
 * declaration order and gives up at the first one that is absent. The object is built only after
 * every lookup succeeds, so any instance a caller holds has all ten fields set.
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
import com.quavano.module.view.button.WygCommonButton;
import com.quavano.view.widgets.ExToolbar;

/**
 * The two avatar fields come from different ids, im_avatar and imv_avatar, so they are separate
 * views and both must exist.
 */
public final class ImActivityQrCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WygCommonButton saveQrCodeButton;

  @NonNull
  public final ConstraintLayout qrCodeLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final ImageView qrCodeImageView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ExToolbar toolbar;

  @NonNull
  public final TextView userEnterpriseText;

  @NonNull
  public final TextView userNameText;

  /**
   * Argument order matters: the four ImageViews share a type, as do the two TextViews, so swapping
   * two of them would compile but bind the wrong views.
   */
  public ImActivityQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull WygCommonButton saveQrCodeButton, @NonNull ConstraintLayout qrCodeLayout,
      @NonNull ImageView avatarImage, @NonNull ImageView avatarImageView,
      @NonNull ImageView qrCodeImageView, @NonNull ImageView backgroundImage,
      @NonNull ExToolbar toolbar, @NonNull TextView userEnterpriseText,
      @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.saveQrCodeButton = saveQrCodeButton;
    this.qrCodeLayout = qrCodeLayout;
    this.avatarImage = avatarImage;
    this.avatarImageView = avatarImageView;
    this.qrCodeImageView = qrCodeImageView;
    this.backgroundImage = backgroundImage;
    this.toolbar = toolbar;
    this.userEnterpriseText = userEnterpriseText;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root typed as ConstraintLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ImActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the returned view the layout root, not the parent; a non-null parent's
    // layout params are still applied to it.
    View root = inflater.inflate(R.layout.im_activity_qr_code, parent, false);
    if (attachToParent) {
      // The root is attached here only, before bind runs, so a true flag needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityQrCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this block skips the constructor and reaches the throw with id naming the
    // failed lookup; for example, a layout without tb_toolbar gets past the first six lookups and
    // stops there.
    missingId: {
      id = R.id.btn_save_qr_code;
      // The result type is inferred from the variable, so a view of another class under this id
      // fails with ClassCastException at this assignment.
      WygCommonButton saveQrCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (saveQrCodeButton == null) {
        break missingId;
      }

      id = R.id.cl_qr_code;
      ConstraintLayout qrCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeLayout == null) {
        break missingId;
      }

      id = R.id.im_avatar;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.imv_avatar;
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.imv_qr_code;
      ImageView qrCodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImageView == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.tb_toolbar;
      ExToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_user_enterprise;
      TextView userEnterpriseText = ViewBindings.findChildViewById(rootView, id);
      if (userEnterpriseText == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      // Only the root is cast here; it is the view passed in, never one of the found children.
      return new ImActivityQrCodeBinding((ConstraintLayout) rootView, saveQrCodeButton, qrCodeLayout,
          avatarImage, avatarImageView, qrCodeImageView, backgroundImage, toolbar, userEnterpriseText,
          userNameText);
    }
    // Turns the failing id into its full resource name, so the message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
