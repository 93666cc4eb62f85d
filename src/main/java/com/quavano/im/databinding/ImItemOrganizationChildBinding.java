/*
 * Wraps one inflated item layout that holds a ConstraintLayout root plus logo, rightIcon, subtitle
 * and title children. Both inflate overloads end in bind. bind casts the root first and then
 * resolves the four children by ID in order, throwing at the first one that is absent.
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

public final class ImItemOrganizationChildBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Points to the same object as rootView. bind creates it from the root cast and passes the root
   * again as the first argument.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public ImItemOrganizationChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView logo, @NonNull ImageView rightIcon,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.logo = logo;
    this.rightIcon = rightIcon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemOrganizationChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemOrganizationChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so a non-null parent can still supply layout params. When
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.im_item_organization_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemOrganizationChildBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id first, so a break leaves id naming the first missing
    // child.
    missingId: {
      // The root is cast before any lookup. A root that is not a ConstraintLayout therefore fails
      // with ClassCastException before a missing child is ever reported.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.organization_child_logo;
      // findChildViewById searches the root's descendants, not the root itself. The generic result
      // is cast to ImageView at the assignment.
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.organization_child_right;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.organization_child_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.organization_child_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when logo, rightIcon, subtitle and title were all found.
      return new ImItemOrganizationChildBinding((ConstraintLayout) rootView, container, logo,
          rightIcon, subtitle, title);
    }
    // getResourceName converts the saved ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
