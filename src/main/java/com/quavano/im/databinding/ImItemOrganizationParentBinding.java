/*
 * Wraps one inflated item layout whose root is a LinearLayout, and keeps typed references to seven
 * descendant views: a content ConstraintLayout, a child RecyclerView, two line layouts, an
 * IMAvatarImageView logo, a right icon and a title. Both inflate overloads end in bind. bind
 * resolves every child by ID in a fixed order and throws at the first one that is absent, so a
 * returned binding holds no null view.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;
import com.quavano.im.contacts.utils.IMAvatarImageView;

public final class ImItemOrganizationParentBinding implements ViewBinding {
  /**
   * Unlike the ConstraintLayout-rooted bindings, the root here is a LinearLayout, and getRoot
   * returns that type.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * A descendant found by ID, not an alias of the root. No field in this binding shares the root
   * object.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView childList;

  @NonNull
  public final LinearLayout lineLayout;

  @NonNull
  public final LinearLayout secondLineLayout;

  /**
   * The view under this ID must be an IMAvatarImageView. findChildViewById casts its generic
   * result at the assignment, so any other type throws ClassCastException.
   */
  @NonNull
  public final IMAvatarImageView logo;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView title;

  public ImItemOrganizationParentBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView childList,
      @NonNull LinearLayout lineLayout, @NonNull LinearLayout secondLineLayout,
      @NonNull IMAvatarImageView logo, @NonNull ImageView rightIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.childList = childList;
    this.lineLayout = lineLayout;
    this.secondLineLayout = secondLineLayout;
    this.logo = logo;
    this.rightIcon = rightIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemOrganizationParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemOrganizationParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so a non-null parent can still supply layout params. When attachToParent
    // is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.im_item_organization_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemOrganizationParentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each of the seven lookups. A break therefore leaves id naming the first
    // missing child, checked in the order contentLayout, childList, lineLayout, secondLineLayout,
    // logo, rightIcon, title.
    missingId: {
      id = R.id.organization_parent_cl;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.organization_parent_cy;
      RecyclerView childList = ViewBindings.findChildViewById(rootView, id);
      if (childList == null) {
        break missingId;
      }

      id = R.id.organization_parent_line;
      LinearLayout lineLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineLayout == null) {
        break missingId;
      }

      id = R.id.organization_parent_line2;
      LinearLayout secondLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLineLayout == null) {
        break missingId;
      }

      id = R.id.organization_parent_logo;
      IMAvatarImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.organization_parent_right;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.organization_parent_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found. A root that is not a LinearLayout
      // throws ClassCastException.
      return new ImItemOrganizationParentBinding((LinearLayout) rootView, contentLayout, childList,
          lineLayout, secondLineLayout, logo, rightIcon, title);
    }
    // getResourceName turns the saved numeric ID into its resource name so the message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
