/*
 * Gives typed access to the views of the activity_employee_track layout. inflate builds the view
 * tree and hands it to bind. bind looks up each required child by resource ID and collects the
 * results into one immutable object whose getRoot returns the top view. The lookups run in a fixed
 * order and stop at the first ID not found, whose resource name goes into the thrown exception.
 * The included track detail view is passed to IncludeTrackDetailBinding.bind, so this object also
 * holds that nested binding.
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
import com.quavano.view.widgets.ExToolbar;

public final class ActivityEmployeeTrackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout dateChooseLayout;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final ConstraintLayout employeeInfoLayout;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView iconNameTv;

  @NonNull
  public final ImageView leftIv;

  @NonNull
  public final View leftView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView markTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final View rightView;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an ID lookup, so the
   * layout's root itself serves as this container.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final View statusView;

  /**
   * Filled from the view with ID R.id.tb_toolbar, not from an ID matching the field name.
   */
  @NonNull
  public final ExToolbar toolbar;

  /**
   * Nested binding for the included detail view, built by IncludeTrackDetailBinding.bind from the
   * included view's root.
   */
  @NonNull
  public final IncludeTrackDetailBinding trackInclude;

  /**
   * Stores the views as given without checking them; bind is the path that ensures each one was
   * actually found.
   */
  public ActivityEmployeeTrackBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout dateChooseLayout, @NonNull TextView dateTv,
      @NonNull ConstraintLayout employeeInfoLayout, @NonNull ImageView iconIv,
      @NonNull TextView iconNameTv, @NonNull ImageView leftIv, @NonNull View leftView,
      @NonNull MapView mapView, @NonNull TextView markTv, @NonNull TextView nameTv,
      @NonNull ImageView rightIv, @NonNull View rightView, @NonNull ConstraintLayout containerLayout,
      @NonNull View statusView, @NonNull ExToolbar toolbar,
      @NonNull IncludeTrackDetailBinding trackInclude) {
    this.rootView = rootView;
    this.dateChooseLayout = dateChooseLayout;
    this.dateTv = dateTv;
    this.employeeInfoLayout = employeeInfoLayout;
    this.iconIv = iconIv;
    this.iconNameTv = iconNameTv;
    this.leftIv = leftIv;
    this.leftView = leftView;
    this.mapView = mapView;
    this.markTv = markTv;
    this.nameTv = nameTv;
    this.rightIv = rightIv;
    this.rightView = rightView;
    this.containerLayout = containerLayout;
    this.statusView = statusView;
    this.toolbar = toolbar;
    this.trackInclude = trackInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a tree with no parent; the caller must add getRoot to a window or container itself.
   */
  @NonNull
  public static ActivityEmployeeTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmployeeTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout params. Attaching is
    // done by hand below, so false is passed here and the root is added at most once.
    View root = inflater.inflate(R.layout.activity_employee_track, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmployeeTrackBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when the block is left early it still holds the ID of the view
    // that was not found.
    int id;
    // Labeled block: the only way to finish it normally is the return at its end. Reaching the
    // code after it therefore means some lookup returned null.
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

      id = R.id.employee_info_layout;
      ConstraintLayout employeeInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (employeeInfoLayout == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.icon_name_tv;
      TextView iconNameTv = ViewBindings.findChildViewById(rootView, id);
      if (iconNameTv == null) {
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

      id = R.id.mark_tv;
      TextView markTv = ViewBindings.findChildViewById(rootView, id);
      if (markTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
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

      // No lookup here. The root must itself be a ConstraintLayout, or this cast throws
      // ClassCastException before the remaining IDs are checked.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tb_toolbar;
      ExToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.track_include;
      View trackInclude = ViewBindings.findChildViewById(rootView, id);
      if (trackInclude == null) {
        break missingId;
      }
      // Runs only once the included view exists; its own children are resolved by the nested
      // binding.
      IncludeTrackDetailBinding binding_trackInclude = IncludeTrackDetailBinding.bind(trackInclude);

      return new ActivityEmployeeTrackBinding((ConstraintLayout) rootView, dateChooseLayout, dateTv,
          employeeInfoLayout, iconIv, iconNameTv, leftIv, leftView, mapView, markTv, nameTv, rightIv,
          rightView, containerLayout, statusView, toolbar, binding_trackInclude);
    }
    // Example: if date_choose_layout is found but date_tv is absent, id still holds R.id.date_tv.
    // getResourceName then returns a name of the form package:id/date_tv, and the exception
    // message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
