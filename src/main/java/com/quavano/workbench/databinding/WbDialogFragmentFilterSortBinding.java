/*
 * Inflates one layout resource and keeps its ConstraintLayout root, a LinearLayout and a
 * RecyclerView in final fields. Each inflate call builds the view tree and hands it to bind, which
 * resolves both children by id before calling the constructor. Nothing else is stored, and the
 * fields are fixed once the object is built.
 */
package com.quavano.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.workbench.R;

public final class WbDialogFragmentFilterSortBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout wbDialogFilterSortEmpty;

  @NonNull
  public final RecyclerView wbDialogFilterSortRv;

  /**
   * Performs no checks. The non-null guarantee comes only from bind.
   */
  public WbDialogFragmentFilterSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout wbDialogFilterSortEmpty, @NonNull RecyclerView wbDialogFilterSortRv) {
    this.rootView = rootView;
    this.wbDialogFilterSortEmpty = wbDialogFilterSortEmpty;
    this.wbDialogFilterSortRv = wbDialogFilterSortRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WbDialogFragmentFilterSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WbDialogFragmentFilterSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the conditional addView is the only place the root enters
    // parent.
    View root = inflater.inflate(R.layout.wb_dialog_fragment_filter_sort, parent, false);
    // A true flag with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WbDialogFragmentFilterSortBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The empty LinearLayout is checked first. If both views are absent, the error names
      // wb_dialog_filter_sort_empty.
      id = R.id.wb_dialog_filter_sort_empty;
      LinearLayout wbDialogFilterSortEmpty = ViewBindings.findChildViewById(rootView, id);
      if (wbDialogFilterSortEmpty == null) {
        break missingId;
      }

      id = R.id.wb_dialog_filter_sort_rv;
      RecyclerView wbDialogFilterSortRv = ViewBindings.findChildViewById(rootView, id);
      if (wbDialogFilterSortRv == null) {
        break missingId;
      }

      // The root is cast, not looked up, and a non-ConstraintLayout root throws
      // ClassCastException.
      return new WbDialogFragmentFilterSortBinding((ConstraintLayout) rootView,
          wbDialogFilterSortEmpty, wbDialogFilterSortRv);
    }
    // id still holds the failed lookup, and getResourceName renders it as a full resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
