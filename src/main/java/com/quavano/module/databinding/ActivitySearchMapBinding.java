/*
 * Holds typed references to the views of the search-map screen layout, so callers do not have to
 * look each one up by id. The inflate overloads build the view tree from the layout resource and
 * pass its root to bind. bind finds each required descendant by id and hands them all, with the
 * root, to the constructor. The instance stores the references and adds no behavior beyond
 * getRoot. A root that is not a CoordinatorLayout, or one lacking any required child, makes bind
 * throw rather than return a partial binding.
 */
package com.quavano.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps2d.MapView;
import com.drake.brv.PageRefreshLayout;
import com.quavano.module.R;
import com.quavano.view.widgets.DeleteEditText;

public final class ActivitySearchMapBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final DeleteEditText detMapSearch;

  @NonNull
  public final LinearLayout mapBsb;

  @NonNull
  public final ConstraintLayout mapCl;

  @NonNull
  public final ImageView mapSearchLocation;

  @NonNull
  public final PageRefreshLayout mapSearchPrl;

  @NonNull
  public final RecyclerView mapSearchRv;

  @NonNull
  public final MapView mapSearchView;

  @NonNull
  public final TextView mapSelect;

  /**
   * Points at the same CoordinatorLayout object as rootView, because bind passes the root for both
   * arguments instead of looking this one up.
   */
  @NonNull
  public final CoordinatorLayout parent;

  @NonNull
  public final ImageView tabImg;

  @NonNull
  public final ConstraintLayout toolbarCl;

  @NonNull
  public final TextView tvCancel;

  /**
   * Stores each argument as given, with no checks of its own; bind calls it only after every
   * lookup returned a non-null view.
   */
  public ActivitySearchMapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull DeleteEditText detMapSearch, @NonNull LinearLayout mapBsb,
      @NonNull ConstraintLayout mapCl, @NonNull ImageView mapSearchLocation,
      @NonNull PageRefreshLayout mapSearchPrl, @NonNull RecyclerView mapSearchRv,
      @NonNull MapView mapSearchView, @NonNull TextView mapSelect,
      @NonNull CoordinatorLayout parent, @NonNull ImageView tabImg,
      @NonNull ConstraintLayout toolbarCl, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.detMapSearch = detMapSearch;
    this.mapBsb = mapBsb;
    this.mapCl = mapCl;
    this.mapSearchLocation = mapSearchLocation;
    this.mapSearchPrl = mapSearchPrl;
    this.mapSearchRv = mapSearchRv;
    this.mapSearchView = mapSearchView;
    this.mapSelect = mapSelect;
    this.parent = parent;
    this.tabImg = tabImg;
    this.toolbarCl = toolbarCl;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container, and attaching it is left to
   * the caller.
   */
  @NonNull
  public static ActivitySearchMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for that
    // parent while attachment is left to the check below; a null parent gives no params.
    View root = inflater.inflate(R.layout.activity_search_map, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchMapBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Lookups run in a fixed order and id is set before each one, so when several views are absent
    // only the first is reported; with map_bsb and tv_cancel both absent, the message names
    // map_bsb.
    missingId: {
      id = R.id.det_map_search;
      DeleteEditText detMapSearch = ViewBindings.findChildViewById(rootView, id);
      if (detMapSearch == null) {
        break missingId;
      }

      id = R.id.map_bsb;
      LinearLayout mapBsb = ViewBindings.findChildViewById(rootView, id);
      if (mapBsb == null) {
        break missingId;
      }

      id = R.id.map_cl;
      ConstraintLayout mapCl = ViewBindings.findChildViewById(rootView, id);
      if (mapCl == null) {
        break missingId;
      }

      id = R.id.map_search_location;
      ImageView mapSearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (mapSearchLocation == null) {
        break missingId;
      }

      id = R.id.map_search_prl;
      PageRefreshLayout mapSearchPrl = ViewBindings.findChildViewById(rootView, id);
      if (mapSearchPrl == null) {
        break missingId;
      }

      id = R.id.map_search_rv;
      RecyclerView mapSearchRv = ViewBindings.findChildViewById(rootView, id);
      if (mapSearchRv == null) {
        break missingId;
      }

      id = R.id.map_search_view;
      MapView mapSearchView = ViewBindings.findChildViewById(rootView, id);
      if (mapSearchView == null) {
        break missingId;
      }

      id = R.id.map_select;
      TextView mapSelect = ViewBindings.findChildViewById(rootView, id);
      if (mapSelect == null) {
        break missingId;
      }

      // The root doubles as the parent field, so there is no lookup or null check here; the cast
      // throws ClassCastException if the layout's top view is not a CoordinatorLayout.
      CoordinatorLayout parent = (CoordinatorLayout) rootView;

      id = R.id.tab_img;
      ImageView tabImg = ViewBindings.findChildViewById(rootView, id);
      if (tabImg == null) {
        break missingId;
      }

      id = R.id.toolbar_cl;
      ConstraintLayout toolbarCl = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCl == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new ActivitySearchMapBinding((CoordinatorLayout) rootView, detMapSearch, mapBsb, mapCl,
          mapSearchLocation, mapSearchPrl, mapSearchRv, mapSearchView, mapSelect, parent, tabImg,
          toolbarCl, tvCancel);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
