/*
 * Holds the views of the im_item_way layout: inflate loads it, and bind looks up its single
 * required child, a WygSingleLineListItem, keeping it with the root in final fields.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;
import com.quavano.view.ued.WygSingleLineListItem;

public final class ImItemWayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WygSingleLineListItem item;

  /**
   * Same object as rootView; bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout container;

  public ImItemWayBinding(@NonNull ConstraintLayout rootView, @NonNull WygSingleLineListItem item,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.item = item;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the layout's own root; attaching, when asked, is
    // done by hand just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.im_item_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemWayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view when it is missing.
    int id;
    missingId: {
      id = R.id.item_way_by_any;
      // A view of another class under item_way_by_any makes this assignment throw
      // ClassCastException.
      WygSingleLineListItem item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ImItemWayBinding((ConstraintLayout) rootView, item, container);
    }
    // Reached only when item_way_by_any is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
