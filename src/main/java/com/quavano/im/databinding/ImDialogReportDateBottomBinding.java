/*
 * Gives typed access to the im_dialog_report_date_bottom layout. Its fields are two
 * WygCommonButton views, a CalendarView, month navigation icons, a date TextView and two
 * LinearLayout rows, under a ConstraintLayout root. inflate delegates to bind, which looks up ten
 * children by id in sequence and builds the holder only if all of them are found. The root is also
 * stored as containerLayout. A missing child aborts binding with a NullPointerException naming the
 * first absent id, so no partly bound instance escapes.
 */
package com.quavano.im.databinding;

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

import com.quavano.im.R;
import com.quavano.module.view.CalendarView;
import com.quavano.module.view.button.WygCommonButton;

public final class ImDialogReportDateBottomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WygCommonButton resetButton;

  @NonNull
  public final WygCommonButton selectButton;

  /**
   * This is found under the id im_punch_in_dialog_ll. The lookup searches only this layout's tree,
   * so it never returns a view from another inflated layout that uses the same id name.
   */
  @NonNull
  public final LinearLayout punchInLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView currentDateText;

  @NonNull
  public final LinearLayout operateLayout;

  /**
   * This is the root itself, the same object as rootView, and is never looked up by id.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ImageView previousMonthIcon;

  @NonNull
  public final ImageView nextMonthIcon;

  /**
   * The constructor stores its arguments as given; bind is what guarantees that they come from one
   * tree and are non-null.
   */
  public ImDialogReportDateBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull WygCommonButton resetButton, @NonNull WygCommonButton selectButton,
      @NonNull LinearLayout punchInLayout, @NonNull CalendarView calendarView,
      @NonNull ImageView closeIcon, @NonNull TextView currentDateText,
      @NonNull LinearLayout operateLayout, @NonNull ConstraintLayout containerLayout,
      @NonNull ImageView previousMonthIcon, @NonNull ImageView nextMonthIcon) {
    this.rootView = rootView;
    this.resetButton = resetButton;
    this.selectButton = selectButton;
    this.punchInLayout = punchInLayout;
    this.calendarView = calendarView;
    this.closeIcon = closeIcon;
    this.currentDateText = currentDateText;
    this.operateLayout = operateLayout;
    this.containerLayout = containerLayout;
    this.previousMonthIcon = previousMonthIcon;
    this.nextMonthIcon = nextMonthIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImDialogReportDateBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImDialogReportDateBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams during inflation. Adding happens afterwards, so bind
    // receives the layout root. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.im_dialog_report_date_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImDialogReportDateBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of the checks below decides which id is reported when several are missing;
      // btn_reset is checked first.
      id = R.id.btn_reset;
      WygCommonButton resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.btn_select;
      WygCommonButton selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.im_punch_in_dialog_ll;
      LinearLayout punchInLayout = ViewBindings.findChildViewById(rootView, id);
      if (punchInLayout == null) {
        break missingId;
      }

      id = R.id.im_report_record_dialog_calendar;
      // The lookup is typed to the module's CalendarView, so a view of another class under this id
      // throws ClassCastException at this assignment.
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.im_report_record_dialog_close_iv;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.im_report_record_dialog_current_date;
      TextView currentDateText = ViewBindings.findChildViewById(rootView, id);
      if (currentDateText == null) {
        break missingId;
      }

      id = R.id.im_report_record_dialog_operate_ll;
      LinearLayout operateLayout = ViewBindings.findChildViewById(rootView, id);
      if (operateLayout == null) {
        break missingId;
      }

      // This cast sits after seven successful lookups. A root that is not a ConstraintLayout is
      // only detected here, and any earlier missing child is reported instead.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.im_report_record_month_left_iv;
      ImageView previousMonthIcon = ViewBindings.findChildViewById(rootView, id);
      if (previousMonthIcon == null) {
        break missingId;
      }

      id = R.id.im_report_record_month_right_iv;
      ImageView nextMonthIcon = ViewBindings.findChildViewById(rootView, id);
      if (nextMonthIcon == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and containerLayout always
      // hold the same view.
      return new ImDialogReportDateBottomBinding((ConstraintLayout) rootView, resetButton,
          selectButton, punchInLayout, calendarView, closeIcon, currentDateText, operateLayout,
          containerLayout, previousMonthIcon, nextMonthIcon);
    }
    // id still holds the lookup that returned null, and its resource name becomes the suffix of
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
