/*
 * Binds wb_activity_work_bench_todo, a ConstraintLayout root holding a WygTabIndicator, another
 * ConstraintLayout, a plain View and a ViewPager2. Each inflate overload ends in bind. bind
 * resolves the four children in the order indicator_work_bench, indicator_work_bench_cl,
 * view_tab_line, vp_work_bench. It raises a NullPointerException with the name of the first ID it
 * cannot resolve. Nothing here links the indicator to the pager; the holder only exposes them.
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

public final class WbActivityWorkBenchTodoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WygTabIndicator tabIndicatorWorkBench;

  @NonNull
  public final ConstraintLayout tabIndicatorWorkBenchCl;

  @NonNull
  public final View viewTabLine;

  @NonNull
  public final ViewPager2 vpWorkBench;

  /**
   * Parameter order matches both the field order and bind's lookup order.
   */
  public WbActivityWorkBenchTodoBinding(@NonNull ConstraintLayout rootView,
      @NonNull WygTabIndicator tabIndicatorWorkBench,
      @NonNull ConstraintLayout tabIndicatorWorkBenchCl, @NonNull View viewTabLine,
      @NonNull ViewPager2 vpWorkBench) {
    this.rootView = rootView;
    this.tabIndicatorWorkBench = tabIndicatorWorkBench;
    this.tabIndicatorWorkBenchCl = tabIndicatorWorkBenchCl;
    this.viewTabLine = viewTabLine;
    this.vpWorkBench = vpWorkBench;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WbActivityWorkBenchTodoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WbActivityWorkBenchTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout's own root, so bind searches the right tree.
    View root = inflater.inflate(R.layout.wb_activity_work_bench_todo, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WbActivityWorkBenchTodoBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out so the first missing view ID is reported.
    int id;
    missingId: {
      // The field names carry a tab prefix that the IDs indicator_work_bench and
      // indicator_work_bench_cl lack.
      id = R.id.indicator_work_bench;
      WygTabIndicator tabIndicatorWorkBench = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicatorWorkBench == null) {
        break missingId;
      }

      id = R.id.indicator_work_bench_cl;
      ConstraintLayout tabIndicatorWorkBenchCl = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicatorWorkBenchCl == null) {
        break missingId;
      }

      id = R.id.view_tab_line;
      // Typed as a plain View, so any view class at view_tab_line is accepted; only its absence
      // fails.
      View viewTabLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTabLine == null) {
        break missingId;
      }

      id = R.id.vp_work_bench;
      // The view at vp_work_bench must be a ViewPager2, or the assignment throws
      // ClassCastException.
      ViewPager2 vpWorkBench = ViewBindings.findChildViewById(rootView, id);
      if (vpWorkBench == null) {
        break missingId;
      }

      return new WbActivityWorkBenchTodoBinding((ConstraintLayout) rootView, tabIndicatorWorkBench,
          tabIndicatorWorkBenchCl, viewTabLine, vpWorkBench);
    }
    // Example: if only vp_work_bench is absent, the first three lookups pass and the message names
    // vp_work_bench.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
