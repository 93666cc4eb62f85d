/*
 * Binds R.layout.im_dialog_tenant_item to its ConstraintLayout root and four children: a nested
 * ConstraintLayout, two ImageViews and a TextView. inflate produces the tree, and bind finds each
 * child by id, calling the private constructor once all four exist. getRoot hands back the root.
 */
package com.quavano.im.databinding;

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
import com.quavano.im.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for R.layout.im_dialog_tenant_item (im dialog tenant item).
 */
public final class ImDialogTenantItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is a separate ConstraintLayout found by id under rootView. findChildViewById never
   * returns the root, so this field is always a different view from rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imvIcon;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView checkIv;

  private ImDialogTenantItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView imvIcon,
      @NonNull TextView nameTv,
      @NonNull ImageView checkIv) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imvIcon = imvIcon;
    this.nameTv = nameTv;
    this.checkIv = checkIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImDialogTenantItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout attributes have no parent to turn them into layout
    // params. The three-argument overload with a parent is the one that keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImDialogTenantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_dialog_tenant_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ImDialogTenantItemBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a break names the first view that is missing.
    int id;
    missingId: {
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.imv_icon;
      ImageView imvIcon = ViewBindings.findChildViewById(rootView, id);
      if (imvIcon == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.check_iv;
      ImageView checkIv = ViewBindings.findChildViewById(rootView, id);
      if (checkIv == null) {
        break missingId;
      }

      // The cast follows all four lookups, so a missing child is reported first. A root that is
      // not a ConstraintLayout then throws ClassCastException here.
      return new ImDialogTenantItemBinding((ConstraintLayout) rootView, contentLayout, imvIcon, nameTv, checkIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
