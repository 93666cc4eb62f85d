/*
 * Gives typed, final-field access to the views of the dialog_item_tenant_list layout, including a
 * RecyclerView and the views around it. inflate builds the view tree and hands its root to bind.
 * bind resolves each child id in order and throws on the first absent one; otherwise it constructs
 * the holder. The root ConstraintLayout appears twice, as rootView and as tenantItemCl, and the
 * descendant with the tenant_item_cl id is stored separately as tenantItemCl2.
 */
package com.quavano.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.module.R;
import com.quavano.view.widgets.AvatarImageView;

public final class DialogItemTenantListBinding implements ViewBinding {
  /**
   * Same object as tenantItemCl; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llVerifyStatus;

  /**
   * Set by bind from the root cast, not from an id lookup, so it always equals rootView.
   */
  @NonNull
  public final ConstraintLayout tenantItemCl;

  @NonNull
  public final ImageView tenantItemCheckIv;

  /**
   * The descendant found under the tenant_item_cl id, distinct from the root in tenantItemCl.
   */
  @NonNull
  public final ConstraintLayout tenantItemCl2;

  @NonNull
  public final ConstraintLayout tenantItemExpandCl;

  @NonNull
  public final ImageView tenantItemExpandIv;

  @NonNull
  public final AvatarImageView tenantItemLogoIv;

  @NonNull
  public final TextView tenantItemNameTv;

  @NonNull
  public final ConstraintLayout tenantItemRightCl;

  /**
   * Only the reference is kept; nothing here sets an adapter or layout manager, so callers must
   * configure it before it can show items.
   */
  @NonNull
  public final RecyclerView tenantItemRv;

  @NonNull
  public final HorizontalScrollView tenantItemStatusSv;

  /**
   * Stores the views as given, with no lookups or checks; bind passes the same root for rootView
   * and tenantItemCl.
   */
  public DialogItemTenantListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llVerifyStatus, @NonNull ConstraintLayout tenantItemCl,
      @NonNull ImageView tenantItemCheckIv, @NonNull ConstraintLayout tenantItemCl2,
      @NonNull ConstraintLayout tenantItemExpandCl, @NonNull ImageView tenantItemExpandIv,
      @NonNull AvatarImageView tenantItemLogoIv, @NonNull TextView tenantItemNameTv,
      @NonNull ConstraintLayout tenantItemRightCl, @NonNull RecyclerView tenantItemRv,
      @NonNull HorizontalScrollView tenantItemStatusSv) {
    this.rootView = rootView;
    this.llVerifyStatus = llVerifyStatus;
    this.tenantItemCl = tenantItemCl;
    this.tenantItemCheckIv = tenantItemCheckIv;
    this.tenantItemCl2 = tenantItemCl2;
    this.tenantItemExpandCl = tenantItemExpandCl;
    this.tenantItemExpandIv = tenantItemExpandIv;
    this.tenantItemLogoIv = tenantItemLogoIv;
    this.tenantItemNameTv = tenantItemNameTv;
    this.tenantItemRightCl = tenantItemRightCl;
    this.tenantItemRv = tenantItemRv;
    this.tenantItemStatusSv = tenantItemStatusSv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemTenantListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemTenantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the layout root; attachToParent true with a
    // null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_item_tenant_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of checks: ll_verify_status, tenant_item_check_iv, tenant_item_cl,
   * tenant_item_expand_cl, tenant_item_expand_iv, tenant_item_logo_iv, tenant_item_name_tv,
   * tenant_item_right_cl, tenant_item_rv, tenant_item_status_sv; the first null ends the search.
   */
  @NonNull
  public static DialogItemTenantListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_verify_status;
      LinearLayout llVerifyStatus = ViewBindings.findChildViewById(rootView, id);
      if (llVerifyStatus == null) {
        break missingId;
      }

      // findChildViewById never returns the view it searches from, so the root is cast directly;
      // this happens after the ll_verify_status check, and a non-ConstraintLayout root throws
      // ClassCastException here.
      ConstraintLayout tenantItemCl = (ConstraintLayout) rootView;

      id = R.id.tenant_item_check_iv;
      ImageView tenantItemCheckIv = ViewBindings.findChildViewById(rootView, id);
      if (tenantItemCheckIv == null) {
        break missingId;
      }

      id = R.id.tenant_item_cl;
      // Matches only a view below the root; a tenant_item_cl id found on no child makes this null,
      // and bind then reports tenant_item_cl.
      ConstraintLayout tenantItemCl2 = ViewBindings.findChildViewById(rootView, id);
      if (tenantItemCl2 == null) {
        break missingId;
      }

      id = R.id.tenant_item_expand_cl;
      ConstraintLayout tenantItemExpandCl = ViewBindings.findChildViewById(rootView, id);
      if (tenantItemExpandCl == null) {
        break missingId;
      }

      id = R.id.tenant_item_expand_iv;
      ImageView tenantItemExpandIv = ViewBindings.findChildViewById(rootView, id);
      if (tenantItemExpandIv == null) {
        break missingId;
      }

      id = R.id.tenant_item_logo_iv;
      AvatarImageView tenantItemLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (tenantItemLogoIv == null) {
        break missingId;
      }

      id = R.id.tenant_item_name_tv;
      TextView tenantItemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (tenantItemNameTv == null) {
        break missingId;
      }

      id = R.id.tenant_item_right_cl;
      ConstraintLayout tenantItemRightCl = ViewBindings.findChildViewById(rootView, id);
      if (tenantItemRightCl == null) {
        break missingId;
      }

      id = R.id.tenant_item_rv;
      // Assigned as RecyclerView, so a view with this id but another class throws
      // ClassCastException instead of reaching the null check.
      RecyclerView tenantItemRv = ViewBindings.findChildViewById(rootView, id);
      if (tenantItemRv == null) {
        break missingId;
      }

      id = R.id.tenant_item_status_sv;
      HorizontalScrollView tenantItemStatusSv = ViewBindings.findChildViewById(rootView, id);
      if (tenantItemStatusSv == null) {
        break missingId;
      }

      // Casts rootView again instead of reusing tenantItemCl; both give the same object, so
      // rootView and tenantItemCl are identical.
      return new DialogItemTenantListBinding((ConstraintLayout) rootView, llVerifyStatus,
          tenantItemCl, tenantItemCheckIv, tenantItemCl2, tenantItemExpandCl, tenantItemExpandIv,
          tenantItemLogoIv, tenantItemNameTv, tenantItemRightCl, tenantItemRv, tenantItemStatusSv);
    }
    // For example, if every id up to tenant_item_right_cl is found but tenant_item_rv is not, id
    // holds tenant_item_rv, the message names it, and tenant_item_status_sv is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
