/*
 * Holds typed references to the child views of the im_activity_group_add_admin layout. Both
 * inflate overloads end in bind, which finds the children by id in this order: the refresh layout,
 * the add text view, the list, the select container, the select text view and the search area. It
 * then builds the instance, and the first id not found is named in a NullPointerException. The
 * search area is wrapped as a nested MergeSearchBinding rather than kept as a plain view.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.quavano.im.R;

public final class ImActivityGroupAddAdminBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final TextView addTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout selectContainer;

  @NonNull
  public final TextView selectTextView;

  /**
   * Nested binding that MergeSearchBinding.bind builds from the view under R.id.merge_search.
   */
  @NonNull
  public final MergeSearchBinding mergeSearch;

  public ImActivityGroupAddAdminBinding(@NonNull RelativeLayout rootLayout,
      @NonNull PageRefreshLayout refreshLayout, @NonNull TextView addTextView,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout selectContainer,
      @NonNull TextView selectTextView, @NonNull MergeSearchBinding mergeSearch) {
    this.rootLayout = rootLayout;
    this.refreshLayout = refreshLayout;
    this.addTextView = addTextView;
    this.recyclerView = recyclerView;
    this.selectContainer = selectContainer;
    this.selectTextView = selectTextView;
    this.mergeSearch = mergeSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ImActivityGroupAddAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityGroupAddAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the layout's own root comes back. When attachToParent
    // is true the parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.im_activity_group_add_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityGroupAddAdminBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the exception below, with id still
    // set to the id that failed.
    missingId: {
      id = R.id.iim_group_add_admin_prl;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.im_group_add_admin_add_tv;
      TextView addTextView = ViewBindings.findChildViewById(rootView, id);
      if (addTextView == null) {
        break missingId;
      }

      id = R.id.im_group_add_admin_rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.im_group_add_admin_select_cl;
      ConstraintLayout selectContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectContainer == null) {
        break missingId;
      }

      id = R.id.im_group_add_admin_select_tv;
      TextView selectTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectTextView == null) {
        break missingId;
      }

      id = R.id.merge_search;
      View mergeSearch = ViewBindings.findChildViewById(rootView, id);
      if (mergeSearch == null) {
        break missingId;
      }
      MergeSearchBinding binding_mergeSearch = MergeSearchBinding.bind(mergeSearch);

      // Casting rootView to RelativeLayout requires the layout's root to be one; a root of another
      // type throws ClassCastException.
      return new ImActivityGroupAddAdminBinding((RelativeLayout) rootView, refreshLayout, addTextView,
          recyclerView, selectContainer, selectTextView, binding_mergeSearch);
    }
    // getResourceName returns a package:type/entry name. For a missing refresh layout, the message
    // would end with the entry name of R.id.iim_group_add_admin_prl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
