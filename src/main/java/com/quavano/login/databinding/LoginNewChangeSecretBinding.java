/*
 * Wraps the login_new_change_secret layout, rooted in a NestedScrollView, in an object whose final
 * fields hold eleven typed child views. inflate creates the view tree and passes the root to bind.
 * bind resolves the children one by one in a fixed order and either builds the binding from all of
 * them or throws with the name of the first id it could not find. Callers reach the scrolling root
 * through getRoot and the children through the public fields, which are assigned once in the
 * constructor.
 */
package com.quavano.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class LoginNewChangeSecretBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final WygCommonButton loginButton;

  @NonNull
  public final ConstraintLayout loginContainer;

  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final ImageView titleBarLeftImage;

  @NonNull
  public final WygPhoneEditText phoneEditText;

  @NonNull
  public final WygPasswordInputView passwordInput;

  /**
   * Shares its type with passwordInput; the two differ only by the ids piv_pwd and piv_pwd_again
   * that bind uses to find them.
   */
  @NonNull
  public final WygPasswordInputView passwordAgainInput;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView phoneCodeSubtitleText;

  @NonNull
  public final WygCommonVerifyCodeInputView verifyCodeInput;

  /**
   * Argument order must match the call in bind. Several parameters share a type (two ImageViews,
   * two TextViews, two password inputs), so swapping two of them would still compile and would
   * silently bind the wrong view.
   */
  public LoginNewChangeSecretBinding(@NonNull NestedScrollView rootView, @NonNull ImageView bgImage,
      @NonNull WygCommonButton loginButton, @NonNull ConstraintLayout loginContainer,
      @NonNull FrameLayout backButton, @NonNull ImageView titleBarLeftImage,
      @NonNull WygPhoneEditText phoneEditText, @NonNull WygPasswordInputView passwordInput,
      @NonNull WygPasswordInputView passwordAgainInput, @NonNull TextView titleText,
      @NonNull TextView phoneCodeSubtitleText, @NonNull WygCommonVerifyCodeInputView verifyCodeInput) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.loginButton = loginButton;
    this.loginContainer = loginContainer;
    this.backButton = backButton;
    this.titleBarLeftImage = titleBarLeftImage;
    this.phoneEditText = phoneEditText;
    this.passwordInput = passwordInput;
    this.passwordAgainInput = passwordAgainInput;
    this.titleText = titleText;
    this.phoneCodeSubtitleText = phoneCodeSubtitleText;
    this.verifyCodeInput = verifyCodeInput;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginNewChangeSecretBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginNewChangeSecretBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here, because the attach happens in the next step
    // when requested; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.login_new_change_secret, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginNewChangeSecretBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of lookups decides which id is reported when several are absent: if both btn_login
    // and title are missing, the message names btn_login because it is checked first and the block
    // is left at once.
    missingId: {
      id = R.id.bg_view;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      // findChildViewById returns whatever type the variable asks for, so if the view with this id
      // is not a WygCommonButton, a ClassCastException is raised at this assignment rather than
      // the missing-view message.
      id = R.id.btn_login;
      WygCommonButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.cl_login_container;
      ConstraintLayout loginContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginContainer == null) {
        break missingId;
      }

      id = R.id.fl_back;
      FrameLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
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

      id = R.id.piv_pwd;
      WygPasswordInputView passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.piv_pwd_again;
      WygPasswordInputView passwordAgainInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordAgainInput == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_phone_code_sub_title;
      TextView phoneCodeSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeSubtitleText == null) {
        break missingId;
      }

      id = R.id.viv_verify_code;
      WygCommonVerifyCodeInputView verifyCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeInput == null) {
        break missingId;
      }

      // The children have been checked above, but the root's type is checked only by this cast,
      // which throws ClassCastException for anything other than a NestedScrollView.
      return new LoginNewChangeSecretBinding((NestedScrollView) rootView, bgImage, loginButton,
          loginContainer, backButton, titleBarLeftImage, phoneEditText, passwordInput,
          passwordAgainInput, titleText, phoneCodeSubtitleText, verifyCodeInput);
    }
    // The numeric id is turned into its full package:type/entry resource name so that the message
    // points at the layout entry instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
