/*
 * Holds direct references to the views of the im_activity_search_contacts_new layout, so callers
 * reach them without repeated lookups. Either inflate overload builds the view tree from that
 * layout and hands its root to bind. bind finds each required child by ID, binds the nested search
 * bar through MergeSearchBinding, and passes everything to the constructor, which fills final
 * fields. bind never returns a partly filled object: it either returns a complete binding or
 * throws.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.quavano.im.R;
import com.quavano.module.view.empty.EmptyLayout;

public final class ImActivitySearchContactsNewBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the given view to RelativeLayout, so a
   * root of any other type fails there with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout allEmpty;

  @NonNull
  public final PageRefreshLayout allRefresh;

  @NonNull
  public final RecyclerView allRecycler;

  @NonNull
  public final RecyclerView dataRecycler;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ConstraintLayout labelLayout;

  @NonNull
  public final RecyclerView labelRecycler;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  /**
   * A binding for the included search bar rather than a raw view, so its inner views are reached
   * through this object.
   */
  @NonNull
  public final MergeSearchBinding mergeSearch;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View tabLine;

  /**
   * Stores the views as given without checking them; the non-null guarantee comes from bind, so
   * code calling this constructor directly must supply every view itself.
   */
  public ImActivitySearchContactsNewBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyLayout allEmpty, @NonNull PageRefreshLayout allRefresh,
      @NonNull RecyclerView allRecycler, @NonNull RecyclerView dataRecycler,
      @NonNull EmptyLayout emptyLayout, @NonNull FrameLayout frameLayout,
      @NonNull ConstraintLayout labelLayout, @NonNull RecyclerView labelRecycler,
      @NonNull PageRefreshLayout refreshLayout, @NonNull MergeSearchBinding mergeSearch,
      @NonNull View tabLine) {
    this.rootView = rootView;
    this.allEmpty = allEmpty;
    this.allRefresh = allRefresh;
    this.allRecycler = allRecycler;
    this.dataRecycler = dataRecycler;
    this.emptyLayout = emptyLayout;
    this.frameLayout = frameLayout;
    this.labelLayout = labelLayout;
    this.labelRecycler = labelRecycler;
    this.refreshLayout = refreshLayout;
    this.mergeSearch = mergeSearch;
    this.tabLine = tabLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and stays detached until
   * the caller adds it somewhere.
   */
  @NonNull
  public static ImActivitySearchContactsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivitySearchContactsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand below lets a non-null parent
    // supply layout parameters, while attachment still follows the caller's flag.
    View root = inflater.inflate(R.layout.im_activity_search_contacts_new, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs the lookups in a fixed order, and each step stores its ID in id before searching. On
   * the first null result, leaving the labeled block keeps the failing ID for the error message.
   */
  @NonNull
  public static ImActivitySearchContactsNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.im_search_new_all_empty;
      EmptyLayout allEmpty = ViewBindings.findChildViewById(rootView, id);
      if (allEmpty == null) {
        break missingId;
      }

      id = R.id.im_search_new_all_prl;
      PageRefreshLayout allRefresh = ViewBindings.findChildViewById(rootView, id);
      if (allRefresh == null) {
        break missingId;
      }

      id = R.id.im_search_new_all_rv;
      RecyclerView allRecycler = ViewBindings.findChildViewById(rootView, id);
      if (allRecycler == null) {
        break missingId;
      }

      id = R.id.im_search_new_data_rv;
      RecyclerView dataRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dataRecycler == null) {
        break missingId;
      }

      id = R.id.im_search_new_empty;
      EmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.im_search_new_fl;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.im_search_new_label_cl;
      ConstraintLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.im_search_new_label_rv;
      RecyclerView labelRecycler = ViewBindings.findChildViewById(rootView, id);
      if (labelRecycler == null) {
        break missingId;
      }

      id = R.id.im_search_new_prl;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.merge_search;
      View mergeSearch = ViewBindings.findChildViewById(rootView, id);
      if (mergeSearch == null) {
        break missingId;
      }
      // Hands the search bar's own lookups to MergeSearchBinding.bind; any exception it raises
      // comes before the tabLine check.
      MergeSearchBinding binding_mergeSearch = MergeSearchBinding.bind(mergeSearch);

      id = R.id.view_tab_line;
      View tabLine = ViewBindings.findChildViewById(rootView, id);
      if (tabLine == null) {
        break missingId;
      }

      return new ImActivitySearchContactsNewBinding((RelativeLayout) rootView, allEmpty, allRefresh,
          allRecycler, dataRecycler, emptyLayout, frameLayout, labelLayout, labelRecycler,
          refreshLayout, binding_mergeSearch, tabLine);
    }
    // Example: if every lookup through im_search_new_fl succeeds but im_search_new_label_cl
    // returns null, id still holds that ID, so the message ends with its resource name. Only the
    // first missing view is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
