/*
 * Inflates or wraps the im_item_group_administrator row and holds typed references to its root and
 * five child views. Callers either inflate a new view through one of the inflate overloads or pass
 * an existing view to bind. Both paths end in bind, which looks up each child by id in a fixed
 * order and calls the constructor only after every lookup has succeeded. The first child that
 * cannot be found stops the search and raises a NullPointerException that names its resource id,
 * so bind never returns a binding with a null field.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;
import com.quavano.im.contacts.utils.IMAvatarImageView;

public final class ImItemGroupAdministratorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView itemGroupAdminDelete;

  @NonNull
  public final IMAvatarImageView itemGroupAdminLogo;

  @NonNull
  public final TextView itemGroupAdminName;

  @NonNull
  public final TextView itemGroupAdminRemark;

  @NonNull
  public final CheckBox itemGroupAdminSelectBt;

  public ImItemGroupAdministratorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView itemGroupAdminDelete,
      @NonNull IMAvatarImageView itemGroupAdminLogo, @NonNull TextView itemGroupAdminName,
      @NonNull TextView itemGroupAdminRemark, @NonNull CheckBox itemGroupAdminSelectBt) {
    this.rootView = rootView;
    this.container = container;
    this.itemGroupAdminDelete = itemGroupAdminDelete;
    this.itemGroupAdminLogo = itemGroupAdminLogo;
    this.itemGroupAdminName = itemGroupAdminName;
    this.itemGroupAdminRemark = itemGroupAdminRemark;
    this.itemGroupAdminSelectBt = itemGroupAdminSelectBt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemGroupAdministratorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the new root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemGroupAdministratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to addView below, so the view
    // tree is already complete when bind runs, whichever way attachToParent is set.
    View root = inflater.inflate(R.layout.im_item_group_administrator, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemGroupAdministratorBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with a
      // ClassCastException instead of the missing-id message.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.item_group_admin_delete;
      // findChildViewById searches the root's children and returns null when none carries the id,
      // which triggers the break.
      ImageView itemGroupAdminDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupAdminDelete == null) {
        break missingId;
      }

      id = R.id.item_group_admin_logo;
      IMAvatarImageView itemGroupAdminLogo = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupAdminLogo == null) {
        break missingId;
      }

      id = R.id.item_group_admin_name;
      TextView itemGroupAdminName = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupAdminName == null) {
        break missingId;
      }

      id = R.id.item_group_admin_remark;
      TextView itemGroupAdminRemark = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupAdminRemark == null) {
        break missingId;
      }

      id = R.id.item_group_admin_select_bt;
      CheckBox itemGroupAdminSelectBt = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupAdminSelectBt == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. For example, if item_group_admin_name were
      // absent, the views found before it would be dropped and id would still hold that id at the
      // break.
      return new ImItemGroupAdministratorBinding((ConstraintLayout) rootView, container,
          itemGroupAdminDelete, itemGroupAdminLogo, itemGroupAdminName, itemGroupAdminRemark,
          itemGroupAdminSelectBt);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message. This
    // works because id is assigned before each lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
