/*
 * Wraps one inflated item layout that holds a ConstraintLayout root with a rightIcon image and a
 * title text. Both inflate overloads end in bind. bind resolves the two children by ID and throws
 * if either is absent.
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

public final class ImItemOrgTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView title;

  /**
   * Points to the same object as rootView, because bind passes the cast root twice.
   */
  @NonNull
  public final ConstraintLayout container;

  public ImItemOrgTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView rightIcon,
      @NonNull TextView title, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.rightIcon = rightIcon;
    this.title = title;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemOrgTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemOrgTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so a parent can supply layout params. attachToParent set to true
    // requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.im_item_org_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemOrgTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it names whichever child failed first:
    // rightIcon, then title.
    missingId: {
      id = R.id.im_item_org_right;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.im_item_org_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only once both children are found. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ImItemOrgTitleBinding((ConstraintLayout) rootView, rightIcon, title, container);
    }
    // The numeric ID is turned into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
