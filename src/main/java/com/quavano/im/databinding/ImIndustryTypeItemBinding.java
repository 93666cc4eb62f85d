/*
 * Binds im_industry_type_item, whose members match the item-type binding: a tab TextView with id
 * item_type_tab and a ConstraintLayout root that doubles as container. Inflating forwards the root
 * to bind, and bind throws if the text is absent.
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

public final class ImIndustryTypeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tabText;

  @NonNull
  public final ConstraintLayout container;

  public ImIndustryTypeItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tabText,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.tabText = tabText;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImIndustryTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImIndustryTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached from parent, with parent's layout params, then attached by addView only if
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.im_industry_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImIndustryTypeItemBinding bind(@NonNull View rootView) {
    int id;
    // A missing item_type_tab breaks out of the block, and the id kept in id becomes the error
    // message.
    missingId: {
      id = R.id.item_type_tab;
      TextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      // This is a second reference to the root, not a separate child. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ImIndustryTypeItemBinding((ConstraintLayout) rootView, tabText, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
