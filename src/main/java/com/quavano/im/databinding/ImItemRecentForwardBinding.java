/*
 * Holds typed references to the views of the im_item_recent_forward layout, and builds them in one
 * of two ways. The inflate overloads create the layout and then hand it to bind, while bind can
 * also wrap a view that was inflated elsewhere. bind looks up each required child by id and stops
 * at the first one missing. It reports that child by resource name in a NullPointerException.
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

public final class ImItemRecentForwardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final IMAvatarImageView logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final CheckBox selectBox;

  public ImItemRecentForwardBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout container, @NonNull IMAvatarImageView logo,
      @NonNull TextView name, @NonNull CheckBox selectBox) {
    this.root = root;
    this.container = container;
    this.logo = logo;
    this.name = name;
    this.selectBox = selectBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImItemRecentForwardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemRecentForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from parent,
    // and attaching is left to the explicit addView below. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.im_item_recent_forward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemRecentForwardBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view exception.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.item_recent_forward_logo;
      IMAvatarImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        // Lookups run in a fixed order, so when several views are absent only the first one is
        // reported. For example, with name and selectBox both absent, id still holds
        // item_recent_forward_name when the loop exits.
        break missingId;
      }

      id = R.id.item_recent_forward_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.item_recent_forward_select_bt;
      CheckBox selectBox = ViewBindings.findChildViewById(rootView, id);
      if (selectBox == null) {
        break missingId;
      }

      return new ImItemRecentForwardBinding((ConstraintLayout) rootView, container, logo, name,
          selectBox);
    }
    // Reached only through a break, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
