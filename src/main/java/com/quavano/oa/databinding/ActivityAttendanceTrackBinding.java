/*
 * Holds typed references to the views of the attendance track layout, including a nested binding
 * for the included track detail section. inflate creates the tree from
 * R.layout.activity_attendance_track, adds it to the parent only when asked, and passes it to
 * bind. bind finds each required child by id and builds the binding, or throws
 * NullPointerException naming the first id not found.
 */
package com.quavano.oa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps2d.MapView;
import com.quavano.oa.R;
import com.quavano.view.widgets.ExToolbar;

public final class ActivityAttendanceTrackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView jgTimeTv;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final View statusView;

  @NonNull
  public final ExToolbar tbToolbar;

  /**
   * Built by IncludeTrackDetailBinding.bind from the child with id track_include.
   */
  @NonNull
  public final IncludeTrackDetailBinding trackInclude;

  public ActivityAttendanceTrackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView jgTimeTv,
      @NonNull MapView mapView, @NonNull View statusView, @NonNull ExToolbar tbToolbar,
      @NonNull IncludeTrackDetailBinding trackInclude) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.jgTimeTv = jgTimeTv;
    this.mapView = mapView;
    this.statusView = statusView;
    this.tbToolbar = tbToolbar;
    this.trackInclude = trackInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttendanceTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendanceTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; attaching is done
    // separately in the next step.
    View root = inflater.inflate(R.layout.activity_attendance_track, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttendanceTrackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the missing view's
    // id, which the code after the block reports.
    missingId: {
      // The root itself is used as contentLayout, so it is never looked up; a root that is not a
      // ConstraintLayout throws ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.jg_time_tv;
      TextView jgTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (jgTimeTv == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tb_toolbar;
      ExToolbar tbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbToolbar == null) {
        break missingId;
      }

      id = R.id.track_include;
      View trackInclude = ViewBindings.findChildViewById(rootView, id);
      if (trackInclude == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding class.
      IncludeTrackDetailBinding binding_trackInclude = IncludeTrackDetailBinding.bind(trackInclude);

      return new ActivityAttendanceTrackBinding((ConstraintLayout) rootView, contentLayout,
          jgTimeTv, mapView, statusView, tbToolbar, binding_trackInclude);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
