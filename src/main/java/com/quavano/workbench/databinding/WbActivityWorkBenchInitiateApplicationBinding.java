/*
 * Binds wb_activity_work_bench_initiate_application and holds its ConstraintLayout root, a
 * WygTabIndicator and a RecyclerView. The inflate overloads build the view tree and pass its root
 * to bind. bind finds indicator_initiate_application before rv_initiate_application and throws on
 * the first one it cannot find. The holder only exposes these views and configures none of them.
 */
package com.quavano.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.view.indicator.WygTabIndicator;
import com.quavano.workbench.R;

public final class WbActivityWorkBenchInitiateApplicationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvInitiateApplication;

  @NonNull
  public final WygTabIndicator tabIndicatorInitiateApplication;

  /**
   * The indicator comes before the RecyclerView here, matching bind's lookup order rather than the
   * field order. Callers must follow this order.
   */
  public WbActivityWorkBenchInitiateApplicationBinding(@NonNull ConstraintLayout rootView,
      @NonNull WygTabIndicator tabIndicatorInitiateApplication,
      @NonNull RecyclerView rvInitiateApplication) {
    this.rootView = rootView;
    this.rvInitiateApplication = rvInitiateApplication;
    this.tabIndicatorInitiateApplication = tabIndicatorInitiateApplication;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WbActivityWorkBenchInitiateApplicationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WbActivityWorkBenchInitiateApplicationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, which is what bind inspects.
    View root = inflater.inflate(R.layout.wb_activity_work_bench_initiate_application, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WbActivityWorkBenchInitiateApplicationBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out so the first missing view ID is reported.
    int id;
    missingId: {
      // The field is tabIndicatorInitiateApplication but the ID is indicator_initiate_application,
      // so renaming the ID in the layout means changing this line. A view of another class at this
      // ID throws ClassCastException on assignment.
      id = R.id.indicator_initiate_application;
      WygTabIndicator tabIndicatorInitiateApplication = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicatorInitiateApplication == null) {
        break missingId;
      }

      id = R.id.rv_initiate_application;
      RecyclerView rvInitiateApplication = ViewBindings.findChildViewById(rootView, id);
      if (rvInitiateApplication == null) {
        break missingId;
      }

      // The top-level view must be a ConstraintLayout for this cast.
      return new WbActivityWorkBenchInitiateApplicationBinding((ConstraintLayout) rootView,
          tabIndicatorInitiateApplication, rvInitiateApplication);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
