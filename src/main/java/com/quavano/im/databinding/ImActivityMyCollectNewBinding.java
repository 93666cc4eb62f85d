/*
 * Turns the im_activity_my_collect_new layout into an object holding its LinearLayout root, a
 * WygTabIndicator, a ConstraintLayout, a plain View, a ViewPager2 and a nested MergeSearchBinding.
 * inflate builds the tree and passes its root to bind, which resolves five ids in a fixed order
 * and throws a NullPointerException naming the first one missing. The nested binding is created
 * partway through that sequence, before the last two lookups run.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.quavano.im.R;
import com.quavano.view.indicator.WygTabIndicator;

public final class ImActivityMyCollectNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WygTabIndicator indicator;

  @NonNull
  public final ConstraintLayout indicatorLayout;

  @NonNull
  public final MergeSearchBinding searchBinding;

  /**
   * Typed as View, so any view class under view_tab_line satisfies the lookup.
   */
  @NonNull
  public final View tabLine;

  @NonNull
  public final ViewPager2 viewPager;

  public ImActivityMyCollectNewBinding(@NonNull LinearLayout rootView,
      @NonNull WygTabIndicator indicator, @NonNull ConstraintLayout indicatorLayout,
      @NonNull MergeSearchBinding searchBinding, @NonNull View tabLine,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.indicatorLayout = indicatorLayout;
    this.searchBinding = searchBinding;
    this.tabLine = tabLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityMyCollectNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityMyCollectNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is the layout root; with attachToParent true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.im_activity_my_collect_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityMyCollectNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A failed lookup breaks here with id still holding its value, which the message below
    // reports.
    missingId: {
      id = R.id.indicator_my_collect;
      WygTabIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.indicator_my_collect_cl;
      ConstraintLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.merge_search;
      // Looked up as a plain View, so any view class is accepted; only its presence is checked
      // before MergeSearchBinding.bind receives it.
      View searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      // This nested bind runs before view_tab_line and vp_my_collect are checked, so any exception
      // it throws propagates from here before those lookups happen.
      MergeSearchBinding searchBinding = MergeSearchBinding.bind(searchView);

      id = R.id.view_tab_line;
      View tabLine = ViewBindings.findChildViewById(rootView, id);
      if (tabLine == null) {
        break missingId;
      }

      id = R.id.vp_my_collect;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ImActivityMyCollectNewBinding((LinearLayout) rootView, indicator, indicatorLayout,
          searchBinding, tabLine, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
