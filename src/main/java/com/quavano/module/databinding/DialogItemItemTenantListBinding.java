/*
 * Gives typed, final-field access to the views of the dialog_item_item_tenant_list layout. inflate
 * builds the view tree and passes its root to bind. bind resolves each child id in order and
 * throws a NullPointerException naming the first one that is absent; otherwise it passes the views
 * to the constructor. The root ConstraintLayout is stored twice, as rootView and as tenantItemCl,
 * while tenantItemCl2 is a separate descendant that carries the tenant_item_cl id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.module.R;
import com.quavano.view.widgets.AvatarImageView;

public final class DialogItemItemTenantListBinding implements ViewBinding {
  /**
   * Same object as tenantItemCl; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View lineHorizontal;

  @NonNull
  public final View lineVertical;

  @NonNull
  public final View lineVertical2;

  @NonNull
  public final LinearLayout llVerifyStatus;

  /**
   * Not found by id: bind sets it to the root itself, so it is always the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout tenantItemCl;

  @NonNull
  public final ImageView tenantItemCheckIv;

  /**
   * The descendant found under the tenant_item_cl id, a different view from the root held in
   * tenantItemCl.
   */
  @NonNull
  public final ConstraintLayout tenantItemCl2;

  @NonNull
  public final AvatarImageView tenantItemLogoIv;

  @NonNull
  public final TextView tenantItemNameTv;

  @NonNull
  public final ConstraintLayout tenantItemRightCl;

  @NonNull
  public final HorizontalScrollView tenantItemStatusSv;

  /**
   * Stores references only; the first and sixth arguments are expected to be the same root, as
   * bind passes them.
   */
  public DialogItemItemTenantListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View lineHorizontal, @NonNull View lineVertical, @NonNull View lineVertical2,
      @NonNull LinearLayout llVerifyStatus, @NonNull ConstraintLayout tenantItemCl,
      @NonNull ImageView tenantItemCheckIv, @NonNull ConstraintLayout tenantItemCl2,
      @NonNull AvatarImageView tenantItemLogoIv, @NonNull TextView tenantItemNameTv,
      @NonNull ConstraintLayout tenantItemRightCl,
      @NonNull HorizontalScrollView tenantItemStatusSv) {
    this.rootView = rootView;
    this.lineHorizontal = lineHorizontal;
    this.lineVertical = lineVertical;
    this.lineVertical2 = lineVertical2;
    this.llVerifyStatus = llVerifyStatus;
    this.tenantItemCl = tenantItemCl;
    this.tenantItemCheckIv = tenantItemCheckIv;
    this.tenantItemCl2 = tenantItemCl2;
    this.tenantItemLogoIv = tenantItemLogoIv;
    this.tenantItemNameTv = tenantItemNameTv;
    this.tenantItemRightCl = tenantItemRightCl;
    this.tenantItemStatusSv = tenantItemStatusSv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemItemTenantListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemItemTenantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind receives the layout root; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_item_item_tenant_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up line_horizontal, line_vertical, line_vertical2, ll_verify_status,
   * tenant_item_check_iv, tenant_item_cl, tenant_item_logo_iv, tenant_item_name_tv,
   * tenant_item_right_cl and tenant_item_status_sv, in that order.
   */
  @NonNull
  public static DialogItemItemTenantListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.line_horizontal;
      // The three line lookups use plain View, so a view of any class with these ids is accepted.
      View lineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (lineHorizontal == null) {
        break missingId;
      }

      id = R.id.line_vertical;
      View lineVertical = ViewBindings.findChildViewById(rootView, id);
      if (lineVertical == null) {
        break missingId;
      }

      id = R.id.line_vertical2;
      View lineVertical2 = ViewBindings.findChildViewById(rootView, id);
      if (lineVertical2 == null) {
        break missingId;
      }

      id = R.id.ll_verify_status;
      LinearLayout llVerifyStatus = ViewBindings.findChildViewById(rootView, id);
      if (llVerifyStatus == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for, because findChildViewById skips the
      // view it is given; the cast runs after the first four lookups, so a non-ConstraintLayout
      // root throws ClassCastException only if those four ids were all found.
      ConstraintLayout tenantItemCl = (ConstraintLayout) rootView;

      id = R.id.tenant_item_check_iv;
      ImageView tenantItemCheckIv = ViewBindings.findChildViewById(rootView, id);
      if (tenantItemCheckIv == null) {
        break missingId;
      }

      id = R.id.tenant_item_cl;
      // Only views below the root are searched, so this finds a nested view; if no child carries
      // tenant_item_cl, the lookup returns null and bind reports tenant_item_cl.
      ConstraintLayout tenantItemCl2 = ViewBindings.findChildViewById(rootView, id);
      if (tenantItemCl2 == null) {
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

      id = R.id.tenant_item_status_sv;
      HorizontalScrollView tenantItemStatusSv = ViewBindings.findChildViewById(rootView, id);
      if (tenantItemStatusSv == null) {
        break missingId;
      }

      // tenantItemCl fills both the rootView and tenantItemCl slots, so the two fields share one
      // object.
      return new DialogItemItemTenantListBinding(tenantItemCl, lineHorizontal, lineVertical,
          lineVertical2, llVerifyStatus, tenantItemCl, tenantItemCheckIv, tenantItemCl2,
          tenantItemLogoIv, tenantItemNameTv, tenantItemRightCl, tenantItemStatusSv);
    }
    // For example, if line_horizontal and line_vertical exist but line_vertical2 does not, id
    // still holds line_vertical2 and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
