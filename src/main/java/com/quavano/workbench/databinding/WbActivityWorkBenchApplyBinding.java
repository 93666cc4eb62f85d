/*
 * Binds the wb_activity_work_bench_apply layout and exposes its ConstraintLayout root, an
 * EmptyLayout and a LinearLayout. Inflation through either inflate overload funnels into bind.
 * bind checks el_widget_empty_view and then ll_application_container. It throws on the first of
 * the two that is missing, so a holder exists only when both are present.
 */
package com.quavano.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.module.view.empty.EmptyLayout;
import com.quavano.workbench.R;

public final class WbActivityWorkBenchApplyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout applicationContainer;

  @NonNull
  public final EmptyLayout emptyView;

  /**
   * Callers pass the EmptyLayout before the LinearLayout. This matches the order in which bind
   * finds them, not the order in which the fields are declared.
   */
  public WbActivityWorkBenchApplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyLayout emptyView, @NonNull LinearLayout applicationContainer) {
    this.rootView = rootView;
    this.applicationContainer = applicationContainer;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WbActivityWorkBenchApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WbActivityWorkBenchApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the result is the layout root passed on to bind, not the
    // parent.
    View root = inflater.inflate(R.layout.wb_activity_work_bench_apply, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WbActivityWorkBenchApplyBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out so the first missing view ID is reported.
    int id;
    missingId: {
      id = R.id.el_widget_empty_view;
      // The view found at el_widget_empty_view is assigned as an EmptyLayout. A different view
      // class there throws ClassCastException rather than producing the missing-ID error.
      EmptyLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ll_application_container;
      LinearLayout applicationContainer = ViewBindings.findChildViewById(rootView, id);
      if (applicationContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new WbActivityWorkBenchApplyBinding((ConstraintLayout) rootView, emptyView,
          applicationContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
