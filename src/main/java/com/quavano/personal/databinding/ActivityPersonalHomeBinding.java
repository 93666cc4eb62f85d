/*
 * Binds the activity_personal_home layout. inflate inflates it and passes the root to bind, which
 * looks up eight views by id beneath the root and builds the binding only when all are found. The
 * root is cast to ConstraintLayout and returned by getRoot. A missing id ends in a
 * NullPointerException that names it.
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

public final class ActivityPersonalHomeBinding implements ViewBinding {
  /**
   * The root bind received, cast to ConstraintLayout; getRoot returns this object.
   */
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
  public final TextView lookAllTv;

  @NonNull
  public final TextView regTv;

  @NonNull
  public final ExToolbar tbToolbar;

  @NonNull
  public final TextView userNameTv;

  /**
   * Stores references without checks; only bind verifies them.
   */
  public ActivityPersonalHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView headerIv, @NonNull TextView headerTv, @NonNull TextView identTv,
      @NonNull LinearLayout jianliLayout, @NonNull TextView lookAllTv, @NonNull TextView regTv,
      @NonNull ExToolbar tbToolbar, @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.headerIv = headerIv;
    this.headerTv = headerTv;
    this.identTv = identTv;
    this.jianliLayout = jianliLayout;
    this.lookAllTv = lookAllTv;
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
  public static ActivityPersonalHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the layout root while still taking parent's layout
    // params; attaching happens on the next lines.
    View root = inflater.inflate(R.layout.activity_personal_home, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves the failing id behind. The earliest missing
      // view in this order is the one reported.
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

      id = R.id.look_all_tv;
      TextView lookAllTv = ViewBindings.findChildViewById(rootView, id);
      if (lookAllTv == null) {
        break missingId;
      }

      id = R.id.reg_tv;
      TextView regTv = ViewBindings.findChildViewById(rootView, id);
      if (regTv == null) {
        break missingId;
      }

      // Other layouts use the same R.id.tb_toolbar constant; the search is confined to this root's
      // subtree, so they do not interfere.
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

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityPersonalHomeBinding((ConstraintLayout) rootView, headerIv, headerTv,
          identTv, jianliLayout, lookAllTv, regTv, tbToolbar, userNameTv);
    }
    // Resolves the id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
