/*
 * Binds a list item layout that shows an icon and a text view inside a FrameLayout root. Callers
 * inflate it through either inflate method or pass an existing root to bind. bind checks for
 * imv_icon and then tv_text and returns a binding only when both are present; otherwise it throws
 * a NullPointerException whose message names the first missing id.
 */
package com.quavano.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.enterprise.R;

public final class EntItemEnterpriseListManageEnterpriseBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imvIcon;

  @NonNull
  public final TextView tvText;

  /**
   * Takes the views ready-made and checks nothing; bind does the checking before it calls this.
   */
  public EntItemEnterpriseListManageEnterpriseBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imvIcon, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.imvIcon = imvIcon;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EntItemEnterpriseListManageEnterpriseBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EntItemEnterpriseListManageEnterpriseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; a non-null parent only lends layout parameters unless
    // attachToParent asks for addView.
    View root = inflater.inflate(R.layout.ent_item_enterprise_list_manage_enterprise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EntItemEnterpriseListManageEnterpriseBinding bind(@NonNull View rootView) {
    int id;
    // id holds the current lookup's id, so a break from this block carries the missing id out to
    // the error message.
    missingId: {
      id = R.id.imv_icon;
      ImageView imvIcon = ViewBindings.findChildViewById(rootView, id);
      if (imvIcon == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, which throws a ClassCastException for any other root type.
      return new EntItemEnterpriseListManageEnterpriseBinding((FrameLayout) rootView, imvIcon,
          tvText);
    }
    // getResourceName converts the id that failed into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
