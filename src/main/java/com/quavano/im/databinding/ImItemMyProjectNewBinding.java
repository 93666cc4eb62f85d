/*
 * Wraps one inflated item layout and keeps typed references to its ConstraintLayout root and four
 * child views: logo, name, remark and projectList. Both inflate overloads end in bind, which looks
 * up each child by ID in a fixed order and stops at the first one it cannot find. The one-argument
 * inflate passes a null parent, so the inflated root gets no layout params from a parent.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;
import com.quavano.view.widgets.AvatarImageView;

public final class ImItemMyProjectNewBinding implements ViewBinding {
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

  /**
   * Points to the same object as rootView, because bind passes the cast root for both constructor
   * arguments.
   */
  @NonNull
  public final ConstraintLayout container;

  public ImItemMyProjectNewBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarImageView logo,
      @NonNull TextView name, @NonNull TextView remark, @NonNull RecyclerView projectList,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.logo = logo;
    this.name = name;
    this.remark = remark;
    this.projectList = projectList;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemMyProjectNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemMyProjectNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout params, and
    // the attach is done by hand below. If attachToParent is true, parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.im_item_my_project_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemMyProjectNewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup. On a break, id therefore names the first
    // missing child, checked in the order logo, name, remark, projectList.
    missingId: {
      id = R.id.item_my_project_logo;
      // findChildViewById searches only the root's descendants. A view found under this ID that is
      // not an AvatarImageView fails with ClassCastException at the assignment.
      AvatarImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.item_my_project_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.item_my_project_remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.item_my_project_rv;
      RecyclerView projectList = ViewBindings.findChildViewById(rootView, id);
      if (projectList == null) {
        break missingId;
      }

      // This cast runs only after all four children were found. It throws ClassCastException if
      // the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ImItemMyProjectNewBinding((ConstraintLayout) rootView, logo, name, remark,
          projectList, container);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
