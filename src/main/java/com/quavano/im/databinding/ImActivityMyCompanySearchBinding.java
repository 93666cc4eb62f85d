/*
 * Binds the im_activity_my_company_search layout. Inside a LinearLayout root, bind looks up an
 * empty layout, a results RecyclerView and the search bar. It returns a holder only when all three
 * exist, and otherwise throws with the missing view's resource name. The inflate overloads build
 * the tree and delegate to bind.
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

import com.quavano.im.R;
import com.quavano.module.view.empty.EmptyLayout;

public final class ImActivityMyCompanySearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final RecyclerView searchRecycler;

  @NonNull
  public final MergeSearchBinding searchBar;

  @NonNull
  public final LinearLayout container;

  public ImActivityMyCompanySearchBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyLayout emptyLayout, @NonNull RecyclerView searchRecycler,
      @NonNull MergeSearchBinding searchBar, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.searchRecycler = searchRecycler;
    this.searchBar = searchBar;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityMyCompanySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityMyCompanySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater size the root for that parent without adding
    // it; the root is added only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.im_activity_my_company_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityMyCompanySearchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each step stores the id before searching, so a break out of the block leaves the id of the
    // view that failed, and the code after the block reports it.
    missingId: {
      id = R.id.im_my_company_empty;
      EmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.im_my_company_search_rv;
      RecyclerView searchRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchRecycler == null) {
        break missingId;
      }

      id = R.id.merge_search;
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      // Only the search bar's own root is checked here; the holder stores the MergeSearchBinding
      // built from it, not the View.
      MergeSearchBinding binding_searchBar = MergeSearchBinding.bind(searchBar);

      // container is not looked up by id: it is the root itself cast to LinearLayout, so container
      // and rootView refer to the same view object.
      LinearLayout container = (LinearLayout) rootView;

      return new ImActivityMyCompanySearchBinding((LinearLayout) rootView, emptyLayout,
          searchRecycler, binding_searchBar, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
