/*
 * Inflates layout dialog_choose_sex and binds its ConstraintLayout root with two TextViews, cancel
 * and confirm, and an OptionWheelLayout. The inflate overloads hand the root to bind, which checks
 * the three ids in order and returns a binding only when all exist, otherwise throwing with the
 * first missing one.
 */
package com.quavano.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.quavano.personal.R;

public final class DialogChooseSexBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final OptionWheelLayout sex;

  /**
   * cancel and confirm share the TextView type, so their argument order must match the fields or
   * the two swap silently.
   */
  public DialogChooseSexBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull OptionWheelLayout sex) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.sex = sex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, keeping the root as the return value; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_choose_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseSexBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // With only sex missing, cancel and confirm are found first, id ends at R.id.sex, and that
    // name goes into the message.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.sex;
      OptionWheelLayout sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogChooseSexBinding((ConstraintLayout) rootView, cancel, confirm, sex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
