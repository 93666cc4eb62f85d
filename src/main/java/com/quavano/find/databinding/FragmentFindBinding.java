/*
 * Holds typed references to the views of the fragment_find layout so callers can reach them
 * without findViewById. Each inflate overload builds the layout and hands its root to bind. bind
 * looks up each required child by id, binds the included header through
 * FragmentFindHeaderBinding.bind, and passes everything to the constructor. The root view serves
 * as both rootView and consultConsultCl. An absent child makes bind throw rather than return a
 * partly filled object, so every field of a constructed instance is non-null.
 */
package com.quavano.find.databinding;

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

import com.drake.brv.PageRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quavano.find.R;
import com.quavano.view.indicator.WygTabIndicator;
import com.quavano.workbench.view.FragmentHeaderLayout;

public final class FragmentFindBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consultConsultCl;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final LinearLayout findCircleAdd;

  @NonNull
  public final WygTabIndicator findCircleIndicator;

  @NonNull
  public final PageRefreshLayout findCirclePrl;

  @NonNull
  public final ViewPager2 findCircleVp;

  /**
   * Wraps the included header's own binding rather than a bare view, so its children are reached
   * as fragmentFindHeader.someView.
   */
  @NonNull
  public final FragmentFindHeaderBinding fragmentFindHeader;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final FragmentHeaderLayout wbFragmentHeader;

  /**
   * bind calls this only after checking every reference for null; the views are stored exactly as
   * given.
   */
  public FragmentFindBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consultConsultCl, @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull LinearLayout findCircleAdd, @NonNull WygTabIndicator findCircleIndicator,
      @NonNull PageRefreshLayout findCirclePrl, @NonNull ViewPager2 findCircleVp,
      @NonNull FragmentFindHeaderBinding fragmentFindHeader, @NonNull View statusBarView,
      @NonNull FragmentHeaderLayout wbFragmentHeader) {
    this.rootView = rootView;
    this.consultConsultCl = consultConsultCl;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.findCircleAdd = findCircleAdd;
    this.findCircleIndicator = findCircleIndicator;
    this.findCirclePrl = findCirclePrl;
    this.findCircleVp = findCircleVp;
    this.fragmentFindHeader = fragmentFindHeader;
    this.statusBarView = statusBarView;
    this.wbFragmentHeader = wbFragmentHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build LayoutParams from, so the root's XML layout
    // size attributes are ignored and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true inflate would return parent
    // instead of the layout's own root, which bind needs. Here parent only supplies LayoutParams,
    // and the attach happens explicitly below.
    View root = inflater.inflate(R.layout.fragment_find, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; addView on null throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The layout root is this view itself, so it is cast rather than searched. findChildViewById
      // only looks below rootView, and a root of another type throws ClassCastException here.
      ConstraintLayout consultConsultCl = (ConstraintLayout) rootView;

      // id is set before each lookup so that, after a break, it still names the view that was not
      // found.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.find_circle_add;
      LinearLayout findCircleAdd = ViewBindings.findChildViewById(rootView, id);
      if (findCircleAdd == null) {
        break missingId;
      }

      id = R.id.find_circle_indicator;
      WygTabIndicator findCircleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (findCircleIndicator == null) {
        break missingId;
      }

      id = R.id.find_circle_prl;
      PageRefreshLayout findCirclePrl = ViewBindings.findChildViewById(rootView, id);
      if (findCirclePrl == null) {
        break missingId;
      }

      id = R.id.find_circle_vp;
      ViewPager2 findCircleVp = ViewBindings.findChildViewById(rootView, id);
      if (findCircleVp == null) {
        break missingId;
      }

      id = R.id.fragment_find_header;
      // The included header is located as a plain View and then bound by its own binding. That
      // inner bind throws with its own missing id, so such an error surfaces before
      // status_bar_view is even checked.
      View fragmentFindHeader = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFindHeader == null) {
        break missingId;
      }
      FragmentFindHeaderBinding binding_fragmentFindHeader = FragmentFindHeaderBinding.bind(fragmentFindHeader);

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.wb_fragment_header;
      FragmentHeaderLayout wbFragmentHeader = ViewBindings.findChildViewById(rootView, id);
      if (wbFragmentHeader == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView fills both the root and the
      // consultConsultCl arguments.
      return new FragmentFindBinding((ConstraintLayout) rootView, consultConsultCl, appBarLayout,
          collapsingToolbarLayout, findCircleAdd, findCircleIndicator, findCirclePrl, findCircleVp,
          binding_fragmentFindHeader, statusBarView, wbFragmentHeader);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name for the message, so the caller gets a NullPointerException instead of a binding with
    // null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
