/*
 * Wraps one inflated item layout that holds a ConstraintLayout root with count, subtitle and title
 * texts and an IMAvatarImageView logo. Both inflate overloads end in bind. bind casts the root
 * first and then resolves the four children by ID in order, throwing at the first one that is
 * absent.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;
import com.quavano.im.contacts.utils.IMAvatarImageView;

public final class ImItemOuterEnterpriseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Points to the same object as rootView; bind passes the root both as the cast variable and
   * through a second cast.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView count;

  @NonNull
  public final IMAvatarImageView logo;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public ImItemOuterEnterpriseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView count,
      @NonNull IMAvatarImageView logo, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.count = count;
    this.logo = logo;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemOuterEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemOuterEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so a non-null parent can still supply layout params. Passing true for
    // attachToParent requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.im_item_outer_enterprise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemOuterEnterpriseBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its ID into id. A break therefore reports the first missing child,
    // checked in the order count, logo, subtitle, title.
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // before any missing-ID check.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.item_outer_enterprise_count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.item_outer_enterprise_logo;
      // The view under this ID must be an IMAvatarImageView, because the generic result of
      // findChildViewById is cast at the assignment.
      IMAvatarImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.item_outer_enterprise_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.item_outer_enterprise_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ImItemOuterEnterpriseBinding((ConstraintLayout) rootView, container, count, logo,
          subtitle, title);
    }
    // getResourceName converts the saved numeric ID into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
