/*
 * Gives typed access to the views of the wb_fragment_work_bench layout, so callers use fields
 * instead of id lookups. Both inflate overloads end in bind, which collects five required children
 * under a root view and either builds the object or throws. bind can also be called on a view that
 * was inflated elsewhere. Instances only hold these view references and never change after
 * construction.
 */
package com.quavano.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.quavano.view.indicator.WygTabIndicator;
import com.quavano.workbench.R;
import com.quavano.workbench.view.WorkBenchFragmentHeaderLayout;

public final class WbFragmentWorkBenchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WygTabIndicator indicator;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final View tabLineView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final WorkBenchFragmentHeaderLayout wbWorkBenchFragmentHeader;

  public WbFragmentWorkBenchBinding(@NonNull ConstraintLayout rootView,
      @NonNull WygTabIndicator indicator, @NonNull View statusBarView, @NonNull View tabLineView,
      @NonNull ViewPager2 viewPager, @NonNull WorkBenchFragmentHeaderLayout wbWorkBenchFragmentHeader) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.statusBarView = statusBarView;
    this.tabLineView = tabLineView;
    this.viewPager = viewPager;
    this.wbWorkBenchFragmentHeader = wbWorkBenchFragmentHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WbFragmentWorkBenchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-generated layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WbFragmentWorkBenchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it. Passing false keeps the
    // inflated view, not the parent, as the return value, which bind needs. A true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.wb_fragment_work_bench, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WbFragmentWorkBenchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.indicator_work_bench;
      WygTabIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.view_tab_line;
      View tabLineView = ViewBindings.findChildViewById(rootView, id);
      if (tabLineView == null) {
        break missingId;
      }

      id = R.id.vp_work_bench;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.wb_work_bench_fragment_header;
      WorkBenchFragmentHeaderLayout wbWorkBenchFragmentHeader = ViewBindings.findChildViewById(rootView, id);
      if (wbWorkBenchFragmentHeader == null) {
        break missingId;
      }

      // Every child is non-null by now, but the cast throws ClassCastException if the root is not
      // a ConstraintLayout.
      return new WbFragmentWorkBenchBinding((ConstraintLayout) rootView, indicator, statusBarView,
          tabLineView, viewPager, wbWorkBenchFragmentHeader);
    }
    // id still holds the failed lookup, so if only the pager is absent the message ends in
    // id/vp_work_bench.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
