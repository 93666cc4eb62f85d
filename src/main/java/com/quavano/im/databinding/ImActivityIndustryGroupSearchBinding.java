/*
 * Wraps the view tree of R.layout.im_activity_industry_group_search, exposing its four required
 * children as typed fields. inflate builds the tree and passes its root to bind. bind finds each
 * child in order, stops at the first absent id, and wraps the merge_search child in a nested
 * MergeSearchBinding before calling the constructor.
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

public final class ImActivityIndustryGroupSearchBinding implements ViewBinding {
  /**
   * bind casts the received root to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from im_industry_search_data_empty; dataRecycler and refreshLayout come from the
   * matching _rv and _srl ids.
   */
  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final RecyclerView dataRecycler;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final MergeSearchBinding mergeSearch;

  public ImActivityIndustryGroupSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyLayout emptyLayout, @NonNull RecyclerView dataRecycler,
      @NonNull PageRefreshLayout refreshLayout, @NonNull MergeSearchBinding mergeSearch) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.dataRecycler = dataRecycler;
    this.refreshLayout = refreshLayout;
    this.mergeSearch = mergeSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityIndustryGroupSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityIndustryGroupSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root rather than parent; parent is
    // used only to generate layout params.
    View root = inflater.inflate(R.layout.im_activity_industry_group_search, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityIndustryGroupSearchBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // On a break, id still holds the lookup that failed; if the empty view is found but the
      // recycler is not, the error names im_industry_search_data_rv.
      id = R.id.im_industry_search_data_empty;
      EmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.im_industry_search_data_rv;
      RecyclerView dataRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dataRecycler == null) {
        break missingId;
      }

      id = R.id.im_industry_search_data_srl;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.merge_search;
      View mergeSearch = ViewBindings.findChildViewById(rootView, id);
      if (mergeSearch == null) {
        break missingId;
      }
      // The nested binding is built from the merge_search subtree and is stored in place of the
      // view itself.
      MergeSearchBinding binding_mergeSearch = MergeSearchBinding.bind(mergeSearch);

      return new ImActivityIndustryGroupSearchBinding((LinearLayout) rootView, emptyLayout,
          dataRecycler, refreshLayout, binding_mergeSearch);
    }
    // Converts the id to its resource name so the thrown message shows the layout id rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
