/*
 * Wraps the login_dialog_fragment_captcha layout, holding its ConstraintLayout root and a single
 * Captcha child found by the ID slider. Inflation goes through bind, which returns a binding only
 * when that child exists and the root is a ConstraintLayout.
 */
package com.quavano.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.login.R;
import com.quavano.view.captcha.Captcha;

public final class LoginDialogFragmentCaptchaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Captcha sliderCaptcha;

  public LoginDialogFragmentCaptchaBinding(@NonNull ConstraintLayout rootView,
      @NonNull Captcha sliderCaptcha) {
    this.rootView = rootView;
    this.sliderCaptcha = sliderCaptcha;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginDialogFragmentCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginDialogFragmentCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. The addView below does the attaching and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.login_dialog_fragment_captcha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginDialogFragmentCaptchaBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    missingId: {
      // With only one required view, a break here always reports slider as the missing ID.
      id = R.id.slider;
      Captcha sliderCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (sliderCaptcha == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new LoginDialogFragmentCaptchaBinding((ConstraintLayout) rootView, sliderCaptcha);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
