/*
 * Binds one row layout of the enterprise list, a ConstraintLayout holding a CheckBox and a name
 * TextView. inflate passes the root to bind, which finds both children by id and exposes the root
 * under two fields.
 */
package com.quavano.oa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.oa.R;

public final class OaItemSingInEnterpriseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout rootAliasLayout;

  @NonNull
  public final TextView enterpriseNameText;

  public OaItemSingInEnterpriseBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CheckBox checkBox, @NonNull ConstraintLayout rootAliasLayout,
      @NonNull TextView enterpriseNameText) {
    this.rootLayout = rootLayout;
    this.checkBox = checkBox;
    this.rootAliasLayout = rootAliasLayout;
    this.enterpriseNameText = enterpriseNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static OaItemSingInEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OaItemSingInEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the call returns the row root for bind. parent, when given, only
    // supplies layout parameters, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.oa_item_sing_in_enterprise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OaItemSingInEnterpriseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_multi_choose;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a missing cb_multi_choose is reported before a
      // root of the wrong type would throw ClassCastException here. The alias is the same object
      // as rootLayout.
      ConstraintLayout rootAliasLayout = (ConstraintLayout) rootView;

      id = R.id.tv_enterprise_name;
      TextView enterpriseNameText = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseNameText == null) {
        break missingId;
      }

      return new OaItemSingInEnterpriseBinding((ConstraintLayout) rootView, checkBox,
          rootAliasLayout, enterpriseNameText);
    }
    // If tv_enterprise_name is absent, id still holds it at the break, and its resource name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
