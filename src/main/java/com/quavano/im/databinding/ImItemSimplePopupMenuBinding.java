/*
 * Binds one popup-menu row: an icon and a label under a ConstraintLayout root. Both inflate
 * overloads end in bind, which looks up the icon, casts the root, then looks up the label, and
 * throws naming the first id it cannot find. The root fills both rootView and container.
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

public final class ImItemSimplePopupMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView menuText;

  public ImItemSimplePopupMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView menuIcon, @NonNull ConstraintLayout container,
      @NonNull TextView menuText) {
    this.rootView = rootView;
    this.menuIcon = menuIcon;
    this.container = container;
    this.menuText = menuText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemSimplePopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemSimplePopupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; if attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.im_item_simple_popup_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemSimplePopupMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the icon is missing, the break happens before the root cast, so a missing-icon error is
      // reported even when the root is not a ConstraintLayout.
      id = R.id.iv_menu_item;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A wrong root type throws ClassCastException only
      // after the icon is found, and before the label is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tv_menu_item;
      TextView menuText = ViewBindings.findChildViewById(rootView, id);
      if (menuText == null) {
        break missingId;
      }

      return new ImItemSimplePopupMenuBinding((ConstraintLayout) rootView, menuIcon, container,
          menuText);
    }
    // id holds whichever of the two menu ids was looked up last, so it names the one that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
