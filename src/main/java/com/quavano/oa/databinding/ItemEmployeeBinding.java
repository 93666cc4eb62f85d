/*
 * Binds the item_employee layout to typed fields. bind looks up six child views by ID, stops at
 * the first missing one, and throws a NullPointerException naming it. Only after all six are found
 * is the root cast to a ConstraintLayout, which serves as both rootView and rootLayout. Both
 * inflate overloads inflate the layout and then pass the new root to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.oa.R;

public final class ItemEmployeeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarAiv;

  @NonNull
  public final TextView avatarNameTv;

  @NonNull
  public final TextView departNameTv;

  @NonNull
  public final TextView employeeNameTv;

  @NonNull
  public final ImageView leftIv;

  @NonNull
  public final ImageView rightIv;

  /**
   * The same object as rootView; bind passes the root cast for both.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  public ItemEmployeeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarAiv,
      @NonNull TextView avatarNameTv, @NonNull TextView departNameTv,
      @NonNull TextView employeeNameTv, @NonNull ImageView leftIv, @NonNull ImageView rightIv,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.avatarAiv = avatarAiv;
    this.avatarNameTv = avatarNameTv;
    this.departNameTv = departNameTv;
    this.employeeNameTv = employeeNameTv;
    this.leftIv = leftIv;
    this.rightIv = rightIv;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent only shapes layout params. attachToParent true with a
    // null parent reaches addView on null.
    View root = inflater.inflate(R.layout.item_employee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmployeeBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any missing child breaks straight to the throw, skipping the cast and the
    // constructor.
    missingId: {
      id = R.id.avatar_aiv;
      ImageView avatarAiv = ViewBindings.findChildViewById(rootView, id);
      if (avatarAiv == null) {
        break missingId;
      }

      id = R.id.avatar_name_tv;
      TextView avatarNameTv = ViewBindings.findChildViewById(rootView, id);
      if (avatarNameTv == null) {
        break missingId;
      }

      // departNameTv is filled from the view with ID depart_ame_tv, so a layout change must keep
      // exactly that ID or bind throws.
      id = R.id.depart_ame_tv;
      TextView departNameTv = ViewBindings.findChildViewById(rootView, id);
      if (departNameTv == null) {
        break missingId;
      }

      id = R.id.employee_name_tv;
      TextView employeeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (employeeNameTv == null) {
        break missingId;
      }

      id = R.id.left_iv;
      ImageView leftIv = ViewBindings.findChildViewById(rootView, id);
      if (leftIv == null) {
        break missingId;
      }

      id = R.id.right_iv;
      ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed. Because of this order, a missing
      // child is reported before a root of the wrong type would raise a ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // The root is cast a second time here; both casts yield the same object.
      return new ItemEmployeeBinding((ConstraintLayout) rootView, avatarAiv, avatarNameTv,
          departNameTv, employeeNameTv, leftIv, rightIv, rootLayout);
    }
    // id still holds the last ID tried, which is the one that came back null, and it is turned
    // into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
