/*
 * Binds the ent_fragment_create_enterprise layout to a holder with four typed children: a button,
 * an edit text, an image and a single-line item, all under a ConstraintLayout root. inflate
 * creates the tree and always finishes through bind. bind looks up each child by id and either
 * returns a fully populated instance or throws an exception naming the id that failed. The holder
 * has no other state, and all its references are final.
 */
package com.quavano.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.enterprise.R;
import com.quavano.module.view.button.WygCommonButton;
import com.quavano.view.ued.WygSingleLineItem;
import com.quavano.view.ued.input.WygCommonEditText;

public final class EntFragmentCreateEnterpriseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WygCommonButton btnEnter;

  @NonNull
  public final WygCommonEditText edtCompanyName;

  @NonNull
  public final ImageView imvIcon;

  @NonNull
  public final WygSingleLineItem slChooseCompany;

  public EntFragmentCreateEnterpriseBinding(@NonNull ConstraintLayout rootView,
      @NonNull WygCommonButton btnEnter, @NonNull WygCommonEditText edtCompanyName,
      @NonNull ImageView imvIcon, @NonNull WygSingleLineItem slChooseCompany) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.edtCompanyName = edtCompanyName;
    this.imvIcon = imvIcon;
    this.slChooseCompany = slChooseCompany;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for callers that attach getRoot to a container themselves, for example as
   * a fragment's content view.
   */
  @NonNull
  public static EntFragmentCreateEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EntFragmentCreateEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to create matching layout params during inflation, and attaching is left
    // to addView below. A null parent together with attachToParent set to true therefore fails at
    // addView.
    View root = inflater.inflate(R.layout.ent_fragment_create_enterprise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EntFragmentCreateEnterpriseBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found
    int id;
    // Lookups stop at the first failure. If both imv_icon and sl_choose_company are missing, only
    // imv_icon is reported, because the search ends before sl_choose_company is tried.
    missingId: {
      id = R.id.btn_enter;
      // findChildViewById returns a generic result that is cast to the declared type on
      // assignment. A view with id btn_enter of some other class throws ClassCastException here
      // rather than triggering the break.
      WygCommonButton btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.edt_company_name;
      WygCommonEditText edtCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (edtCompanyName == null) {
        break missingId;
      }

      id = R.id.imv_icon;
      ImageView imvIcon = ViewBindings.findChildViewById(rootView, id);
      if (imvIcon == null) {
        break missingId;
      }

      id = R.id.sl_choose_company;
      WygSingleLineItem slChooseCompany = ViewBindings.findChildViewById(rootView, id);
      if (slChooseCompany == null) {
        break missingId;
      }

      // This line is reached only when all four lookups return non-null, so the constructor never
      // receives a null child.
      return new EntFragmentCreateEnterpriseBinding((ConstraintLayout) rootView, btnEnter,
          edtCompanyName, imvIcon, slChooseCompany);
    }
    // This line runs only after a break. The message carries the resource name of id, which is
    // still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
