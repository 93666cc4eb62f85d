/*
 * Inflates or wraps the im_dialog_upgrade_layout layout, whose root is a RelativeLayout, and keeps
 * final references to nine child views, including a ProgressBar. Both inflate overloads hand the
 * inflated root to bind. bind looks up each child by id in a fixed order and stops at the first
 * missing one, throwing an exception with its resource name. Only when all nine are found is the
 * root cast and the binding built. The fields are then fixed for the life of the binding.
 */
package com.quavano.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.module.R;

public final class ImDialogUpgradeLayoutBinding implements ViewBinding {
  /**
   * Set from the cast root in bind, so the layout's top view must be a RelativeLayout, or
   * ClassCastException is thrown after the lookups.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout upgradeDialogBottomLl;

  @NonNull
  public final RelativeLayout upgradeDialogBottomRl;

  @NonNull
  public final TextView upgradeDialogBtnCancel;

  @NonNull
  public final TextView upgradeDialogBtnUpgrade;

  @NonNull
  public final LinearLayout upgradeDialogCenterLl;

  @NonNull
  public final TextView upgradeDialogMsgDesc;

  @NonNull
  public final TextView upgradeDialogMsgVersion;

  @NonNull
  public final ProgressBar upgradeDialogProgress;

  @NonNull
  public final TextView upgradeDialogProgressTv;

  /**
   * Assigns the views as passed with no null checks. Only bind guarantees non-null arguments,
   * because it returns solely after every lookup has succeeded.
   */
  public ImDialogUpgradeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout upgradeDialogBottomLl,
      @NonNull RelativeLayout upgradeDialogBottomRl,
      @NonNull TextView upgradeDialogBtnCancel, @NonNull TextView upgradeDialogBtnUpgrade,
      @NonNull LinearLayout upgradeDialogCenterLl, @NonNull TextView upgradeDialogMsgDesc,
      @NonNull TextView upgradeDialogMsgVersion, @NonNull ProgressBar upgradeDialogProgress,
      @NonNull TextView upgradeDialogProgressTv) {
    this.rootView = rootView;
    this.upgradeDialogBottomLl = upgradeDialogBottomLl;
    this.upgradeDialogBottomRl = upgradeDialogBottomRl;
    this.upgradeDialogBtnCancel = upgradeDialogBtnCancel;
    this.upgradeDialogBtnUpgrade = upgradeDialogBtnUpgrade;
    this.upgradeDialogCenterLl = upgradeDialogCenterLl;
    this.upgradeDialogMsgDesc = upgradeDialogMsgDesc;
    this.upgradeDialogMsgVersion = upgradeDialogMsgVersion;
    this.upgradeDialogProgress = upgradeDialogProgress;
    this.upgradeDialogProgressTv = upgradeDialogProgressTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImDialogUpgradeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root is detached and carries no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImDialogUpgradeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so bind sees the inflated root itself in every case.
    // The parent still lets the inflater derive layout params. When attachToParent is true, the
    // view is added with addView, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.im_dialog_upgrade_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImDialogUpgradeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // Lookups run from upgrade_dialog_bottom_ll to upgrade_dialog_progress_tv. For example, if
    // upgrade_dialog_btn_upgrade and upgrade_dialog_progress are both missing, the fourth lookup
    // breaks first, and only the upgrade button's id is reported.
    missingId: {
      id = R.id.upgrade_dialog_bottom_ll;
      LinearLayout upgradeDialogBottomLl = ViewBindings.findChildViewById(rootView, id);
      if (upgradeDialogBottomLl == null) {
        break missingId;
      }

      id = R.id.upgrade_dialog_bottom_rl;
      RelativeLayout upgradeDialogBottomRl = ViewBindings.findChildViewById(rootView, id);
      if (upgradeDialogBottomRl == null) {
        break missingId;
      }

      id = R.id.upgrade_dialog_btn_cancel;
      TextView upgradeDialogBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (upgradeDialogBtnCancel == null) {
        break missingId;
      }

      id = R.id.upgrade_dialog_btn_upgrade;
      TextView upgradeDialogBtnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (upgradeDialogBtnUpgrade == null) {
        break missingId;
      }

      id = R.id.upgrade_dialog_center_ll;
      LinearLayout upgradeDialogCenterLl = ViewBindings.findChildViewById(rootView, id);
      if (upgradeDialogCenterLl == null) {
        break missingId;
      }

      id = R.id.upgrade_dialog_msg_desc;
      TextView upgradeDialogMsgDesc = ViewBindings.findChildViewById(rootView, id);
      if (upgradeDialogMsgDesc == null) {
        break missingId;
      }

      id = R.id.upgrade_dialog_msg_version;
      TextView upgradeDialogMsgVersion = ViewBindings.findChildViewById(rootView, id);
      if (upgradeDialogMsgVersion == null) {
        break missingId;
      }

      id = R.id.upgrade_dialog_progress;
      // The lookup's result is cast to ProgressBar on assignment. A view with this id of another
      // type throws ClassCastException rather than taking the missing-view path below.
      ProgressBar upgradeDialogProgress = ViewBindings.findChildViewById(rootView, id);
      if (upgradeDialogProgress == null) {
        break missingId;
      }

      id = R.id.upgrade_dialog_progress_tv;
      TextView upgradeDialogProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (upgradeDialogProgressTv == null) {
        break missingId;
      }

      // Reached only when all nine children are non-null; the RelativeLayout cast of the root is
      // the last step that can fail.
      return new ImDialogUpgradeLayoutBinding((RelativeLayout) rootView, upgradeDialogBottomLl,
          upgradeDialogBottomRl, upgradeDialogBtnCancel, upgradeDialogBtnUpgrade,
          upgradeDialogCenterLl, upgradeDialogMsgDesc, upgradeDialogMsgVersion, upgradeDialogProgress,
          upgradeDialogProgressTv);
    }
    // Reached only through a break, so id is the first missing child's id. getResourceName
    // converts it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
