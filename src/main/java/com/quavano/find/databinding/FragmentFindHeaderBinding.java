/*
 * Binds the fragment_find_header layout and keeps typed references to its children: three
 * FindTitleLayout titles, three RecyclerViews, the location container and icon, an empty-state
 * ViewStub, and a ViewPager2 with its FindIndicator. Both inflate overloads end in bind. bind
 * searches below the root for each child in a fixed order and either returns a fully populated
 * binding or throws naming the first absent id. trendLl is the root view itself, so it and
 * rootView are the same object.
 */
package com.quavano.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.quavano.find.R;
import com.quavano.find.view.FindIndicator;
import com.quavano.find.view.FindTitleLayout;

public final class FragmentFindHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FindTitleLayout findCircleTitle;

  @NonNull
  public final ConstraintLayout findConsultCl;

  @NonNull
  public final RecyclerView findConsultRv;

  @NonNull
  public final RecyclerView findConsultTabRv;

  @NonNull
  public final FindTitleLayout findConsultTitle;

  @NonNull
  public final ConstraintLayout findIndustryCl;

  @NonNull
  public final ConstraintLayout findIndustryLocationCl;

  @NonNull
  public final ImageView findIndustryLocationIv;

  @NonNull
  public final RecyclerView findIndustryRv;

  @NonNull
  public final FindTitleLayout findIndustryTitle;

  /**
   * Holds the ViewStub, not the layout it will inflate. ViewStub removes itself from its parent
   * once inflated, so this reference then points at a detached stub, and the inflated views are
   * reached through the value inflate() returns.
   */
  @NonNull
  public final ViewStub trendEmpty;

  @NonNull
  public final FindIndicator indicator;

  /**
   * Same object as rootView; bind assigns it by casting the root.
   */
  @NonNull
  public final ConstraintLayout trendLl;

  @NonNull
  public final ViewPager2 viewpager;

  public FragmentFindHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FindTitleLayout findCircleTitle, @NonNull ConstraintLayout findConsultCl,
      @NonNull RecyclerView findConsultRv, @NonNull RecyclerView findConsultTabRv,
      @NonNull FindTitleLayout findConsultTitle, @NonNull ConstraintLayout findIndustryCl,
      @NonNull ConstraintLayout findIndustryLocationCl, @NonNull ImageView findIndustryLocationIv,
      @NonNull RecyclerView findIndustryRv, @NonNull FindTitleLayout findIndustryTitle,
      @NonNull ViewStub trendEmpty, @NonNull FindIndicator indicator,
      @NonNull ConstraintLayout trendLl, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.findCircleTitle = findCircleTitle;
    this.findConsultCl = findConsultCl;
    this.findConsultRv = findConsultRv;
    this.findConsultTabRv = findConsultTabRv;
    this.findConsultTitle = findConsultTitle;
    this.findIndustryCl = findIndustryCl;
    this.findIndustryLocationCl = findIndustryLocationCl;
    this.findIndustryLocationIv = findIndustryLocationIv;
    this.findIndustryRv = findIndustryRv;
    this.findIndustryTitle = findIndustryTitle;
    this.trendEmpty = trendEmpty;
    this.indicator = indicator;
    this.trendLl = trendLl;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are ignored and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the header's own root for bind. Attaching, when
    // asked for, is done separately below.
    View root = inflater.inflate(R.layout.fragment_find_header, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // A break leaves id holding the lookup that failed. Because the lookups run in this order,
      // when several views are absent only the first of them is reported.
      id = R.id.find_circle_title;
      FindTitleLayout findCircleTitle = ViewBindings.findChildViewById(rootView, id);
      if (findCircleTitle == null) {
        break missingId;
      }

      id = R.id.find_consult_cl;
      ConstraintLayout findConsultCl = ViewBindings.findChildViewById(rootView, id);
      if (findConsultCl == null) {
        break missingId;
      }

      id = R.id.find_consult_rv;
      RecyclerView findConsultRv = ViewBindings.findChildViewById(rootView, id);
      if (findConsultRv == null) {
        break missingId;
      }

      id = R.id.find_consult_tab_rv;
      RecyclerView findConsultTabRv = ViewBindings.findChildViewById(rootView, id);
      if (findConsultTabRv == null) {
        break missingId;
      }

      id = R.id.find_consult_title;
      FindTitleLayout findConsultTitle = ViewBindings.findChildViewById(rootView, id);
      if (findConsultTitle == null) {
        break missingId;
      }

      id = R.id.find_industry_cl;
      ConstraintLayout findIndustryCl = ViewBindings.findChildViewById(rootView, id);
      if (findIndustryCl == null) {
        break missingId;
      }

      id = R.id.find_industry_location_cl;
      ConstraintLayout findIndustryLocationCl = ViewBindings.findChildViewById(rootView, id);
      if (findIndustryLocationCl == null) {
        break missingId;
      }

      id = R.id.find_industry_location_iv;
      ImageView findIndustryLocationIv = ViewBindings.findChildViewById(rootView, id);
      if (findIndustryLocationIv == null) {
        break missingId;
      }

      id = R.id.find_industry_rv;
      RecyclerView findIndustryRv = ViewBindings.findChildViewById(rootView, id);
      if (findIndustryRv == null) {
        break missingId;
      }

      id = R.id.find_industry_title;
      FindTitleLayout findIndustryTitle = ViewBindings.findChildViewById(rootView, id);
      if (findIndustryTitle == null) {
        break missingId;
      }

      // The stub is found under find_trend_empty, which is a different id from the trend_empty
      // TextView bound by ViewstubTrendEmptyBinding.
      id = R.id.find_trend_empty;
      ViewStub trendEmpty = ViewBindings.findChildViewById(rootView, id);
      if (trendEmpty == null) {
        break missingId;
      }

      id = R.id.indicator;
      FindIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // There is no lookup and no change to id here: the root itself is this view, so a missing-id
      // report can never name it. A root that is not a ConstraintLayout throws ClassCastException
      // instead.
      ConstraintLayout trendLl = (ConstraintLayout) rootView;

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; rootView fills both the root and the
      // trendLl arguments.
      return new FragmentFindHeaderBinding((ConstraintLayout) rootView, findCircleTitle,
          findConsultCl, findConsultRv, findConsultTabRv, findConsultTitle, findIndustryCl,
          findIndustryLocationCl, findIndustryLocationIv, findIndustryRv, findIndustryTitle,
          trendEmpty, indicator, trendLl, viewpager);
    }
    // The failing id is reported by its full resource name; for example, a missing find_consult_rv
    // appears as a name ending in id/find_consult_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
