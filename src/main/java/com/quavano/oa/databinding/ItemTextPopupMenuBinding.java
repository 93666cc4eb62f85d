/*
 * Binds the item_text_popup_menu layout: a ConstraintLayout root, kept as both rootView and
 * rootLayout, and one TextView found by the ID tv_menu_item. With only one lookup, bind throws
 * directly instead of using a labeled block.
 */
package com.quavano.oa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.oa.R;

public final class ItemTextPopupMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView menuItemTv;

  public ItemTextPopupMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView menuItemTv) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.menuItemTv = menuItemTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextPopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextPopupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params. attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.item_text_popup_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextPopupMenuBinding bind(@NonNull View rootView) {
    // The root is cast before the lookup, so a root of another type fails with a
    // ClassCastException first.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;

    // The field menuItemTv is filled from the ID tv_menu_item; the layout must keep that exact ID.
    TextView menuItemTv = ViewBindings.findChildViewById(rootView, R.id.tv_menu_item);
    if (menuItemTv == null) {
      // The ID is fixed here, so the message always names tv_menu_item.
      String missingId =
          rootView.getResources().getResourceName(R.id.tv_menu_item);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemTextPopupMenuBinding((ConstraintLayout) rootView, rootLayout, menuItemTv);
  }
}
