/*
 * Gives typed access to the activity_pc_auth layout: a ConstraintLayout root with four TextViews,
 * a LinearLayout, a CheckBox and an ImageView. bind looks up all seven children by id in a fixed
 * order and throws a NullPointerException naming the first id it cannot find, so a built binding
 * has every field set. Both inflate overloads build the tree and end in bind.
 */
package com.quavano.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.module.R;

public final class ActivityPcAuthBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView authCancelTv;

  @NonNull
  public final TextView authConfirmTv;

  @NonNull
  public final TextView authSubtitleTv;

  @NonNull
  public final TextView authTitleTv;

  @NonNull
  public final LinearLayout cbAuthLl;

  @NonNull
  public final CheckBox cbAuthSelected;

  @NonNull
  public final ImageView logoIv;

  /**
   * Parameters follow the field order. The four TextView parameters share a type, so passing them
   * in the wrong order compiles but binds the wrong views.
   */
  public ActivityPcAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView authCancelTv, @NonNull TextView authConfirmTv,
      @NonNull TextView authSubtitleTv, @NonNull TextView authTitleTv, @NonNull LinearLayout cbAuthLl,
      @NonNull CheckBox cbAuthSelected, @NonNull ImageView logoIv) {
    this.rootView = rootView;
    this.authCancelTv = authCancelTv;
    this.authConfirmTv = authConfirmTv;
    this.authSubtitleTv = authSubtitleTv;
    this.authTitleTv = authTitleTv;
    this.cbAuthLl = cbAuthLl;
    this.cbAuthSelected = cbAuthSelected;
    this.logoIv = logoIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPcAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPcAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true, so parent still supplies layout
    // params while the add happens below; parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_pc_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPcAuthBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.auth_cancel_tv;
      TextView authCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (authCancelTv == null) {
        break missingId;
      }

      id = R.id.auth_confirm_tv;
      TextView authConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (authConfirmTv == null) {
        break missingId;
      }

      id = R.id.auth_subtitle_tv;
      TextView authSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (authSubtitleTv == null) {
        break missingId;
      }

      id = R.id.auth_title_tv;
      TextView authTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (authTitleTv == null) {
        break missingId;
      }

      id = R.id.cb_auth_ll;
      LinearLayout cbAuthLl = ViewBindings.findChildViewById(rootView, id);
      if (cbAuthLl == null) {
        break missingId;
      }

      // Looked up by its own id, independent of the cb_auth_ll lookup above.
      id = R.id.cb_auth_selected;
      CheckBox cbAuthSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbAuthSelected == null) {
        break missingId;
      }

      id = R.id.logo_iv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; any other root type throws ClassCastException.
      return new ActivityPcAuthBinding((ConstraintLayout) rootView, authCancelTv, authConfirmTv,
          authSubtitleTv, authTitleTv, cbAuthLl, cbAuthSelected, logoIv);
    }
    // With the first four TextViews found but cb_auth_ll missing, id still holds cb_auth_ll, so
    // the message names it and the later ids are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
