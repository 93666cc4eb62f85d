/*
 * Binds the views of the login_activity_login layout to final, typed fields. These include the
 * phone, password and verification-code input views, the login button, a policy check box, several
 * text views, and two LinearLayout containers. Unlike the other bindings in this package, the root
 * here is a NestedScrollView. The flow is the same: inflate builds the tree, bind looks up all
 * nineteen children by id in a fixed order, and the constructor stores them. A missing child makes
 * bind throw, naming the first absent id, so a returned binding never has an unset view.
 */
package com.quavano.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class LoginActivityLoginBinding implements ViewBinding {
  /**
   * The scrolling root, returned by getRoot. bind casts its argument to NestedScrollView, so the
   * layout's top element has to be of that type.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView bgView;

  /**
   * A custom button class. Lookup in bind casts the view with id btn_login to it, so that id has
   * to be on a view of this class.
   */
  @NonNull
  public final WygCommonButton btnLogin;

  @NonNull
  public final CheckBox cbPolicySelected;

  @NonNull
  public final ConstraintLayout clLoginContainer;

  @NonNull
  public final LinearLayout llLoginDing;

  @NonNull
  public final LinearLayout llLoginWechat;

  /**
   * Phone number input. As with the other custom input fields, the view under this id has to be of
   * the declared class, or the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final WygPhoneEditText petPhone;

  @NonNull
  public final WygPasswordInputView pivPwd;

  @NonNull
  public final TextView titleBar;

  @NonNull
  public final TextView tvAnd;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvLegalPrivacyPolicy;

  @NonNull
  public final TextView tvLegalServicePolicy;

  @NonNull
  public final TextView tvMoreLogin;

  @NonNull
  public final TextView tvPhoneCodeLogin;

  @NonNull
  public final TextView tvPwdLogin;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final View viewCenter;

  @NonNull
  public final WygCommonVerifyCodeInputView vivVerifyCode;

  /**
   * Assigns all twenty references without checks. The caller keeps them consistent by building the
   * binding through bind.
   */
  public LoginActivityLoginBinding(@NonNull NestedScrollView rootView, @NonNull ImageView bgView,
      @NonNull WygCommonButton btnLogin, @NonNull CheckBox cbPolicySelected,
      @NonNull ConstraintLayout clLoginContainer, @NonNull LinearLayout llLoginDing,
      @NonNull LinearLayout llLoginWechat, @NonNull WygPhoneEditText petPhone,
      @NonNull WygPasswordInputView pivPwd, @NonNull TextView titleBar, @NonNull TextView tvAnd,
      @NonNull TextView tvForgetPwd, @NonNull TextView tvLegalPrivacyPolicy,
      @NonNull TextView tvLegalServicePolicy, @NonNull TextView tvMoreLogin,
      @NonNull TextView tvPhoneCodeLogin, @NonNull TextView tvPwdLogin, @NonNull TextView tvRead,
      @NonNull View viewCenter, @NonNull WygCommonVerifyCodeInputView vivVerifyCode) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.btnLogin = btnLogin;
    this.cbPolicySelected = cbPolicySelected;
    this.clLoginContainer = clLoginContainer;
    this.llLoginDing = llLoginDing;
    this.llLoginWechat = llLoginWechat;
    this.petPhone = petPhone;
    this.pivPwd = pivPwd;
    this.titleBar = titleBar;
    this.tvAnd = tvAnd;
    this.tvForgetPwd = tvForgetPwd;
    this.tvLegalPrivacyPolicy = tvLegalPrivacyPolicy;
    this.tvLegalServicePolicy = tvLegalServicePolicy;
    this.tvMoreLogin = tvMoreLogin;
    this.tvPhoneCodeLogin = tvPhoneCodeLogin;
    this.tvPwdLogin = tvPwdLogin;
    this.tvRead = tvRead;
    this.viewCenter = viewCenter;
    this.vivVerifyCode = vivVerifyCode;
  }

  /**
   * Returns the root with its concrete NestedScrollView type, so callers need no cast to use
   * scrolling methods.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root gets no container layout parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned View equal to the layout root. A non-null parent only
    // supplies layout parameters, and attaching is done separately below.
    View root = inflater.inflate(R.layout.login_activity_login, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when true, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the nineteen children in declaration order among rootView's descendants and stops at
   * the first one absent. id is reassigned before each lookup, so after a break it holds the
   * missing child's id.
   */
  @NonNull
  public static LoginActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.bg_view;
      ImageView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.btn_login;
      // The lookup result is assigned to a WygCommonButton variable. A view of another class under
      // btn_login therefore throws ClassCastException here, not the missing-view exception.
      WygCommonButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_policy_selected;
      CheckBox cbPolicySelected = ViewBindings.findChildViewById(rootView, id);
      if (cbPolicySelected == null) {
        break missingId;
      }

      id = R.id.cl_login_container;
      ConstraintLayout clLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (clLoginContainer == null) {
        break missingId;
      }

      id = R.id.ll_login_ding;
      LinearLayout llLoginDing = ViewBindings.findChildViewById(rootView, id);
      if (llLoginDing == null) {
        break missingId;
      }

      id = R.id.ll_login_wechat;
      LinearLayout llLoginWechat = ViewBindings.findChildViewById(rootView, id);
      if (llLoginWechat == null) {
        break missingId;
      }

      id = R.id.pet_phone;
      WygPhoneEditText petPhone = ViewBindings.findChildViewById(rootView, id);
      if (petPhone == null) {
        break missingId;
      }

      id = R.id.piv_pwd;
      WygPasswordInputView pivPwd = ViewBindings.findChildViewById(rootView, id);
      if (pivPwd == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TextView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_and;
      TextView tvAnd = ViewBindings.findChildViewById(rootView, id);
      if (tvAnd == null) {
        break missingId;
      }

      // Example: if tv_forget_pwd is absent, the ten lookups before it succeed, the block is left
      // with id equal to R.id.tv_forget_pwd, and the message ends with id/tv_forget_pwd.
      id = R.id.tv_forget_pwd;
      TextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tv_legal_privacy_policy;
      TextView tvLegalPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvLegalPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_legal_service_policy;
      TextView tvLegalServicePolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvLegalServicePolicy == null) {
        break missingId;
      }

      id = R.id.tv_more_login;
      TextView tvMoreLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreLogin == null) {
        break missingId;
      }

      id = R.id.tv_phone_code_login;
      TextView tvPhoneCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneCodeLogin == null) {
        break missingId;
      }

      id = R.id.tv_pwd_login;
      TextView tvPwdLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdLogin == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.view_center;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      // Last lookup. Once it succeeds, every one of the nineteen children has been found and the
      // constructor call below can run.
      id = R.id.viv_verify_code;
      WygCommonVerifyCodeInputView vivVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (vivVerifyCode == null) {
        break missingId;
      }

      // The root cast happens only after every child lookup passes. A root that is not a
      // NestedScrollView throws ClassCastException here.
      return new LoginActivityLoginBinding((NestedScrollView) rootView, bgView, btnLogin,
          cbPolicySelected, clLoginContainer, llLoginDing, llLoginWechat, petPhone, pivPwd,
          titleBar, tvAnd, tvForgetPwd, tvLegalPrivacyPolicy, tvLegalServicePolicy, tvMoreLogin,
          tvPhoneCodeLogin, tvPwdLogin, tvRead, viewCenter, vivVerifyCode);
    }
    // Reached only through a break. getResourceName turns the id into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown at bind time. A layout missing a view therefore fails before
    // any field of a binding is read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
