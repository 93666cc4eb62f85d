/*
 * Binds the account-safety layout. inflate builds R.layout.activity_account_safe and hands the
 * root to bind, which finds five child views by ID and stores them with the root in final fields.
 * bind can also wrap a tree the caller already inflated. It throws when any of the five is missing
 * and expects the root to be a ConstraintLayout.
 */
package com.quavano.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.module.view.button.WygCommonButton;
import com.quavano.personal.R;
import com.quavano.view.baseItem.BaseItemLayout;
import com.quavano.view.widgets.ExToolbar;

public final class ActivityAccountSafeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout addressLayout;

  @NonNull
  public final EditText mailEt;

  @NonNull
  public final WygCommonButton modifyWcb;

  @NonNull
  public final BaseItemLayout phoneBil;

  /**
   * Comes from R.id.tb_toolbar, so the field name and the layout ID differ.
   */
  @NonNull
  public final ExToolbar toolbar;

  public ActivityAccountSafeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout addressLayout, @NonNull EditText mailEt,
      @NonNull WygCommonButton modifyWcb, @NonNull BaseItemLayout phoneBil,
      @NonNull ExToolbar toolbar) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.mailEt = mailEt;
    this.modifyWcb = modifyWcb;
    this.phoneBil = phoneBil;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters to the inflated root. Attaching is done by addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_account_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSafeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its ID in id, so a break leaves id naming the missing view. With
    // address_layout present but mail_et absent, the exception names mail_et and no later lookup
    // runs.
    missingId: {
      id = R.id.address_layout;
      RelativeLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.mail_et;
      EditText mailEt = ViewBindings.findChildViewById(rootView, id);
      if (mailEt == null) {
        break missingId;
      }

      id = R.id.modify_wcb;
      WygCommonButton modifyWcb = ViewBindings.findChildViewById(rootView, id);
      if (modifyWcb == null) {
        break missingId;
      }

      id = R.id.phone_bil;
      BaseItemLayout phoneBil = ViewBindings.findChildViewById(rootView, id);
      if (phoneBil == null) {
        break missingId;
      }

      id = R.id.tb_toolbar;
      ExToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casts the root, so a layout whose root is not a ConstraintLayout fails with a
      // ClassCastException.
      return new ActivityAccountSafeBinding((ConstraintLayout) rootView, addressLayout, mailEt,
          modifyWcb, phoneBil, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
