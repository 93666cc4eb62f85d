/*
 * Resolves and holds the views of the login_fragment_complete_employee_role layout under a
 * ConstraintLayout root: a button, a password field, a QR code image, an invite-code LinearLayout
 * and two TextViews. The inflate overloads create the tree and hand it to bind. bind looks up the
 * six children one by one and either builds the binding with all of them or throws, naming the
 * first absent id.
 */
package com.quavano.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.login.R;
import com.quavano.module.view.button.WygCommonButton;

public final class LoginFragmentCompleteEmployeeRoleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WygCommonButton joinCompanyButton;

  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final LinearLayout inviteCodeLayout;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters come in the same order in which bind finds the views, and are stored without
   * checks.
   */
  public LoginFragmentCompleteEmployeeRoleBinding(@NonNull ConstraintLayout rootView,
      @NonNull WygCommonButton joinCompanyButton, @NonNull EditText passwordEt,
      @NonNull ImageView qrCodeImage, @NonNull LinearLayout inviteCodeLayout,
      @NonNull TextView subTitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.joinCompanyButton = joinCompanyButton;
    this.passwordEt = passwordEt;
    this.qrCodeImage = qrCodeImage;
    this.inviteCodeLayout = inviteCodeLayout;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentCompleteEmployeeRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentCompleteEmployeeRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout's root. When attachToParent is set,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.login_fragment_complete_employee_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentCompleteEmployeeRoleBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // There are six lookups in order, and a null at any step breaks to the throw with id on that
    // step. For instance, with everything present up to ll_invite_code and tv_sub_title missing,
    // id is R.id.tv_sub_title and tv_title is not looked up.
    missingId: {
      id = R.id.btn_join_company;
      WygCommonButton joinCompanyButton = ViewBindings.findChildViewById(rootView, id);
      if (joinCompanyButton == null) {
        break missingId;
      }

      id = R.id.edt_input_pwd;
      EditText passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.imv_qr_code;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.ll_invite_code;
      LinearLayout inviteCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeLayout == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new LoginFragmentCompleteEmployeeRoleBinding((ConstraintLayout) rootView,
          joinCompanyButton, passwordEt, qrCodeImage, inviteCodeLayout, subTitleText, titleText);
    }
    // The id is converted to its resource name so the message names the view rather than giving a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
