/*
 * Binds the fragment_record layout: a date chooser with left and right controls, a map view and an
 * included track detail view. bind resolves the children by ID in a fixed order and casts the root
 * to a ConstraintLayout, which also serves as the container. It then builds a nested
 * IncludeTrackDetailBinding from the included view. The first ID not found stops binding and is
 * named in the thrown exception.
 */
package com.quavano.oa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps2d.MapView;
import com.quavano.oa.R;

public final class FragmentRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout dateChooseLayout;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final ImageView leftIv;

  @NonNull
  public final View leftView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final View rightView;

  /**
   * Same object as rootView, taken from the cast root without a lookup.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * Nested binding whose views come from the included layout's own root, not from this root.
   */
  @NonNull
  public final IncludeTrackDetailBinding trackInclude;

  /**
   * Assigns the views unchecked; callers normally go through bind, which ensures none is missing.
   */
  public FragmentRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout dateChooseLayout, @NonNull TextView dateTv, @NonNull ImageView leftIv,
      @NonNull View leftView, @NonNull MapView mapView, @NonNull ImageView rightIv,
      @NonNull View rightView, @NonNull ConstraintLayout containerLayout,
      @NonNull IncludeTrackDetailBinding trackInclude) {
    this.rootView = rootView;
    this.dateChooseLayout = dateChooseLayout;
    this.dateTv = dateTv;
    this.leftIv = leftIv;
    this.leftView = leftView;
    this.mapView = mapView;
    this.rightIv = rightIv;
    this.rightView = rightView;
    this.containerLayout = containerLayout;
    this.trackInclude = trackInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through the addView call
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block that ends in a return. Any null lookup breaks out to the error code below with
    // id naming that view.
    missingId: {
      id = R.id.date_choose_layout;
      LinearLayout dateChooseLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateChooseLayout == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.left_iv;
      ImageView leftIv = ViewBindings.findChildViewById(rootView, id);
      if (leftIv == null) {
        break missingId;
      }

      id = R.id.left_view;
      View leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.right_iv;
      ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.right_view;
      View rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      // Cast placed after right_view is checked and before track_include is looked up. A root that
      // is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.track_include;
      View trackInclude = ViewBindings.findChildViewById(rootView, id);
      if (trackInclude == null) {
        break missingId;
      }
      // Runs only after the included view was found; binding its children is left to
      // IncludeTrackDetailBinding.
      IncludeTrackDetailBinding binding_trackInclude = IncludeTrackDetailBinding.bind(trackInclude);

      return new FragmentRecordBinding((ConstraintLayout) rootView, dateChooseLayout, dateTv, leftIv,
          leftView, mapView, rightIv, rightView, containerLayout, binding_trackInclude);
    }
    // Example: with map_view absent, the four lookups before it succeed, the break leaves id at
    // R.id.map_view, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
