/*
 * Wraps the login_activity_onekey_login layout in an object holding typed, non-null references to
 * its ConstraintLayout root and nine child views: one checkbox, one image and seven text views.
 * Both inflate overloads build the view tree from the layout resource and pass it to bind. bind
 * finds each child once and either builds the binding or throws, and code that already holds an
 * inflated tree can call bind directly. All fields are final and set only in the constructor, so a
 * binding points at the same views for its whole life.
 */
package com.quavano.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.login.R;

public final class LoginActivityOnekeyLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView andText;

  @NonNull
  public final TextView oneLoginText;

  @NonNull
  public final TextView passwordLoginText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final TextView verifyCodeLoginText;

  /**
   * Stores the views exactly as given and checks nothing; only bind guarantees that each one was
   * found in the same tree.
   */
  public LoginActivityOnekeyLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox agreeCheckBox, @NonNull AppCompatImageView logoImage,
      @NonNull TextView agreementText, @NonNull TextView andText, @NonNull TextView oneLoginText,
      @NonNull TextView passwordLoginText, @NonNull TextView phoneText,
      @NonNull TextView privacyText, @NonNull TextView verifyCodeLoginText) {
    this.rootView = rootView;
    this.agreeCheckBox = agreeCheckBox;
    this.logoImage = logoImage;
    this.agreementText = agreementText;
    this.andText = andText;
    this.oneLoginText = oneLoginText;
    this.passwordLoginText = passwordLoginText;
    this.phoneText = phoneText;
    this.privacyText = privacyText;
    this.verifyCodeLoginText = verifyCodeLoginText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityOnekeyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from any container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityOnekeyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false here, even when attachToParent is true, so the parent
    // only supplies layout params. The addView call below does the attaching, and it needs a
    // non-null parent in that case.
    View root = inflater.inflate(R.layout.login_activity_onekey_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityOnekeyLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    missingId: {
      // id is set before each lookup so that a null result breaks out with id still naming the
      // view that failed. For example, if cbAgree and ivLogo resolve but tvAgreement does not, the
      // exception names tvAgreement and the remaining six lookups are skipped.
      id = R.id.cbAgree;
      CheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.tvAnd;
      TextView andText = ViewBindings.findChildViewById(rootView, id);
      if (andText == null) {
        break missingId;
      }

      id = R.id.tvOneLogin;
      TextView oneLoginText = ViewBindings.findChildViewById(rootView, id);
      if (oneLoginText == null) {
        break missingId;
      }

      id = R.id.tvPasswordLogin;
      TextView passwordLoginText = ViewBindings.findChildViewById(rootView, id);
      if (passwordLoginText == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.tvVerifyCodeLogin;
      TextView verifyCodeLoginText = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeLoginText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast requires the layout's root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new LoginActivityOnekeyLoginBinding((ConstraintLayout) rootView, agreeCheckBox,
          logoImage, agreementText, andText, oneLoginText, passwordLoginText, phoneText, privacyText,
          verifyCodeLoginText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
