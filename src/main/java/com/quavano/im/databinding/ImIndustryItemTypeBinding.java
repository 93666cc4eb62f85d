/*
 * Binds the im_industry_item_type layout: one TextView with id item_type_tab under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind, which finds the text and
 * returns the binding.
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

public final class ImIndustryItemTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tabText;

  @NonNull
  public final ConstraintLayout container;

  public ImIndustryItemTypeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tabText,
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
  public static ImIndustryItemTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImIndustryItemTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation; addView below does that only when asked, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.im_industry_item_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImIndustryItemTypeBinding bind(@NonNull View rootView) {
    int id;
    // Only item_type_tab is looked up, so it is the only name the exception can report.
    missingId: {
      id = R.id.item_type_tab;
      TextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      // container is the root itself, only cast. The container and rootView fields refer to the
      // same object, so changes made through either one affect the whole item.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ImIndustryItemTypeBinding((ConstraintLayout) rootView, tabText, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
