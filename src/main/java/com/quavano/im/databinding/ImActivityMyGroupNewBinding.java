/*
 * Binds the im_activity_my_group_new layout, a LinearLayout root with three lists, two empty
 * layouts, a refresh layout and the search bar. Both inflate overloads build the tree and pass its
 * root to bind. bind resolves the seven children by id in a fixed order. It returns a holder with
 * every field set, or throws on the first missing view with that view's resource name. The search
 * bar is held as a nested MergeSearchBinding.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.quavano.im.R;
import com.quavano.module.view.empty.EmptyLayout;

public final class ImActivityMyGroupNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EmptyLayout allEmptyLayout;

  @NonNull
  public final RecyclerView allRecycler;

  @NonNull
  public final RecyclerView dataRecycler;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final RecyclerView labelRecycler;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final MergeSearchBinding searchBar;

  /**
   * The constructor assigns fields without checks; the guarantee that no field is null comes only
   * from bind.
   */
  public ImActivityMyGroupNewBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyLayout allEmptyLayout, @NonNull RecyclerView allRecycler,
      @NonNull RecyclerView dataRecycler, @NonNull EmptyLayout emptyLayout,
      @NonNull RecyclerView labelRecycler, @NonNull PageRefreshLayout refreshLayout,
      @NonNull MergeSearchBinding searchBar) {
    this.rootView = rootView;
    this.allEmptyLayout = allEmptyLayout;
    this.allRecycler = allRecycler;
    this.dataRecycler = dataRecycler;
    this.emptyLayout = emptyLayout;
    this.labelRecycler = labelRecycler;
    this.refreshLayout = refreshLayout;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityMyGroupNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityMyGroupNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater generate layout params for it without attaching;
    // the explicit addView below attaches only when asked, and needs parent to be non-null then.
    View root = inflater.inflate(R.layout.im_activity_my_group_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityMyGroupNewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Any failed lookup breaks out of this block with id naming the failed view; a successful bind
    // returns from inside, so the code after the block only runs on failure.
    missingId: {
      id = R.id.im_my_group_all_empty;
      EmptyLayout allEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (allEmptyLayout == null) {
        break missingId;
      }

      // Because lookups stop at the first null, a layout missing both im_my_group_all_rv and
      // im_my_group_label_rv reports only im_my_group_all_rv, which is searched first.
      id = R.id.im_my_group_all_rv;
      RecyclerView allRecycler = ViewBindings.findChildViewById(rootView, id);
      if (allRecycler == null) {
        break missingId;
      }

      id = R.id.im_my_group_data_rv;
      RecyclerView dataRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dataRecycler == null) {
        break missingId;
      }

      id = R.id.im_my_group_empty;
      EmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.im_my_group_label_rv;
      RecyclerView labelRecycler = ViewBindings.findChildViewById(rootView, id);
      if (labelRecycler == null) {
        break missingId;
      }

      id = R.id.im_my_group_prl;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.merge_search;
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      // The search root found above is handed to MergeSearchBinding.bind, and the holder stores
      // that binding rather than the View.
      MergeSearchBinding binding_searchBar = MergeSearchBinding.bind(searchBar);

      // The LinearLayout cast runs only after all seven lookups have succeeded, so a wrong root
      // class shows up as ClassCastException, not as a missing-view message.
      return new ImActivityMyGroupNewBinding((LinearLayout) rootView, allEmptyLayout, allRecycler,
          dataRecycler, emptyLayout, labelRecycler, refreshLayout, binding_searchBar);
    }
    // The stored id is converted to its resource name so the exception identifies the missing view
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
