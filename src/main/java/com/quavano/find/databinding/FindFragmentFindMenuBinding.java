/*
 * Binds the find_fragment_find_menu layout, exposing its ConstraintLayout root and one
 * WygCommonIconLayout child found under id ctl_icon_layout. Inflation and binding follow one path:
 * inflate builds the view tree and adds it to the given parent when asked, then bind resolves the
 * child and returns the instance.
 */
package com.quavano.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.find.R;
import com.quavano.workbench.section.WygCommonIconLayout;

public final class FindFragmentFindMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WygCommonIconLayout iconLayout;

  public FindFragmentFindMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull WygCommonIconLayout iconLayout) {
    this.rootView = rootView;
    this.iconLayout = iconLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindFragmentFindMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindFragmentFindMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.find_fragment_find_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindFragmentFindMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.ctl_icon_layout;
      // The typed local is assigned straight from the generic lookup, so a view with this id but
      // an incompatible class fails with ClassCastException rather than with the missing-view
      // error.
      WygCommonIconLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      return new FindFragmentFindMenuBinding((ConstraintLayout) rootView, iconLayout);
    }
    // Only reached when ctl_icon_layout is absent; since it is the sole lookup, id always holds
    // that value here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
