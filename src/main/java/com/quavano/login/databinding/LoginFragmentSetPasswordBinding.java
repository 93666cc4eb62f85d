/*
 * Binds the login_fragment_set_password layout: a ConstraintLayout root with a WygCommonButton,
 * two WygPasswordInputView fields and two TextView fields. Both inflate overloads inflate the same
 * layout and pass its root to bind. bind looks up the five children by id in a fixed order and
 * fails on the first one it cannot find. Field names differ from their ids; for example, button is
 * bound to btn_set_pwd and pwdAgainInput to piv_pwd_again.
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
import com.quavano.view.ued.input.WygPasswordInputView;

public final class LoginFragmentSetPasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final WygCommonButton button;

  @NonNull
  public final WygPasswordInputView pwdInput;

  @NonNull
  public final WygPasswordInputView pwdAgainInput;

  @NonNull
  public final TextView inputPhoneCode;

  @NonNull
  public final TextView phoneCodeSubTitle;

  public LoginFragmentSetPasswordBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull WygCommonButton button, @NonNull WygPasswordInputView pwdInput,
      @NonNull WygPasswordInputView pwdAgainInput, @NonNull TextView inputPhoneCode,
      @NonNull TextView phoneCodeSubTitle) {
    this.rootLayout = rootLayout;
    this.button = button;
    this.pwdInput = pwdInput;
    this.pwdAgainInput = pwdAgainInput;
    this.inputPhoneCode = inputPhoneCode;
    this.phoneCodeSubTitle = phoneCodeSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LoginFragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_fragment_set_password, parent, false);
    // The attach step is done here with addView rather than by the inflater, so root is the
    // layout's own top view either way and bind can cast it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentSetPasswordBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failure names the missing one.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing: btn_set_pwd is checked
      // first and tv_phone_code_sub_title last.
      id = R.id.btn_set_pwd;
      WygCommonButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.piv_pwd;
      WygPasswordInputView pwdInput = ViewBindings.findChildViewById(rootView, id);
      if (pwdInput == null) {
        break missingId;
      }

      // Both password inputs share the type WygPasswordInputView, so only their ids, piv_pwd and
      // piv_pwd_again, keep them apart; swapping them would still compile.
      id = R.id.piv_pwd_again;
      WygPasswordInputView pwdAgainInput = ViewBindings.findChildViewById(rootView, id);
      if (pwdAgainInput == null) {
        break missingId;
      }

      id = R.id.tv_input_phone_code;
      TextView inputPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (inputPhoneCode == null) {
        break missingId;
      }

      id = R.id.tv_phone_code_sub_title;
      TextView phoneCodeSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeSubTitle == null) {
        break missingId;
      }

      return new LoginFragmentSetPasswordBinding((ConstraintLayout) rootView, button, pwdInput,
          pwdAgainInput, inputPhoneCode, phoneCodeSubTitle);
    }
    // Example: if tv_input_phone_code is absent, id still holds R.id.tv_input_phone_code when the
    // break jumps here, and the message ends with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
