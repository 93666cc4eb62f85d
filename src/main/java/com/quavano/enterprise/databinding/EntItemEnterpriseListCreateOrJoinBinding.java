/*
 * Binds a list item layout made of an icon and a text view under a FrameLayout root. The inflate
 * methods create the layout unattached and hand it to bind, which looks up imv_icon and then
 * tv_text. If either is missing it throws a NullPointerException naming the first one missing, so
 * a returned binding always holds both views.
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

public final class EntItemEnterpriseListCreateOrJoinBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imvIcon;

  @NonNull
  public final TextView tvText;

  /**
   * Stores the views as given; bind is the path that checks they exist.
   */
  public EntItemEnterpriseListCreateOrJoinBinding(@NonNull FrameLayout rootView,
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
  public static EntItemEnterpriseListCreateOrJoinBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EntItemEnterpriseListCreateOrJoinBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ent_item_enterprise_list_create_or_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EntItemEnterpriseListCreateOrJoinBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets the code after this block report the first id that was
    // not found.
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

      // The root must be a FrameLayout, or this cast throws a ClassCastException.
      return new EntItemEnterpriseListCreateOrJoinBinding((FrameLayout) rootView, imvIcon, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
