/*
 * Inflates one layout resource and keeps its ConstraintLayout root plus four required child views
 * (two buttons, a RelativeLayout and a RecyclerView) in final fields, so callers skip their own id
 * lookups. Both inflate overloads end in bind, which finds each child by id and only then calls
 * the constructor. An instance holds nothing else, and its fields never change after construction.
 */
package com.quavano.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.module.view.button.WygCommonButton;
import com.quavano.workbench.R;

public final class WbDialogFragmentFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WygCommonButton queryButton;

  @NonNull
  public final WygCommonButton resetButton;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RecyclerView rvWbFilter;

  /**
   * Stores the views exactly as given. Only bind checks that they exist, so code calling this
   * directly must pass matching views itself.
   */
  public WbDialogFragmentFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull WygCommonButton queryButton, @NonNull WygCommonButton resetButton,
      @NonNull RelativeLayout rl, @NonNull RecyclerView rvWbFilter) {
    this.rootView = rootView;
    this.queryButton = queryButton;
    this.resetButton = resetButton;
    this.rl = rl;
    this.rvWbFilter = rvWbFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WbDialogFragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WbDialogFragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the root is added at most once, by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.wb_dialog_fragment_filter, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WbDialogFragmentFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in field order. If btn_query is found but btn_reset is not, id is left at
      // R.id.btn_reset and the error names that view.
      id = R.id.btn_query;
      WygCommonButton queryButton = ViewBindings.findChildViewById(rootView, id);
      if (queryButton == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      WygCommonButton resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rv_wb_filter;
      RecyclerView rvWbFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvWbFilter == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new WbDialogFragmentFilterBinding((ConstraintLayout) rootView, queryButton,
          resetButton, rl, rvWbFilter);
    }
    // Turns the integer id into its package:type/entry name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
