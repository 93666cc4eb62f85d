/*
 * Wraps one inflated item layout and keeps typed references to its ConstraintLayout root and five
 * child views, including an extra selectIcon ImageView. Both inflate overloads end in bind. bind
 * looks up the children by ID in a fixed order and fails at the first one that is absent, so a
 * returned binding always holds five non-null children. The one-argument inflate uses a null
 * parent and never attaches.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;
import com.quavano.view.widgets.AvatarImageView;

public final class ImItemMyProjectSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AvatarImageView logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView remark;

  @NonNull
  public final RecyclerView projectList;

  @NonNull
  public final ImageView selectIcon;

  /**
   * Points to the same object as rootView; bind hands the cast root to both constructor
   * parameters.
   */
  @NonNull
  public final ConstraintLayout container;

  public ImItemMyProjectSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarImageView logo, @NonNull TextView name, @NonNull TextView remark,
      @NonNull RecyclerView projectList, @NonNull ImageView selectIcon,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.logo = logo;
    this.name = name;
    this.remark = remark;
    this.projectList = projectList;
    this.selectIcon = selectIcon;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemMyProjectSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemMyProjectSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; the real attach happens below.
    // attachToParent set to true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.im_item_my_project_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemMyProjectSelectBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup. A break then leaves id holding the first missing ID, checked
    // in the order logo, name, remark, projectList, selectIcon.
    missingId: {
      id = R.id.item_project_select_logo;
      AvatarImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.item_project_select_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.item_project_select_remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.item_project_select_rv;
      RecyclerView projectList = ViewBindings.findChildViewById(rootView, id);
      if (projectList == null) {
        break missingId;
      }

      id = R.id.item_project_select_select_iv;
      // findChildViewById is generic, so the result is cast to the variable's type. A view under
      // this ID that is not an ImageView throws ClassCastException here rather than breaking out.
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      // Reached only when all five children exist. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ImItemMyProjectSelectBinding((ConstraintLayout) rootView, logo, name, remark,
          projectList, selectIcon, container);
    }
    // getResourceName turns the numeric ID into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
