/*
 * Gives typed access to the views of the login_fragment_forget_phone_code layout: a
 * verification-code input and four TextViews beneath a ConstraintLayout root. Either inflate
 * overload produces the tree and calls bind. bind fetches the five children by id in declaration
 * order and constructs the binding only if every one is found. Otherwise it throws a
 * NullPointerException naming the first missing id.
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
import com.quavano.view.ued.input.WygVerifyCodeInputView;

public final class LoginFragmentForgetPhoneCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WygVerifyCodeInputView phoneCodeInput;

  @NonNull
  public final TextView getPhoneCodeText;

  @NonNull
  public final TextView inputPhoneCodeText;

  @NonNull
  public final TextView phoneCodeSubTitleText;

  @NonNull
  public final TextView pwdLoginText;

  public LoginFragmentForgetPhoneCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull WygVerifyCodeInputView phoneCodeInput, @NonNull TextView getPhoneCodeText,
      @NonNull TextView inputPhoneCodeText, @NonNull TextView phoneCodeSubTitleText,
      @NonNull TextView pwdLoginText) {
    this.rootView = rootView;
    this.phoneCodeInput = phoneCodeInput;
    this.getPhoneCodeText = getPhoneCodeText;
    this.inputPhoneCodeText = inputPhoneCodeText;
    this.phoneCodeSubTitleText = phoneCodeSubTitleText;
    this.pwdLoginText = pwdLoginText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentForgetPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentForgetPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate, because attaching there would make it return
    // parent, not the layout root that bind must receive. The root is added manually afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.login_fragment_forget_phone_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentForgetPhoneCodeBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // If edt_phone_code and tv_get_phone_code exist but tv_input_phone_code does not, the third
    // check breaks with id equal to R.id.tv_input_phone_code, and the remaining two lookups are
    // skipped.
    missingId: {
      id = R.id.edt_phone_code;
      // The found view is cast to WygVerifyCodeInputView on assignment, so a different widget
      // under this id throws a ClassCastException.
      WygVerifyCodeInputView phoneCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeInput == null) {
        break missingId;
      }

      id = R.id.tv_get_phone_code;
      TextView getPhoneCodeText = ViewBindings.findChildViewById(rootView, id);
      if (getPhoneCodeText == null) {
        break missingId;
      }

      id = R.id.tv_input_phone_code;
      TextView inputPhoneCodeText = ViewBindings.findChildViewById(rootView, id);
      if (inputPhoneCodeText == null) {
        break missingId;
      }

      id = R.id.tv_phone_code_sub_title;
      TextView phoneCodeSubTitleText = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeSubTitleText == null) {
        break missingId;
      }

      id = R.id.tv_pwd_login;
      TextView pwdLoginText = ViewBindings.findChildViewById(rootView, id);
      if (pwdLoginText == null) {
        break missingId;
      }

      return new LoginFragmentForgetPhoneCodeBinding((ConstraintLayout) rootView, phoneCodeInput,
          getPhoneCodeText, inputPhoneCodeText, phoneCodeSubTitleText, pwdLoginText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
