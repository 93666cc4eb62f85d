/*
 * Binds the login_fragment_complete_choose_role layout, keeping its ConstraintLayout root and
 * three children as public final fields: a WygCommonButton, a LinearLayout and a TextView. Both
 * inflate overloads end in bind, which resolves the three children in turn and throws if any is
 * absent. An instance returned by bind or inflate therefore holds all three found views.
 */
package com.quavano.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.login.R;
import com.quavano.module.view.button.WygCommonButton;

public final class LoginFragmentCompleteChooseRoleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WygCommonButton nextStepButton;

  @NonNull
  public final LinearLayout chooseItemLayout;

  @NonNull
  public final TextView titleText;

  public LoginFragmentCompleteChooseRoleBinding(@NonNull ConstraintLayout rootView,
      @NonNull WygCommonButton nextStepButton, @NonNull LinearLayout chooseItemLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.nextStepButton = nextStepButton;
    this.chooseItemLayout = chooseItemLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentCompleteChooseRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentCompleteChooseRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_fragment_complete_choose_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentCompleteChooseRoleBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // If btn_next_step is found but ll_choose_item is not, the break leaves id equal to
    // R.id.ll_choose_item and tv_title is never checked.
    missingId: {
      id = R.id.btn_next_step;
      WygCommonButton nextStepButton = ViewBindings.findChildViewById(rootView, id);
      if (nextStepButton == null) {
        break missingId;
      }

      id = R.id.ll_choose_item;
      LinearLayout chooseItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseItemLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Casting rootView throws a ClassCastException if the layout's root is some other view type.
      return new LoginFragmentCompleteChooseRoleBinding((ConstraintLayout) rootView, nextStepButton,
          chooseItemLayout, titleText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
