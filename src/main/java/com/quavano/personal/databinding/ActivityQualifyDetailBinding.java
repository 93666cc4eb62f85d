/*
 * Inflates the qualify detail layout and binds its ConstraintLayout root with seven children: one
 * ImageView, four TextViews, a LinearLayout and an ExToolbar. Each inflate overload ends in bind,
 * the only method that checks the children; it looks them up by id in a fixed order and either
 * builds the binding or throws on the first one absent. Every field is final and set once, so a
 * binding stays tied to the one hierarchy it was built from.
 */
package com.quavano.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.personal.R;
import com.quavano.view.widgets.ExToolbar;

public final class ActivityQualifyDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView headerIv;

  @NonNull
  public final TextView headerTv;

  @NonNull
  public final TextView identTv;

  @NonNull
  public final LinearLayout jianliLayout;

  @NonNull
  public final TextView regTv;

  @NonNull
  public final ExToolbar tbToolbar;

  @NonNull
  public final TextView userNameTv;

  /**
   * Fields are assigned positionally and four parameters share the TextView type, so swapping
   * headerTv, identTv, regTv or userNameTv still compiles but binds the wrong views.
   */
  public ActivityQualifyDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView headerIv, @NonNull TextView headerTv, @NonNull TextView identTv,
      @NonNull LinearLayout jianliLayout, @NonNull TextView regTv,
      @NonNull ExToolbar tbToolbar, @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.headerIv = headerIv;
    this.headerTv = headerTv;
    this.identTv = identTv;
    this.jianliLayout = jianliLayout;
    this.regTv = regTv;
    this.tbToolbar = tbToolbar;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQualifyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQualifyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the result is the layout's own root; when attachToParent is
    // true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_qualify_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQualifyDetailBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // With reg_tv absent, the first four lookups succeed, id is left at R.id.reg_tv, and the
    // exception text carries that resource name; later ids such as user_name_tv are never checked.
    missingId: {
      id = R.id.header_iv;
      ImageView headerIv = ViewBindings.findChildViewById(rootView, id);
      if (headerIv == null) {
        break missingId;
      }

      id = R.id.header_tv;
      TextView headerTv = ViewBindings.findChildViewById(rootView, id);
      if (headerTv == null) {
        break missingId;
      }

      id = R.id.ident_tv;
      TextView identTv = ViewBindings.findChildViewById(rootView, id);
      if (identTv == null) {
        break missingId;
      }

      id = R.id.jianli_layout;
      LinearLayout jianliLayout = ViewBindings.findChildViewById(rootView, id);
      if (jianliLayout == null) {
        break missingId;
      }

      id = R.id.reg_tv;
      TextView regTv = ViewBindings.findChildViewById(rootView, id);
      if (regTv == null) {
        break missingId;
      }

      id = R.id.tb_toolbar;
      ExToolbar tbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbToolbar == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      return new ActivityQualifyDetailBinding((ConstraintLayout) rootView, headerIv, headerTv,
          identTv, jianliLayout, regTv, tbToolbar, userNameTv);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
