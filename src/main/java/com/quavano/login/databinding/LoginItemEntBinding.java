/*
 * Binds the login_item_ent layout: a ConstraintLayout root with three text views, one of them a
 * DrawableTextView, and an ImageView. inflate leads to bind, which resolves every child by id
 * before constructing the object and throws on the first missing one. The three-argument inflate
 * lets a caller pass a parent container and decide separately whether to attach to it.
 */
package com.quavano.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.login.R;
import com.quavano.view.widgets.DrawableTextView;

public final class LoginItemEntBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView applyTv;

  @NonNull
  public final DrawableTextView certifiedTv;

  @NonNull
  public final TextView entNameTv;

  @NonNull
  public final ImageView entUrlIv;

  public LoginItemEntBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView applyTv,
      @NonNull DrawableTextView certifiedTv, @NonNull TextView entNameTv,
      @NonNull ImageView entUrlIv) {
    this.rootLayout = rootLayout;
    this.applyTv = applyTv;
    this.certifiedTv = certifiedTv;
    this.entNameTv = entNameTv;
    this.entUrlIv = entUrlIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LoginItemEntBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginItemEntBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to addView, so root remains
    // the item's own top view for bind.
    View root = inflater.inflate(R.layout.login_item_ent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginItemEntBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failure names the missing one.
    int id;
    missingId: {
      // Lookup order is apply_tv, certified_tv, ent_name_tv, then ent_url_iv, and the first
      // missing id in that order is the one reported.
      id = R.id.apply_tv;
      TextView applyTv = ViewBindings.findChildViewById(rootView, id);
      if (applyTv == null) {
        break missingId;
      }

      id = R.id.certified_tv;
      // If the view under certified_tv is not a DrawableTextView, this assignment throws
      // ClassCastException before the null check is reached.
      DrawableTextView certifiedTv = ViewBindings.findChildViewById(rootView, id);
      if (certifiedTv == null) {
        break missingId;
      }

      id = R.id.ent_name_tv;
      TextView entNameTv = ViewBindings.findChildViewById(rootView, id);
      if (entNameTv == null) {
        break missingId;
      }

      id = R.id.ent_url_iv;
      ImageView entUrlIv = ViewBindings.findChildViewById(rootView, id);
      if (entUrlIv == null) {
        break missingId;
      }

      // Reached only when all four children were found. The cast throws ClassCastException if the
      // item's top view is not a ConstraintLayout.
      return new LoginItemEntBinding((ConstraintLayout) rootView, applyTv, certifiedTv, entNameTv,
          entUrlIv);
    }
    // Example: if ent_url_iv is missing, id is R.id.ent_url_iv here, and the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
