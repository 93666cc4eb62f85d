/*
 * Binds the enterprise list item layout, whose FrameLayout root contains containers, an avatar, a
 * check image, a horizontal scroll area and several text views. bind resolves thirteen children by
 * id in a fixed order; the first one missing ends the labeled block and produces a
 * NullPointerException naming that id. The root itself is exposed twice, as rootView and as
 * rvItem. A binding returned by bind therefore has all fifteen fields set.
 */
package com.quavano.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.enterprise.R;
import com.quavano.view.widgets.AvatarImageView;

public final class EntItemEnterpriseListBinding implements ViewBinding {
  /**
   * Layout root; also stored in rvItem, and returned by getRoot.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView checkIv;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clContainerAlpha;

  @NonNull
  public final AvatarImageView imvIcon;

  @NonNull
  public final LinearLayout llVerifyStatus;

  @NonNull
  public final TextView manageTv;

  @NonNull
  public final ConstraintLayout rightCl;

  /**
   * Holds the same object as rootView, since bind assigns the cast root to it rather than looking
   * up a child.
   */
  @NonNull
  public final FrameLayout rvItem;

  @NonNull
  public final HorizontalScrollView rvVerifyStatus;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvEdition;

  @NonNull
  public final TextView tvEnterpriseAddress;

  @NonNull
  public final TextView tvEnterpriseName;

  @NonNull
  public final TextView tvVerifyStatus;

  /**
   * Takes every view ready-made and does no checks of its own; bind is the path that makes sure
   * none is missing.
   */
  public EntItemEnterpriseListBinding(@NonNull FrameLayout rootView, @NonNull ImageView checkIv,
      @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout clContainerAlpha,
      @NonNull AvatarImageView imvIcon, @NonNull LinearLayout llVerifyStatus,
      @NonNull TextView manageTv, @NonNull ConstraintLayout rightCl, @NonNull FrameLayout rvItem,
      @NonNull HorizontalScrollView rvVerifyStatus, @NonNull TextView tvApply,
      @NonNull TextView tvEdition, @NonNull TextView tvEnterpriseAddress,
      @NonNull TextView tvEnterpriseName, @NonNull TextView tvVerifyStatus) {
    this.rootView = rootView;
    this.checkIv = checkIv;
    this.clContainer = clContainer;
    this.clContainerAlpha = clContainerAlpha;
    this.imvIcon = imvIcon;
    this.llVerifyStatus = llVerifyStatus;
    this.manageTv = manageTv;
    this.rightCl = rightCl;
    this.rvItem = rvItem;
    this.rvVerifyStatus = rvVerifyStatus;
    this.tvApply = tvApply;
    this.tvEdition = tvEdition;
    this.tvEnterpriseAddress = tvEnterpriseAddress;
    this.tvEnterpriseName = tvEnterpriseName;
    this.tvVerifyStatus = tvVerifyStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EntItemEnterpriseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EntItemEnterpriseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; the parent only supplies layout parameters unless attachToParent
    // is true, in which case it must be non-null for addView.
    View root = inflater.inflate(R.layout.ent_item_enterprise_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EntItemEnterpriseListBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it naming the first
    // missing view, in the order the lookups appear below.
    missingId: {
      id = R.id.check_iv;
      ImageView checkIv = ViewBindings.findChildViewById(rootView, id);
      if (checkIv == null) {
        break missingId;
      }

      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.cl_container_alpha;
      ConstraintLayout clContainerAlpha = ViewBindings.findChildViewById(rootView, id);
      if (clContainerAlpha == null) {
        break missingId;
      }

      id = R.id.imv_icon;
      AvatarImageView imvIcon = ViewBindings.findChildViewById(rootView, id);
      if (imvIcon == null) {
        break missingId;
      }

      id = R.id.ll_verify_status;
      LinearLayout llVerifyStatus = ViewBindings.findChildViewById(rootView, id);
      if (llVerifyStatus == null) {
        break missingId;
      }

      id = R.id.manage_tv;
      TextView manageTv = ViewBindings.findChildViewById(rootView, id);
      if (manageTv == null) {
        break missingId;
      }

      id = R.id.right_cl;
      ConstraintLayout rightCl = ViewBindings.findChildViewById(rootView, id);
      if (rightCl == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is reused and id is left unchanged, so this
      // step can never be the one reported as missing; it throws a ClassCastException if the root
      // is not a FrameLayout.
      FrameLayout rvItem = (FrameLayout) rootView;

      id = R.id.rv_verify_status;
      HorizontalScrollView rvVerifyStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvVerifyStatus == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_edition;
      TextView tvEdition = ViewBindings.findChildViewById(rootView, id);
      if (tvEdition == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_address;
      TextView tvEnterpriseAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterpriseAddress == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_name;
      TextView tvEnterpriseName = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterpriseName == null) {
        break missingId;
      }

      id = R.id.tv_verify_status;
      TextView tvVerifyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyStatus == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root is cast to FrameLayout a second
      // time for the rootView field.
      return new EntItemEnterpriseListBinding((FrameLayout) rootView, checkIv, clContainer,
          clContainerAlpha, imvIcon, llVerifyStatus, manageTv, rightCl, rvItem, rvVerifyStatus,
          tvApply, tvEdition, tvEnterpriseAddress, tvEnterpriseName, tvVerifyStatus);
    }
    // Runs only after a break; getResourceName turns the failing id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
