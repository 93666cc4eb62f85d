/*
 * Binds one selectable list row: both inflate overloads end in bind, which finds five child views
 * by id and then wraps them, with the root, in an object with public final fields. The lookups run
 * in a fixed order, and the first id not found is reported in a NullPointerException. The root is
 * cast to ConstraintLayout and stored as both rootView and container, so the two fields are one
 * object.
 */
package com.quavano.im.databinding;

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

import com.quavano.im.R;
import com.quavano.im.contacts.utils.IMAvatarImageView;

public final class ImItemSelectFriendNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView company;

  @NonNull
  public final IMAvatarImageView logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView remark;

  @NonNull
  public final CheckBox selectBox;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Assigns the views as given; bind is the path that ensures none is null before this runs.
   */
  public ImItemSelectFriendNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView company, @NonNull IMAvatarImageView logo, @NonNull TextView name,
      @NonNull TextView remark, @NonNull CheckBox selectBox, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.company = company;
    this.logo = logo;
    this.name = name;
    this.remark = remark;
    this.selectBox = selectBox;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemSelectFriendNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemSelectFriendNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false keeps the root detached. Attaching happens in
    // the next step, which calls addView on parent and so needs it non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.im_item_select_friend_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemSelectFriendNewBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the labeled block by break skips the return and falls to the throw below, with id
    // still holding the lookup that failed. When several views are missing, only the first in this
    // order (company, logo, name, remark, selectBox) is named.
    missingId: {
      id = R.id.item_select_friend_company;
      TextView company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.item_select_friend_logo;
      IMAvatarImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.item_select_friend_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.item_select_friend_remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.item_select_friend_select_bt;
      CheckBox selectBox = ViewBindings.findChildViewById(rootView, id);
      if (selectBox == null) {
        break missingId;
      }

      // The cast runs after all lookups succeed, so a root of another type shows up as
      // ClassCastException and not as a missing-id error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ImItemSelectFriendNewBinding((ConstraintLayout) rootView, company, logo, name,
          remark, selectBox, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
