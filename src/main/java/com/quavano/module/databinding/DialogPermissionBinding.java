/*
 * Inflates or wraps the dialog_permission layout and keeps final references to its
 * ConstraintLayout root and six child views. Both inflate overloads end in bind, which looks up
 * each child by id in a fixed order. It either builds the binding or throws, naming the first id
 * it could not find. A built binding therefore holds no null views, and its fields never change
 * afterwards.
 */
package com.quavano.module.databinding;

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

import com.quavano.module.R;

public final class DialogPermissionBinding implements ViewBinding {
  /**
   * Same object that getRoot returns. bind casts the inflated root to ConstraintLayout, so a
   * layout whose top view is another type throws ClassCastException, but only after every child
   * lookup has succeeded.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogPermissionBg;

  @NonNull
  public final TextView dialogPermissionContent;

  @NonNull
  public final ImageView dialogPermissionLogo;

  @NonNull
  public final TextView dialogPermissionSetting;

  @NonNull
  public final TextView dialogPermissionTip;

  @NonNull
  public final TextView dialogPermissionTitle;

  public DialogPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogPermissionBg, @NonNull TextView dialogPermissionContent,
      @NonNull ImageView dialogPermissionLogo, @NonNull TextView dialogPermissionSetting,
      @NonNull TextView dialogPermissionTip, @NonNull TextView dialogPermissionTitle) {
    this.rootView = rootView;
    this.dialogPermissionBg = dialogPermissionBg;
    this.dialogPermissionContent = dialogPermissionContent;
    this.dialogPermissionLogo = dialogPermissionLogo;
    this.dialogPermissionSetting = dialogPermissionSetting;
    this.dialogPermissionTip = dialogPermissionTip;
    this.dialogPermissionTitle = dialogPermissionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root gets no layout params from
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and calls addView itself, so bind runs on the inflated root
    // whether or not it is attached. The parent is still passed so the inflater can build layout
    // params that suit it. If attachToParent is true and parent is null, parent.addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // Any failed lookup breaks out of this block to the error path below; only the final return
    // skips that path. For example, if dialog_permission_logo is absent, bg and content are found,
    // then the third lookup breaks with id still set to the logo id.
    missingId: {
      id = R.id.dialog_permission_bg;
      ImageView dialogPermissionBg = ViewBindings.findChildViewById(rootView, id);
      if (dialogPermissionBg == null) {
        break missingId;
      }

      id = R.id.dialog_permission_content;
      TextView dialogPermissionContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogPermissionContent == null) {
        break missingId;
      }

      id = R.id.dialog_permission_logo;
      ImageView dialogPermissionLogo = ViewBindings.findChildViewById(rootView, id);
      if (dialogPermissionLogo == null) {
        break missingId;
      }

      id = R.id.dialog_permission_setting;
      TextView dialogPermissionSetting = ViewBindings.findChildViewById(rootView, id);
      if (dialogPermissionSetting == null) {
        break missingId;
      }

      id = R.id.dialog_permission_tip;
      TextView dialogPermissionTip = ViewBindings.findChildViewById(rootView, id);
      if (dialogPermissionTip == null) {
        break missingId;
      }

      id = R.id.dialog_permission_title;
      TextView dialogPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogPermissionTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views, so the constructor never receives a
      // null.
      return new DialogPermissionBinding((ConstraintLayout) rootView, dialogPermissionBg,
          dialogPermissionContent, dialogPermissionLogo, dialogPermissionSetting, dialogPermissionTip,
          dialogPermissionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
