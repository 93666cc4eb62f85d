/*
 * Exposes the find_item_consult layout as typed fields: the ConstraintLayout root, TextViews for
 * time and title, a plain View divider, and container. bind looks up find_item_consult_time,
 * find_item_consult_title and find_item_line in that order and fails on the first one not present.
 * container is never looked up; it is taken from the root itself.
 */
package com.quavano.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.find.R;

public final class FindItemConsultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  /**
   * The parameter order (timeText, titleText, divider, container) differs from the field
   * declaration order, so any positional caller must follow this signature rather than the field
   * list.
   */
  public FindItemConsultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView timeText, @NonNull TextView titleText, @NonNull View divider,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.container = container;
    this.timeText = timeText;
    this.titleText = titleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindItemConsultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindItemConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.find_item_consult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindItemConsultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.find_item_consult_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.find_item_consult_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.find_item_line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // container and rootView end up as the same object, so anything set through either field,
      // such as padding or listeners, applies to the single root view.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new FindItemConsultBinding((ConstraintLayout) rootView, timeText, titleText, divider,
          container);
    }
    // For example, with time and title present but find_item_line missing, id was last set to
    // find_item_line, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
