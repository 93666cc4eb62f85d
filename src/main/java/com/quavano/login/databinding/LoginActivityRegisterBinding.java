/*
 * Wraps the login_activity_register layout in an object holding typed references to its
 * NestedScrollView root and seventeen child views. Among them are a register button, a policy
 * checkbox, phone, password and verify-code input views, and several text views. The inflate
 * overloads build the view tree from the layout resource and delegate to bind, which looks up
 * every child by ID in a fixed order and returns a binding only when all seventeen are found. Two
 * fields share the type WygPasswordInputView and are told apart only by their IDs, piv_pwd and
 * piv_pwd_again.
 */
package com.quavano.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.login.R;
import com.quavano.module.view.button.WygCommonButton;
import com.quavano.view.ued.input.WygCommonVerifyCodeInputView;
import com.quavano.view.ued.input.WygPasswordInputView;
import com.quavano.view.ued.input.WygPhoneEditText;

public final class LoginActivityRegisterBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final WygCommonButton registerButton;

  @NonNull
  public final CheckBox policyCheckBox;

  @NonNull
  public final ConstraintLayout inputPwdAgainLayout;

  @NonNull
  public final ConstraintLayout registerContainer;

  @NonNull
  public final FrameLayout backLayout;

  @NonNull
  public final ImageView titleBarLeftImage;

  @NonNull
  public final WygPhoneEditText phoneEditText;

  @NonNull
  public final WygPasswordInputView pwdInputView;

  @NonNull
  public final WygPasswordInputView pwdAgainInputView;

  @NonNull
  public final TextView andText;

  @NonNull
  public final TextView legalPrivacyPolicyText;

  @NonNull
  public final TextView legalServicePolicyText;

  @NonNull
  public final TextView pwdAgainTipsText;

  @NonNull
  public final TextView readText;

  @NonNull
  public final TextView registerSubtitleText;

  @NonNull
  public final TextView registerTitleText;

  @NonNull
  public final WygCommonVerifyCodeInputView verifyCodeInputView;

  /**
   * Takes the views in the same order bind finds them. Several parameters share a type (six
   * TextViews, two ConstraintLayouts, two WygPasswordInputViews), so swapping two arguments of one
   * type compiles but binds the wrong views.
   */
  public LoginActivityRegisterBinding(@NonNull NestedScrollView rootView,
      @NonNull WygCommonButton registerButton, @NonNull CheckBox policyCheckBox,
      @NonNull ConstraintLayout inputPwdAgainLayout, @NonNull ConstraintLayout registerContainer,
      @NonNull FrameLayout backLayout, @NonNull ImageView titleBarLeftImage,
      @NonNull WygPhoneEditText phoneEditText, @NonNull WygPasswordInputView pwdInputView,
      @NonNull WygPasswordInputView pwdAgainInputView, @NonNull TextView andText,
      @NonNull TextView legalPrivacyPolicyText, @NonNull TextView legalServicePolicyText,
      @NonNull TextView pwdAgainTipsText, @NonNull TextView readText,
      @NonNull TextView registerSubtitleText, @NonNull TextView registerTitleText,
      @NonNull WygCommonVerifyCodeInputView verifyCodeInputView) {
    this.rootView = rootView;
    this.registerButton = registerButton;
    this.policyCheckBox = policyCheckBox;
    this.inputPwdAgainLayout = inputPwdAgainLayout;
    this.registerContainer = registerContainer;
    this.backLayout = backLayout;
    this.titleBarLeftImage = titleBarLeftImage;
    this.phoneEditText = phoneEditText;
    this.pwdInputView = pwdInputView;
    this.pwdAgainInputView = pwdAgainInputView;
    this.andText = andText;
    this.legalPrivacyPolicyText = legalPrivacyPolicyText;
    this.legalServicePolicyText = legalServicePolicyText;
    this.pwdAgainTipsText = pwdAgainTipsText;
    this.readText = readText;
    this.registerSubtitleText = registerSubtitleText;
    this.registerTitleText = registerTitleText;
    this.verifyCodeInputView = verifyCodeInputView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so inflation never attaches on its own. When attachToParent
    // is true the following addView does the attaching, and a null parent would then fail.
    View root = inflater.inflate(R.layout.login_activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with ClassCastException at the final cast unless rootView is a NestedScrollView, and
   * with NullPointerException naming the first absent ID if a child is missing.
   */
  @NonNull
  public static LoginActivityRegisterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    missingId: {
      // The ID is stored before each lookup so that, after a break, id names the failing view. For
      // example, if btn_register and cb_policy_selected are found but cl_input_pwd_again is not,
      // the message reports cl_input_pwd_again and the fourteen later lookups never run.
      id = R.id.btn_register;
      // findChildViewById is generic, so the view's class is checked only by this assignment. An
      // element with this ID but another class throws ClassCastException instead of reaching the
      // missing-view path.
      WygCommonButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.cb_policy_selected;
      CheckBox policyCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (policyCheckBox == null) {
        break missingId;
      }

      id = R.id.cl_input_pwd_again;
      ConstraintLayout inputPwdAgainLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputPwdAgainLayout == null) {
        break missingId;
      }

      id = R.id.cl_register_container;
      ConstraintLayout registerContainer = ViewBindings.findChildViewById(rootView, id);
      if (registerContainer == null) {
        break missingId;
      }

      id = R.id.fl_back;
      FrameLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.imv_title_bar_left;
      ImageView titleBarLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLeftImage == null) {
        break missingId;
      }

      id = R.id.pet_phone;
      WygPhoneEditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      // piv_pwd and piv_pwd_again resolve to the same class, so only these IDs decide which input
      // fills pwdInputView and which fills pwdAgainInputView.
      id = R.id.piv_pwd;
      WygPasswordInputView pwdInputView = ViewBindings.findChildViewById(rootView, id);
      if (pwdInputView == null) {
        break missingId;
      }

      id = R.id.piv_pwd_again;
      WygPasswordInputView pwdAgainInputView = ViewBindings.findChildViewById(rootView, id);
      if (pwdAgainInputView == null) {
        break missingId;
      }

      id = R.id.tv_and;
      TextView andText = ViewBindings.findChildViewById(rootView, id);
      if (andText == null) {
        break missingId;
      }

      id = R.id.tv_legal_privacy_policy;
      TextView legalPrivacyPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (legalPrivacyPolicyText == null) {
        break missingId;
      }

      id = R.id.tv_legal_service_policy;
      TextView legalServicePolicyText = ViewBindings.findChildViewById(rootView, id);
      if (legalServicePolicyText == null) {
        break missingId;
      }

      id = R.id.tv_pwd_again_tips;
      TextView pwdAgainTipsText = ViewBindings.findChildViewById(rootView, id);
      if (pwdAgainTipsText == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView readText = ViewBindings.findChildViewById(rootView, id);
      if (readText == null) {
        break missingId;
      }

      id = R.id.tv_register_subtitle;
      TextView registerSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (registerSubtitleText == null) {
        break missingId;
      }

      id = R.id.tv_register_title;
      TextView registerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (registerTitleText == null) {
        break missingId;
      }

      // This is the last lookup, and a null here still breaks out, so all seventeen views are
      // required and none is optional.
      id = R.id.viv_verify_code;
      WygCommonVerifyCodeInputView verifyCodeInputView = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeInputView == null) {
        break missingId;
      }

      // All seventeen children were found, and the arguments follow the constructor's parameter
      // order.
      return new LoginActivityRegisterBinding((NestedScrollView) rootView, registerButton,
          policyCheckBox, inputPwdAgainLayout, registerContainer, backLayout, titleBarLeftImage,
          phoneEditText, pwdInputView, pwdAgainInputView, andText, legalPrivacyPolicyText,
          legalServicePolicyText, pwdAgainTipsText, readText, registerSubtitleText,
          registerTitleText, verifyCodeInputView);
    }
    // Turns the numeric ID left in id into its package:type/name resource string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
