/*
 * Binds the views of the invite-code join layout to final, typed fields so callers reach them
 * without repeated id lookups. Both inflate methods end in bind, and bind can also take a root
 * that was inflated elsewhere. bind resolves six child views by id and throws a
 * NullPointerException naming the first id it cannot find, so a binding it returns has every field
 * set.
 */
package com.quavano.enterprise.databinding;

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

import com.quavano.enterprise.R;
import com.quavano.module.view.button.WygCommonButton;

public final class EntFragmentJoinEnterpriseByInviteCodeBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; bind requires the root to be a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WygCommonButton btnJoinCompany;

  @NonNull
  public final EditText edtInputPwd;

  @NonNull
  public final ImageView imvQrCode;

  @NonNull
  public final LinearLayout llInviteCode;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  public EntFragmentJoinEnterpriseByInviteCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull WygCommonButton btnJoinCompany, @NonNull EditText edtInputPwd,
      @NonNull ImageView imvQrCode, @NonNull LinearLayout llInviteCode,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnJoinCompany = btnJoinCompany;
    this.edtInputPwd = edtInputPwd;
    this.imvQrCode = imvQrCode;
    this.llInviteCode = llInviteCode;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EntFragmentJoinEnterpriseByInviteCodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root takes no layout parameters from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EntFragmentJoinEnterpriseByInviteCodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false here, so the parent only supplies layout parameters and the
    // addView below does the attaching; with attachToParent true and a null parent, that addView
    // call throws a NullPointerException.
    View root = inflater.inflate(R.layout.ent_fragment_join_enterprise_by_invite_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EntFragmentJoinEnterpriseByInviteCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break out of this labeled block leaves id holding
    // the missing view's id; only the first missing id in this order is reported.
    missingId: {
      id = R.id.btn_join_company;
      WygCommonButton btnJoinCompany = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinCompany == null) {
        break missingId;
      }

      id = R.id.edt_input_pwd;
      EditText edtInputPwd = ViewBindings.findChildViewById(rootView, id);
      if (edtInputPwd == null) {
        break missingId;
      }

      id = R.id.imv_qr_code;
      ImageView imvQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imvQrCode == null) {
        break missingId;
      }

      id = R.id.ll_invite_code;
      LinearLayout llInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (llInviteCode == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws a ClassCastException when the given root is not a ConstraintLayout.
      return new EntFragmentJoinEnterpriseByInviteCodeBinding((ConstraintLayout) rootView,
          btnJoinCompany, edtInputPwd, imvQrCode, llInviteCode, tvSubTitle, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
