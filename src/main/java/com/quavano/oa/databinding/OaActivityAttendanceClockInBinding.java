/*
 * Wraps the attendance clock-in layout so callers reach each of its views through a typed final
 * field. Either inflate overload reads R.layout.oa_activity_attendance_clock_in and hands the new
 * root to bind. bind resolves every required child by id, stops at the first one that is absent
 * and fails with that id's resource name, and otherwise builds the binding in one constructor
 * call. After construction the object only holds references, and getRoot returns the
 * NestedScrollView that the whole tree hangs from.
 */
package com.quavano.oa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.module.view.PermissionInstructionsView;
import com.quavano.oa.R;
import com.quavano.oa.attendance.view.OaAttendanceClockInCountDownView;
import com.quavano.oa.view.WaveViewKotlin;
import com.quavano.view.ued.UISwitchButton;
import com.quavano.view.widgets.AvatarImageView;

/**
 * 考勤打卡页面的视图绑定
 */
public final class OaActivityAttendanceClockInBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind gets it by casting the view it receives, not by an id lookup,
   * so the layout's top element has to be a NestedScrollView.
   */
  @NonNull
  public final NestedScrollView rootScrollView;

  @NonNull
  public final ConstraintLayout clockInLayout;

  @NonNull
  public final ConstraintLayout clockLocationIngLayout;

  @NonNull
  public final ConstraintLayout clockLocationOkLayout;

  @NonNull
  public final ConstraintLayout clockTopLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final View headerLine;

  @NonNull
  public final ImageView clockInImage;

  @NonNull
  public final ImageView clockInEnableImage;

  @NonNull
  public final ImageView clockLocationImage;

  @NonNull
  public final AvatarImageView headerImage;

  @NonNull
  public final ImageView autoTipImage;

  @NonNull
  public final PermissionInstructionsView permissionView;

  @NonNull
  public final RecyclerView clockInList;

  @NonNull
  public final UISwitchButton autoClockSwitch;

  @NonNull
  public final TextView autoTipText;

  @NonNull
  public final TextView clockInAddressText;

  @NonNull
  public final TextView clockInStatusText;

  @NonNull
  public final TextView clockInTypeText;

  @NonNull
  public final TextView tenantNameText;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final OaAttendanceClockInCountDownView countDownView;

  @NonNull
  public final WaveViewKotlin waveView;

  public OaActivityAttendanceClockInBinding(@NonNull NestedScrollView rootScrollView,
      @NonNull ConstraintLayout clockInLayout, @NonNull ConstraintLayout clockLocationIngLayout,
      @NonNull ConstraintLayout clockLocationOkLayout, @NonNull ConstraintLayout clockTopLayout,
      @NonNull ConstraintLayout headerLayout, @NonNull View headerLine,
      @NonNull ImageView clockInImage, @NonNull ImageView clockInEnableImage,
      @NonNull ImageView clockLocationImage, @NonNull AvatarImageView headerImage,
      @NonNull ImageView autoTipImage, @NonNull PermissionInstructionsView permissionView,
      @NonNull RecyclerView clockInList, @NonNull UISwitchButton autoClockSwitch,
      @NonNull TextView autoTipText, @NonNull TextView clockInAddressText,
      @NonNull TextView clockInStatusText, @NonNull TextView clockInTypeText,
      @NonNull TextView tenantNameText, @NonNull TextView userNameText,
      @NonNull OaAttendanceClockInCountDownView countDownView, @NonNull WaveViewKotlin waveView) {
    this.rootScrollView = rootScrollView;
    this.clockInLayout = clockInLayout;
    this.clockLocationIngLayout = clockLocationIngLayout;
    this.clockLocationOkLayout = clockLocationOkLayout;
    this.clockTopLayout = clockTopLayout;
    this.headerLayout = headerLayout;
    this.headerLine = headerLine;
    this.clockInImage = clockInImage;
    this.clockInEnableImage = clockInEnableImage;
    this.clockLocationImage = clockLocationImage;
    this.headerImage = headerImage;
    this.autoTipImage = autoTipImage;
    this.permissionView = permissionView;
    this.clockInList = clockInList;
    this.autoClockSwitch = autoClockSwitch;
    this.autoTipText = autoTipText;
    this.clockInAddressText = clockInAddressText;
    this.clockInStatusText = clockInStatusText;
    this.clockInTypeText = clockInTypeText;
    this.tenantNameText = tenantNameText;
    this.userNameText = userNameText;
    this.countDownView = countDownView;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same object bind was given, cast to its concrete type, so no further lookup
    // happens here.
    return rootScrollView;
  }

  @NonNull
  public static OaActivityAttendanceClockInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OaActivityAttendanceClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach forced to false resolves the root's layout_ attributes
    // against parent but still returns the layout root itself. With attach true, LayoutInflater
    // would return parent instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.oa_activity_attendance_clock_in, parent, false);
    // Attaching is done by hand afterwards. attachToParent true requires a non-null parent,
    // otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OaActivityAttendanceClockInBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is assigned before each search, so it still names
    // the absent view when the block is left by a break.
    int id;
    // Each break leaves this labelled block and falls through to the error path below. Only a
    // complete pass reaches the return, so a returned binding never has a null field.
    missingId: {
      id = R.id.cl_clock_in;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its generic
      // result is cast at assignment, so a view with the right id but another type ends in
      // ClassCastException rather than null.
      ConstraintLayout clockInLayout = ViewBindings.findChildViewById(rootView, id);
      if (clockInLayout == null) {
        break missingId;
      }

      id = R.id.cl_clock_location_ing;
      ConstraintLayout clockLocationIngLayout = ViewBindings.findChildViewById(rootView, id);
      if (clockLocationIngLayout == null) {
        break missingId;
      }

      id = R.id.cl_clock_location_ok;
      ConstraintLayout clockLocationOkLayout = ViewBindings.findChildViewById(rootView, id);
      if (clockLocationOkLayout == null) {
        break missingId;
      }

      id = R.id.cl_clock_top;
      ConstraintLayout clockTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (clockTopLayout == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.header_line;
      // header_line is kept as a plain View, so any widget type at that id is accepted.
      View headerLine = ViewBindings.findChildViewById(rootView, id);
      if (headerLine == null) {
        break missingId;
      }

      id = R.id.imv_clock_in;
      ImageView clockInImage = ViewBindings.findChildViewById(rootView, id);
      if (clockInImage == null) {
        break missingId;
      }

      id = R.id.imv_clock_in_enable;
      ImageView clockInEnableImage = ViewBindings.findChildViewById(rootView, id);
      if (clockInEnableImage == null) {
        break missingId;
      }

      id = R.id.imv_clock_location;
      ImageView clockLocationImage = ViewBindings.findChildViewById(rootView, id);
      if (clockLocationImage == null) {
        break missingId;
      }

      id = R.id.imv_header;
      AvatarImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.iv_auto_tip;
      ImageView autoTipImage = ViewBindings.findChildViewById(rootView, id);
      if (autoTipImage == null) {
        break missingId;
      }

      id = R.id.piv;
      PermissionInstructionsView permissionView = ViewBindings.findChildViewById(rootView, id);
      if (permissionView == null) {
        break missingId;
      }

      id = R.id.rv_clock_in;
      RecyclerView clockInList = ViewBindings.findChildViewById(rootView, id);
      if (clockInList == null) {
        break missingId;
      }

      id = R.id.sb_auto_clock;
      UISwitchButton autoClockSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoClockSwitch == null) {
        break missingId;
      }

      id = R.id.tv_auto_tip;
      TextView autoTipText = ViewBindings.findChildViewById(rootView, id);
      if (autoTipText == null) {
        break missingId;
      }

      id = R.id.tv_clock_in_address;
      TextView clockInAddressText = ViewBindings.findChildViewById(rootView, id);
      if (clockInAddressText == null) {
        break missingId;
      }

      id = R.id.tv_clock_in_status;
      TextView clockInStatusText = ViewBindings.findChildViewById(rootView, id);
      if (clockInStatusText == null) {
        break missingId;
      }

      id = R.id.tv_clock_in_type;
      TextView clockInTypeText = ViewBindings.findChildViewById(rootView, id);
      if (clockInTypeText == null) {
        break missingId;
      }

      id = R.id.tv_tenant_name;
      TextView tenantNameText = ViewBindings.findChildViewById(rootView, id);
      if (tenantNameText == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.view_count_down;
      OaAttendanceClockInCountDownView countDownView = ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.wave;
      WaveViewKotlin waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // Reached only after all 22 lookups succeed. The cast of rootView throws ClassCastException
      // if the layout root is not a NestedScrollView. The argument order has to match the
      // constructor's parameter order exactly, because several neighbouring parameters share a
      // type and a swap would still compile.
      return new OaActivityAttendanceClockInBinding((NestedScrollView) rootView, clockInLayout,
          clockLocationIngLayout, clockLocationOkLayout, clockTopLayout, headerLayout, headerLine,
          clockInImage, clockInEnableImage, clockLocationImage, headerImage, autoTipImage,
          permissionView, clockInList, autoClockSwitch, autoTipText, clockInAddressText,
          clockInStatusText, clockInTypeText, tenantNameText, userNameText, countDownView,
          waveView);
    }
    // getResourceName turns the numeric id back into its package:type/entry form. For example, if
    // header_line is absent, the first five lookups pass and id still holds R.id.header_line at
    // the break. The message then ends in a name shaped like package:id/header_line.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced; it marks a layout
    // that lacks a view this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
