/*
 * Binds the bill-head layout. inflate builds R.layout.activity_bill_head and hands the root to
 * bind, which finds the sliding recycler, the page refresh layout and the toolbar by ID and stores
 * them in final fields. The refresh layout is looked up as page_refresh_layout, not page as in the
 * address binding, so the layouts must keep those distinct IDs.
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

public final class ActivityBillHeadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SlideRecyclerView bodySrv;

  @NonNull
  public final PageRefreshLayout pageRefreshLayout;

  @NonNull
  public final ExToolbar toolbar;

  public ActivityBillHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull SlideRecyclerView bodySrv, @NonNull PageRefreshLayout pageRefreshLayout,
      @NonNull ExToolbar toolbar) {
    this.rootView = rootView;
    this.bodySrv = bodySrv;
    this.pageRefreshLayout = pageRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so parent only contributes layout parameters. addView below
    // attaches it, and throws if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.activity_bill_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillHeadBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID first, so a break leaves id pointing at the first missing view. A
    // layout lacking both page_refresh_layout and tb_toolbar reports page_refresh_layout.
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
      ExToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws otherwise.
      return new ActivityBillHeadBinding((ConstraintLayout) rootView, bodySrv, pageRefreshLayout,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
