/*
 * Binds the address-list layout. inflate builds R.layout.activity_address and passes the root to
 * bind, which looks up the sliding recycler, the page refresh layout and the toolbar, then builds
 * the binding with final fields. bind throws on the first view that is missing.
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

public final class ActivityAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SlideRecyclerView bodySrv;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final ExToolbar toolbar;

  public ActivityAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull SlideRecyclerView bodySrv, @NonNull PageRefreshLayout page,
      @NonNull ExToolbar toolbar) {
    this.rootView = rootView;
    this.bodySrv = bodySrv;
    this.page = page;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so parent only shapes the root's layout parameters.
    // Passing attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order body_srv, page, tb_toolbar, and id is updated before each one. The
    // error path therefore reports the first view missing, for example page when body_srv is found
    // but page is not.
    missingId: {
      id = R.id.body_srv;
      SlideRecyclerView bodySrv = ViewBindings.findChildViewById(rootView, id);
      if (bodySrv == null) {
        break missingId;
      }

      id = R.id.page;
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.tb_toolbar;
      ExToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; otherwise the cast throws.
      return new ActivityAddressBinding((ConstraintLayout) rootView, bodySrv, page, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
