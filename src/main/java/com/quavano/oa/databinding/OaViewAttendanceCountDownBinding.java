/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent, so the binding's
 * root is that parent and its one required child is the clock-in time view. inflate creates the
 * views, while bind can also be called on a parent that already holds them.
 */
package com.quavano.oa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.module.view.textview.DinaTextView;
import com.quavano.oa.R;

public final class OaViewAttendanceCountDownBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final DinaTextView clockInTimeView;

  public OaViewAttendanceCountDownBinding(@NonNull View rootView,
      @NonNull DinaTextView clockInTimeView) {
    this.rootView = rootView;
    this.clockInTimeView = clockInTimeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OaViewAttendanceCountDownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_clock_in_time;
      DinaTextView clockInTimeView = ViewBindings.findChildViewById(rootView, id);
      if (clockInTimeView == null) {
        break missingId;
      }

      return new OaViewAttendanceCountDownBinding(rootView, clockInTimeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OaViewAttendanceCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked despite the @NonNull annotation, since Java callers can still pass null; the message
    // names the parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent. bind then searches all of
    // parent's children for tv_clock_in_time.
    inflater.inflate(R.layout.oa_view_attendance_count_down, parent);
    // getRoot therefore returns parent, not a view from the inflated layout, and the lookup
    // returns the first tv_clock_in_time among parent's children in child order.
    return bind(parent);
  }
}
