/*
 * Wraps one inflated item layout that holds a ConstraintLayout root with two images (logo,
 * rightIcon) and three texts (subtitle, title, type). Both inflate overloads end in bind. bind
 * resolves the five children by ID in a fixed order and throws at the first one that is absent.
 * Only after that does it cast the root.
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

public final class ImItemOrganizationSubBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * A TextView field named type; bind fills it from the im_organization_sub_type ID.
   */
  @NonNull
  public final TextView type;

  /**
   * Points to the same object as rootView, because bind passes the cast root for both parameters.
   */
  @NonNull
  public final ConstraintLayout container;

  public ImItemOrganizationSubBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView logo, @NonNull ImageView rightIcon, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull TextView type, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.logo = logo;
    this.rightIcon = rightIcon;
    this.subtitle = subtitle;
    this.title = title;
    this.type = type;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemOrganizationSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemOrganizationSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the attach is done by hand
    // afterwards. attachToParent set to true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.im_item_organization_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemOrganizationSubBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the first missing child, checked
    // in the order logo, rightIcon, subtitle, title, type.
    missingId: {
      id = R.id.im_organization_sub_logo;
      // findChildViewById searches only the root's descendants and casts its generic result to
      // ImageView at the assignment.
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.im_organization_sub_right;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.im_organization_sub_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.im_organization_sub_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.im_organization_sub_type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Reached only when all five children were found. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ImItemOrganizationSubBinding((ConstraintLayout) rootView, logo, rightIcon,
          subtitle, title, type, container);
    }
    // The saved ID is turned into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
