/*
 * Wraps the ent_fragment_create_enterprise_result layout so callers get direct references to ten
 * child views: two buttons, a nested ConstraintLayout, an image and six text views. inflate
 * produces the root view and delegates to bind. bind resolves the children one by one in a fixed
 * order and builds the holder only if every lookup succeeds. Otherwise it throws an exception
 * naming the first id that came back null. All references are final and fixed at construction, so
 * a holder never points into a different tree.
 */
package com.quavano.enterprise.databinding;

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

import com.quavano.enterprise.R;
import com.quavano.module.view.button.WygCommonButton;

/**
 * Two ConstraintLayout fields exist: rootView is the layout's root, and clQrCode is a separate
 * container found beneath it.
 */
public final class EntFragmentCreateEnterpriseResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WygCommonButton btnSave;

  @NonNull
  public final WygCommonButton btnShare;

  @NonNull
  public final ConstraintLayout clQrCode;

  @NonNull
  public final ImageView imvQrCode;

  @NonNull
  public final TextView tvEnterWorkbench;

  @NonNull
  public final TextView tvEnterpriseName;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvScanQrCode;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The argument order must match the order bind passes them. Several parameters share the type
   * TextView, so swapping two of them would still compile but would bind the wrong views.
   */
  public EntFragmentCreateEnterpriseResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull WygCommonButton btnSave, @NonNull WygCommonButton btnShare,
      @NonNull ConstraintLayout clQrCode, @NonNull ImageView imvQrCode,
      @NonNull TextView tvEnterWorkbench, @NonNull TextView tvEnterpriseName,
      @NonNull TextView tvInvite, @NonNull TextView tvScanQrCode, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.clQrCode = clQrCode;
    this.imvQrCode = imvQrCode;
    this.tvEnterWorkbench = tvEnterWorkbench;
    this.tvEnterpriseName = tvEnterpriseName;
    this.tvInvite = tvInvite;
    this.tvScanQrCode = tvScanQrCode;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent. The returned getRoot must be added to a hierarchy by the
   * caller.
   */
  @NonNull
  public static EntFragmentCreateEnterpriseResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EntFragmentCreateEnterpriseResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and parent only supplies layout params. Attachment happens
    // only through the explicit addView call, which requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.ent_fragment_create_enterprise_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EntFragmentCreateEnterpriseResultBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found
    int id;
    // Ten lookups run in sequence. If, say, the seventh one (tv_invite) returns null, the block
    // exits at once, and the last three views are never searched for.
    missingId: {
      id = R.id.btn_save;
      WygCommonButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_share;
      WygCommonButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // This lookup searches beneath rootView, so the root itself can never satisfy it. clQrCode
      // is always a different view from rootView.
      id = R.id.cl_qr_code;
      ConstraintLayout clQrCode = ViewBindings.findChildViewById(rootView, id);
      if (clQrCode == null) {
        break missingId;
      }

      id = R.id.imv_qr_code;
      ImageView imvQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imvQrCode == null) {
        break missingId;
      }

      // Each lookup assigns id before the search, so the exception path always sees the id of the
      // search that just failed.
      id = R.id.tv_enter_workbench;
      TextView tvEnterWorkbench = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterWorkbench == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_name;
      TextView tvEnterpriseName = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterpriseName == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_scan_qr_code;
      TextView tvScanQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvScanQrCode == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here. A layout whose root is of another type throws
      // ClassCastException even when all ten children were found.
      return new EntFragmentCreateEnterpriseResultBinding((ConstraintLayout) rootView, btnSave,
          btnShare, clQrCode, imvQrCode, tvEnterWorkbench, tvEnterpriseName, tvInvite, tvScanQrCode,
          tvSubTitle, tvTitle);
    }
    // This line is reached only by breaking out of the labelled block. The resolved resource name
    // (package:type/entry) replaces the raw integer in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
