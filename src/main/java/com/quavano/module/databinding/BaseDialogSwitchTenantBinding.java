/*
 * Holds typed references to the views of the tenant-switch dialog layout, whose root is a
 * ConstraintLayout. The inflate overloads build the tree from the layout resource and call bind.
 * bind looks up twenty required descendants by id in a fixed order and passes them, with the root,
 * to the constructor. The dialogCl field is the root itself, so it and rootView name one object.
 * The views include two RecyclerViews, a paged search container, a ViewStub, search input views
 * and a set of tenant item views. Binding either returns a complete instance or throws on the
 * first missing id.
 */
package com.quavano.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.quavano.module.R;
import com.quavano.view.widgets.AvatarImageView;

public final class BaseDialogSwitchTenantBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CoordinatorLayout dialogCd;

  /**
   * Same object as rootView; bind takes it from the root by cast rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout dialogCl;

  @NonNull
  public final LinearLayout dialogTenantEmpty;

  @NonNull
  public final RecyclerView dialogTenantRv;

  /**
   * Kept as the stub itself; once inflate is called on a ViewStub it takes itself out of the
   * hierarchy, so this field then refers to a detached stub, and the inflated content has to be
   * taken from inflate's return value.
   */
  @NonNull
  public final ViewStub dialogTenantSearchEmpty;

  @NonNull
  public final PageRefreshLayout dialogTenantSearchPl;

  @NonNull
  public final RecyclerView dialogTenantSearchRv;

  @NonNull
  public final EditText imSearchEt;

  @NonNull
  public final ImageView imSearchIcon;

  @NonNull
  public final ImageView imSearchIconClose;

  @NonNull
  public final LinearLayout llVerifyStatus;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * Each tenant item field is one view found once at bind time; if an id occurs more than once in
   * the tree, only the first match the lookup reaches is kept.
   */
  @NonNull
  public final ImageView tenantItemCheckIv;

  @NonNull
  public final ConstraintLayout tenantItemCl;

  @NonNull
  public final ConstraintLayout tenantItemClCl;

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

  @NonNull
  public final HorizontalScrollView tenantItemStatusSv;

  /**
   * The twenty-two parameters map one to one onto the fields in the same order; the constructor
   * only stores them, so bind is where their presence is checked.
   */
  public BaseDialogSwitchTenantBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorLayout dialogCd, @NonNull ConstraintLayout dialogCl,
      @NonNull LinearLayout dialogTenantEmpty, @NonNull RecyclerView dialogTenantRv,
      @NonNull ViewStub dialogTenantSearchEmpty, @NonNull PageRefreshLayout dialogTenantSearchPl,
      @NonNull RecyclerView dialogTenantSearchRv, @NonNull EditText imSearchEt,
      @NonNull ImageView imSearchIcon, @NonNull ImageView imSearchIconClose,
      @NonNull LinearLayout llVerifyStatus, @NonNull LinearLayout searchLayout,
      @NonNull ImageView tenantItemCheckIv, @NonNull ConstraintLayout tenantItemCl,
      @NonNull ConstraintLayout tenantItemClCl, @NonNull ConstraintLayout tenantItemExpandCl,
      @NonNull ImageView tenantItemExpandIv, @NonNull AvatarImageView tenantItemLogoIv,
      @NonNull TextView tenantItemNameTv, @NonNull ConstraintLayout tenantItemRightCl,
      @NonNull HorizontalScrollView tenantItemStatusSv) {
    this.rootView = rootView;
    this.dialogCd = dialogCd;
    this.dialogCl = dialogCl;
    this.dialogTenantEmpty = dialogTenantEmpty;
    this.dialogTenantRv = dialogTenantRv;
    this.dialogTenantSearchEmpty = dialogTenantSearchEmpty;
    this.dialogTenantSearchPl = dialogTenantSearchPl;
    this.dialogTenantSearchRv = dialogTenantSearchRv;
    this.imSearchEt = imSearchEt;
    this.imSearchIcon = imSearchIcon;
    this.imSearchIconClose = imSearchIconClose;
    this.llVerifyStatus = llVerifyStatus;
    this.searchLayout = searchLayout;
    this.tenantItemCheckIv = tenantItemCheckIv;
    this.tenantItemCl = tenantItemCl;
    this.tenantItemClCl = tenantItemClCl;
    this.tenantItemExpandCl = tenantItemExpandCl;
    this.tenantItemExpandIv = tenantItemExpandIv;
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

  /**
   * Inflates with no parent, so the root gets no container layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static BaseDialogSwitchTenantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogSwitchTenantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for that
    // parent, while the addView below decides attachment.
    View root = inflater.inflate(R.layout.base_dialog_switch_tenant, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it with no null
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDialogSwitchTenantBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // id is updated before every lookup, so only the first absent view in this order is reported;
    // with dialog_cd present but im_search_et and tenant_item_name_tv both absent, the message
    // names im_search_et.
    missingId: {
      id = R.id.dialog_cd;
      CoordinatorLayout dialogCd = ViewBindings.findChildViewById(rootView, id);
      if (dialogCd == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only after dialog_cd has been found, and before any later lookup runs.
      ConstraintLayout dialogCl = (ConstraintLayout) rootView;

      id = R.id.dialog_tenant_empty;
      LinearLayout dialogTenantEmpty = ViewBindings.findChildViewById(rootView, id);
      if (dialogTenantEmpty == null) {
        break missingId;
      }

      id = R.id.dialog_tenant_rv;
      RecyclerView dialogTenantRv = ViewBindings.findChildViewById(rootView, id);
      if (dialogTenantRv == null) {
        break missingId;
      }

      id = R.id.dialog_tenant_search_empty;
      // This lookup succeeds only while the stub is still in the tree; binding a root whose stub
      // was already inflated breaks out here and reports dialog_tenant_search_empty.
      ViewStub dialogTenantSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (dialogTenantSearchEmpty == null) {
        break missingId;
      }

      id = R.id.dialog_tenant_search_pl;
      PageRefreshLayout dialogTenantSearchPl = ViewBindings.findChildViewById(rootView, id);
      if (dialogTenantSearchPl == null) {
        break missingId;
      }

      id = R.id.dialog_tenant_search_rv;
      RecyclerView dialogTenantSearchRv = ViewBindings.findChildViewById(rootView, id);
      if (dialogTenantSearchRv == null) {
        break missingId;
      }

      id = R.id.im_search_et;
      EditText imSearchEt = ViewBindings.findChildViewById(rootView, id);
      if (imSearchEt == null) {
        break missingId;
      }

      id = R.id.im_search_icon;
      ImageView imSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (imSearchIcon == null) {
        break missingId;
      }

      id = R.id.im_search_icon_close;
      ImageView imSearchIconClose = ViewBindings.findChildViewById(rootView, id);
      if (imSearchIconClose == null) {
        break missingId;
      }

      id = R.id.ll_verify_status;
      LinearLayout llVerifyStatus = ViewBindings.findChildViewById(rootView, id);
      if (llVerifyStatus == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tenant_item_check_iv;
      ImageView tenantItemCheckIv = ViewBindings.findChildViewById(rootView, id);
      if (tenantItemCheckIv == null) {
        break missingId;
      }

      id = R.id.tenant_item_cl;
      ConstraintLayout tenantItemCl = ViewBindings.findChildViewById(rootView, id);
      if (tenantItemCl == null) {
        break missingId;
      }

      id = R.id.tenant_item_cl_cl;
      ConstraintLayout tenantItemClCl = ViewBindings.findChildViewById(rootView, id);
      if (tenantItemClCl == null) {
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

      id = R.id.tenant_item_status_sv;
      HorizontalScrollView tenantItemStatusSv = ViewBindings.findChildViewById(rootView, id);
      if (tenantItemStatusSv == null) {
        break missingId;
      }

      // The root is cast again for rootView and is the same object already passed as dialogCl.
      return new BaseDialogSwitchTenantBinding((ConstraintLayout) rootView, dialogCd, dialogCl,
          dialogTenantEmpty, dialogTenantRv, dialogTenantSearchEmpty, dialogTenantSearchPl,
          dialogTenantSearchRv, imSearchEt, imSearchIcon, imSearchIconClose, llVerifyStatus,
          searchLayout, tenantItemCheckIv, tenantItemCl, tenantItemClCl, tenantItemExpandCl,
          tenantItemExpandIv, tenantItemLogoIv, tenantItemNameTv, tenantItemRightCl,
          tenantItemStatusSv);
    }
    // Reached only through a break; getResourceName gives the id's package:type/entry name so the
    // message shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
