/*
 * Keeps typed handles to the views of the login_fragment_complete_company_role layout: a button, a
 * company-name input, a choose-company item and a title, under a ConstraintLayout root. Callers
 * inflate through either overload, which ends in bind, or call bind on an existing tree. bind
 * finds all four children by id before building the instance and reports the first one that is
 * absent.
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
import com.quavano.view.ued.WygSingleLineItem;
import com.quavano.view.ued.input.WygCommonEditText;

public final class LoginFragmentCompleteCompanyRoleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WygCommonButton workspaceButton;

  @NonNull
  public final WygCommonEditText companyNameEt;

  @NonNull
  public final WygSingleLineItem chooseCompanyItem;

  @NonNull
  public final TextView titleText;

  /**
   * Assigns the four views and the root without checking them; bind is where absence is detected.
   */
  public LoginFragmentCompleteCompanyRoleBinding(@NonNull ConstraintLayout rootView,
      @NonNull WygCommonButton workspaceButton, @NonNull WygCommonEditText companyNameEt,
      @NonNull WygSingleLineItem chooseCompanyItem, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.workspaceButton = workspaceButton;
    this.companyNameEt = companyNameEt;
    this.chooseCompanyItem = chooseCompanyItem;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentCompleteCompanyRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentCompleteCompanyRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout parameters can be applied to the root. Attaching is
    // done separately below so that bind receives the layout's own root.
    View root = inflater.inflate(R.layout.login_fragment_complete_company_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentCompleteCompanyRoleBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // The labeled block exits early on the first null lookup, leaving id on that view. For
    // example, a tree lacking sl_choose_company yields an exception naming it, while tv_title goes
    // unchecked.
    missingId: {
      id = R.id.btn_enter_workspace;
      WygCommonButton workspaceButton = ViewBindings.findChildViewById(rootView, id);
      if (workspaceButton == null) {
        break missingId;
      }

      id = R.id.edt_company_name;
      // Each assignment casts the found view to the declared type, so an id attached to a
      // different widget class throws a ClassCastException instead of returning null.
      WygCommonEditText companyNameEt = ViewBindings.findChildViewById(rootView, id);
      if (companyNameEt == null) {
        break missingId;
      }

      id = R.id.sl_choose_company;
      WygSingleLineItem chooseCompanyItem = ViewBindings.findChildViewById(rootView, id);
      if (chooseCompanyItem == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new LoginFragmentCompleteCompanyRoleBinding((ConstraintLayout) rootView,
          workspaceButton, companyNameEt, chooseCompanyItem, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
