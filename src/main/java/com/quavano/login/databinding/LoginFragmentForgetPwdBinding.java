/*
 * Wraps the login_fragment_forget_pwd layout, exposing its ConstraintLayout root, a button, a
 * phone input and two TextViews as final fields. Creation flows from inflate to bind, where the
 * four children are resolved by id. A binding returned from there has all four, and a missing one
 * stops construction with an exception.
 */
package com.quavano.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.login.R;
import com.quavano.module.view.button.WygCommonButton;
import com.quavano.view.ued.input.WygPhoneEditText;

public final class LoginFragmentForgetPwdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WygCommonButton nextStepButton;

  @NonNull
  public final WygPhoneEditText phoneEt;

  @NonNull
  public final TextView getPwdText;

  @NonNull
  public final TextView getPwdSubTitleText;

  /**
   * Takes views that were already found and checks none of them, so direct callers must supply the
   * non-null views the annotations require.
   */
  public LoginFragmentForgetPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull WygCommonButton nextStepButton, @NonNull WygPhoneEditText phoneEt,
      @NonNull TextView getPwdText, @NonNull TextView getPwdSubTitleText) {
    this.rootView = rootView;
    this.nextStepButton = nextStepButton;
    this.phoneEt = phoneEt;
    this.getPwdText = getPwdText;
    this.getPwdSubTitleText = getPwdSubTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the layout's root as the return value; when a parent is given,
    // its layout parameters still apply to that root.
    View root = inflater.inflate(R.layout.login_fragment_forget_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentForgetPwdBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // Say pet_phone is absent: the second check breaks with id set to R.id.pet_phone, neither
    // TextView is searched, and the message below names pet_phone.
    missingId: {
      id = R.id.btn_next_step;
      WygCommonButton nextStepButton = ViewBindings.findChildViewById(rootView, id);
      if (nextStepButton == null) {
        break missingId;
      }

      id = R.id.pet_phone;
      WygPhoneEditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.tv_get_pwd;
      TextView getPwdText = ViewBindings.findChildViewById(rootView, id);
      if (getPwdText == null) {
        break missingId;
      }

      id = R.id.tv_get_pwd_sub_title;
      TextView getPwdSubTitleText = ViewBindings.findChildViewById(rootView, id);
      if (getPwdSubTitleText == null) {
        break missingId;
      }

      return new LoginFragmentForgetPwdBinding((ConstraintLayout) rootView, nextStepButton, phoneEt,
          getPwdText, getPwdSubTitleText);
    }
    // Only reached through a break, so id is always the one whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
