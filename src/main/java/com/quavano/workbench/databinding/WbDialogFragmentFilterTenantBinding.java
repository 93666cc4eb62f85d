/*
 * Inflates one layout resource and exposes its ConstraintLayout root plus eight required
 * descendants in final fields. Those eight are a search EditText, three ImageViews, two
 * LinearLayouts, an inner ConstraintLayout and a RecyclerView. The inflate overloads produce the
 * tree, bind locates every descendant by id in a fixed order, and the constructor only copies the
 * results. If any lookup fails, no binding is created and the first missing id is reported
 * instead.
 */
package com.quavano.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.workbench.R;

public final class WbDialogFragmentFilterTenantBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout elWidgetEmptyView;

  @NonNull
  public final EditText imSearchEt;

  @NonNull
  public final ImageView imSearchIcon;

  @NonNull
  public final ImageView imSearchIconClose;

  @NonNull
  public final ImageView ivWidgetEmptyView;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final LinearLayout wbDialogFilterTenantEmpty;

  @NonNull
  public final RecyclerView wbDialogFilterTenantRv;

  /**
   * Parameters follow bind's lookup order. Swapping two same-typed arguments, such as the three
   * ImageViews, would still compile but point the fields at the wrong views.
   */
  public WbDialogFragmentFilterTenantBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout elWidgetEmptyView, @NonNull EditText imSearchEt,
      @NonNull ImageView imSearchIcon, @NonNull ImageView imSearchIconClose,
      @NonNull ImageView ivWidgetEmptyView, @NonNull LinearLayout searchLayout,
      @NonNull LinearLayout wbDialogFilterTenantEmpty, @NonNull RecyclerView wbDialogFilterTenantRv) {
    // Copies the references only. No view is checked or changed here.
    this.rootView = rootView;
    this.elWidgetEmptyView = elWidgetEmptyView;
    this.imSearchEt = imSearchEt;
    this.imSearchIcon = imSearchIcon;
    this.imSearchIconClose = imSearchIconClose;
    this.ivWidgetEmptyView = ivWidgetEmptyView;
    this.searchLayout = searchLayout;
    this.wbDialogFilterTenantEmpty = wbDialogFilterTenantEmpty;
    this.wbDialogFilterTenantRv = wbDialogFilterTenantRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WbDialogFragmentFilterTenantBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is detached and has no
    // container-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WbDialogFragmentFilterTenantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater itself never attaches. Any attaching happens only through
    // the addView call below.
    View root = inflater.inflate(R.layout.wb_dialog_fragment_filter_tenant, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. parent must then be non-null, or addView throws
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WbDialogFragmentFilterTenantBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Eight lookups follow, each overwriting id before it runs. If the first six succeed but
      // wb_dialog_filter_tenant_empty is missing, id holds that resource and the loop of checks
      // stops there.
      id = R.id.el_widget_empty_view;
      ConstraintLayout elWidgetEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (elWidgetEmptyView == null) {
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

      id = R.id.iv_widget_empty_view;
      ImageView ivWidgetEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetEmptyView == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.wb_dialog_filter_tenant_empty;
      LinearLayout wbDialogFilterTenantEmpty = ViewBindings.findChildViewById(rootView, id);
      if (wbDialogFilterTenantEmpty == null) {
        break missingId;
      }

      id = R.id.wb_dialog_filter_tenant_rv;
      RecyclerView wbDialogFilterTenantRv = ViewBindings.findChildViewById(rootView, id);
      if (wbDialogFilterTenantRv == null) {
        break missingId;
      }

      // Throws ClassCastException if the passed root is not a ConstraintLayout, even after every
      // child was found.
      return new WbDialogFragmentFilterTenantBinding((ConstraintLayout) rootView,
          elWidgetEmptyView, imSearchEt, imSearchIcon, imSearchIconClose, ivWidgetEmptyView,
          searchLayout, wbDialogFilterTenantEmpty, wbDialogFilterTenantRv);
    }
    // Converts the recorded id into its package:type/entry form so the exception names the exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
