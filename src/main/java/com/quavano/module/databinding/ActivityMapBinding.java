/*
 * Gives typed access to the activity_map layout: a ConstraintLayout root, a MapView and an
 * ExToolbar. bind looks up the map and the toolbar by id and throws a NullPointerException naming
 * the first id it cannot find. contentLayout is not looked up; it is the root itself. inflate
 * builds the tree and ends in bind.
 */
package com.quavano.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps2d.MapView;
import com.quavano.module.R;
import com.quavano.view.widgets.ExToolbar;

public final class ActivityMapBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ExToolbar toolbar;

  /**
   * Parameters run rootView, mapView, contentLayout, toolbar, which is not the field order.
   * rootView and contentLayout share a type, so swapping them still compiles.
   */
  public ActivityMapBinding(@NonNull ConstraintLayout rootView, @NonNull MapView mapView,
      @NonNull ConstraintLayout contentLayout, @NonNull ExToolbar toolbar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.mapView = mapView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // This is the same object as the root, so rootView and contentLayout always refer to one
      // view.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The toolbar is stored under the id tb_toolbar.
      id = R.id.tb_toolbar;
      ExToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityMapBinding((ConstraintLayout) rootView, mapView, contentLayout, toolbar);
    }
    // id is the last id tried: with map_view present but tb_toolbar missing, the message names
    // tb_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
