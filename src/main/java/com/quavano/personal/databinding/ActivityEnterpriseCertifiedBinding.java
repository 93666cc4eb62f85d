/*
 * Binds the certified-enterprise layout, a ConstraintLayout root holding a SlideRecyclerView, a
 * PageRefreshLayout and an ExToolbar. Each inflate overload builds the tree and hands it to bind.
 * bind resolves the three children by id and builds the binding only when all three are found, so
 * a returned instance has every field set. Otherwise it throws, naming the first id it failed to
 * find.
 */
package com.quavano.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.quavano.personal.R;
import com.quavano.view.widgets.ExToolbar;
import com.quavano.view.widgets.SlideRecyclerView;

public final class ActivityEnterpriseCertifiedBinding implements ViewBinding {
  /**
   * This is the exact view passed to bind, cast to ConstraintLayout, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SlideRecyclerView bodySrv;

  @NonNull
  public final PageRefreshLayout pageRefreshLayout;

  @NonNull
  public final ExToolbar tbToolbar;

  public ActivityEnterpriseCertifiedBinding(@NonNull ConstraintLayout rootView,
      @NonNull SlideRecyclerView bodySrv, @NonNull PageRefreshLayout pageRefreshLayout,
      @NonNull ExToolbar tbToolbar) {
    this.rootView = rootView;
    this.bodySrv = bodySrv;
    this.pageRefreshLayout = pageRefreshLayout;
    this.tbToolbar = tbToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterpriseCertifiedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterpriseCertifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, its layout params apply to the root, yet the root is attached only
    // when attachToParent is true. That flag needs a non-null parent, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_enterprise_certified, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterpriseCertifiedBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    // The lookups search below the root in this order: body_srv, page_refresh_layout, tb_toolbar.
    // If body_srv and tb_toolbar are both missing, only body_srv is reported, because the block is
    // left at the first null.
    missingId: {
      id = R.id.body_srv;
      SlideRecyclerView bodySrv = ViewBindings.findChildViewById(rootView, id);
      if (bodySrv == null) {
        break missingId;
      }

      id = R.id.page_refresh_layout;
      PageRefreshLayout pageRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tb_toolbar;
      ExToolbar tbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbToolbar == null) {
        break missingId;
      }

      return new ActivityEnterpriseCertifiedBinding((ConstraintLayout) rootView, bodySrv,
          pageRefreshLayout, tbToolbar);
    }
    // The resource name of the failed id is appended to the fixed message. This turns a missing
    // view into an exception that names it, not a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
