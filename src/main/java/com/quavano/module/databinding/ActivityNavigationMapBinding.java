/*
 * Gives typed access to the activity_navigation_map layout: a ConstraintLayout root holding a
 * nested ConstraintLayout, a location ImageView, a MapView and five TextViews. bind looks up these
 * eight children by id in a fixed order and throws a NullPointerException naming the first one it
 * cannot find. contentLayout is the root itself, not a lookup. Both inflate overloads build the
 * tree and end in bind, so the binding never holds a null field.
 */
package com.quavano.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps2d.MapView;
import com.quavano.module.R;

public final class ActivityNavigationMapBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout mapNavLayout;

  @NonNull
  public final ImageView mapNavLocation;

  @NonNull
  public final MapView mapNavView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvNavigation;

  @NonNull
  public final TextView tvTitle;

  /**
   * Argument order differs from field order, with contentLayout coming fifth, after mapNavView.
   * The three ConstraintLayout parameters share a type, as do the five TextView parameters, so a
   * swap within either group compiles without error.
   */
  public ActivityNavigationMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mapNavLayout, @NonNull ImageView mapNavLocation,
      @NonNull MapView mapNavView, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView tvAddress, @NonNull TextView tvCancel, @NonNull TextView tvCopy,
      @NonNull TextView tvNavigation, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.mapNavLayout = mapNavLayout;
    this.mapNavLocation = mapNavLocation;
    this.mapNavView = mapNavView;
    this.tvAddress = tvAddress;
    this.tvCancel = tvCancel;
    this.tvCopy = tvCopy;
    this.tvNavigation = tvNavigation;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavigationMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavigationMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_navigation_map, parent, false);
    // parent must be non-null when attachToParent is true. Inflating with attach false above still
    // gives the root the parent's layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavigationMapBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out with its id for the error message.
    int id;
    missingId: {
      // mapNavLayout is found under the id map_nav_cl, whose name differs from the field name.
      id = R.id.map_nav_cl;
      ConstraintLayout mapNavLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapNavLayout == null) {
        break missingId;
      }

      id = R.id.map_nav_location;
      ImageView mapNavLocation = ViewBindings.findChildViewById(rootView, id);
      if (mapNavLocation == null) {
        break missingId;
      }

      id = R.id.map_nav_view;
      MapView mapNavView = ViewBindings.findChildViewById(rootView, id);
      if (mapNavView == null) {
        break missingId;
      }

      // This is taken from the root rather than looked up, so contentLayout and rootView are the
      // same object.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_navigation;
      TextView tvNavigation = ViewBindings.findChildViewById(rootView, id);
      if (tvNavigation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; any other root type throws ClassCastException.
      return new ActivityNavigationMapBinding((ConstraintLayout) rootView, mapNavLayout,
          mapNavLocation, mapNavView, contentLayout, tvAddress, tvCancel, tvCopy, tvNavigation,
          tvTitle);
    }
    // Lookups stop at the first miss, so only one id is reported. If map_nav_view and tv_title are
    // both absent, the message names map_nav_view, which is tried first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
