/*
 * Holds typed references into the find_activity_find_menu_more layout: the ConstraintLayout root,
 * an EmptyLayout and a LinearLayout. The inflate overloads build the tree from that layout and
 * delegate to bind. bind resolves the two children in a fixed order, el_widget_empty_view then
 * ll_find_menu_more, and either constructs the binding or throws NullPointerException carrying the
 * resource name of the first id not found.
 */
package com.quavano.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.find.R;
import com.quavano.module.view.empty.EmptyLayout;

public final class FindActivityFindMenuMoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final LinearLayout moreLayout;

  public FindActivityFindMenuMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyLayout emptyLayout, @NonNull LinearLayout moreLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.moreLayout = moreLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindActivityFindMenuMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindActivityFindMenuMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.find_activity_find_menu_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindActivityFindMenuMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // If el_widget_empty_view is absent, the lookup of ll_find_menu_more never runs, so the error
    // reports el_widget_empty_view even when both are missing.
    missingId: {
      id = R.id.el_widget_empty_view;
      EmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.ll_find_menu_more;
      LinearLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException, after both children were already found.
      return new FindActivityFindMenuMoreBinding((ConstraintLayout) rootView, emptyLayout,
          moreLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
