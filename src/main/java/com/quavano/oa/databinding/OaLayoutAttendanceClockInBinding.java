/*
 * Holds typed references to the views of the oa_layout_attendance_clock_in layout: a root
 * ConstraintLayout, a nested clock-in ConstraintLayout, top and bottom line views, a guide view
 * and five TextViews for attendance time, clock-in address, tag, time and an un-clocked-in state.
 * bind looks up all nine children by ID in a fixed order and returns a binding only when every one
 * is present, while the inflate methods create the layout and hand its root to bind. Here
 * clockInLayout is a separate child found by ID rather than the root itself.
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

import com.quavano.oa.R;

public final class OaLayoutAttendanceClockInBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout clockInLayout;

  @NonNull
  public final View lineBottomView;

  @NonNull
  public final View lineTopView;

  @NonNull
  public final TextView attendanceTimeView;

  @NonNull
  public final TextView clockInAddressView;

  @NonNull
  public final TextView clockInTagView;

  @NonNull
  public final TextView clockInTimeView;

  @NonNull
  public final TextView unClockInView;

  @NonNull
  public final View guideView;

  public OaLayoutAttendanceClockInBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout clockInLayout, @NonNull View lineBottomView,
      @NonNull View lineTopView, @NonNull TextView attendanceTimeView,
      @NonNull TextView clockInAddressView, @NonNull TextView clockInTagView,
      @NonNull TextView clockInTimeView, @NonNull TextView unClockInView,
      @NonNull View guideView) {
    this.rootLayout = rootLayout;
    this.clockInLayout = clockInLayout;
    this.lineBottomView = lineBottomView;
    this.lineTopView = lineTopView;
    this.attendanceTimeView = attendanceTimeView;
    this.clockInAddressView = clockInAddressView;
    this.clockInTagView = clockInTagView;
    this.clockInTimeView = clockInTimeView;
    this.unClockInView = unClockInView;
    this.guideView = guideView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static OaLayoutAttendanceClockInBinding bind(@NonNull View rootView) {
    // Written just before each lookup, so after a break it holds the ID of the first view in
    // lookup order that was not found; views later in the order are never searched.
    int id;
    missingId: {
      id = R.id.cl_clock_in;
      // findChildViewById searches the children of rootView, not rootView itself, and its generic
      // result is assigned to the declared type unchecked, so a view with this ID but of another
      // class fails with a ClassCastException.
      ConstraintLayout clockInLayout = ViewBindings.findChildViewById(rootView, id);
      if (clockInLayout == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottomView = ViewBindings.findChildViewById(rootView, id);
      if (lineBottomView == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTopView = ViewBindings.findChildViewById(rootView, id);
      if (lineTopView == null) {
        break missingId;
      }

      id = R.id.tv_attendance_time;
      TextView attendanceTimeView = ViewBindings.findChildViewById(rootView, id);
      if (attendanceTimeView == null) {
        break missingId;
      }

      id = R.id.tv_clock_in_address;
      TextView clockInAddressView = ViewBindings.findChildViewById(rootView, id);
      if (clockInAddressView == null) {
        break missingId;
      }

      id = R.id.tv_clock_in_tag;
      TextView clockInTagView = ViewBindings.findChildViewById(rootView, id);
      if (clockInTagView == null) {
        break missingId;
      }

      id = R.id.tv_clock_in_time;
      TextView clockInTimeView = ViewBindings.findChildViewById(rootView, id);
      if (clockInTimeView == null) {
        break missingId;
      }

      id = R.id.tv_un_clock_in;
      TextView unClockInView = ViewBindings.findChildViewById(rootView, id);
      if (unClockInView == null) {
        break missingId;
      }

      id = R.id.view_guide;
      View guideView = ViewBindings.findChildViewById(rootView, id);
      if (guideView == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup succeeded, so a root that is not a
      // ConstraintLayout surfaces as a ClassCastException rather than a missing-ID error.
      return new OaLayoutAttendanceClockInBinding((ConstraintLayout) rootView, clockInLayout,
          lineBottomView, lineTopView, attendanceTimeView, clockInAddressView, clockInTagView,
          clockInTimeView, unClockInView, guideView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OaLayoutAttendanceClockInBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that parent's layout parameters are applied to
    // the root; addView then attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.oa_layout_attendance_clock_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OaLayoutAttendanceClockInBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout parameters, so the
    // container the view is later added to decides them.
    return inflateWithParent(inflater, null, false);
  }
}
