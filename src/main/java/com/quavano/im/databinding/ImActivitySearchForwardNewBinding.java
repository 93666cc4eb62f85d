/*
 * Binds the views of the im_activity_search_forward_new layout to final fields so an activity can
 * use them directly. inflate builds the tree from that layout and passes the root to bind. bind
 * looks up fourteen children in a fixed order, wraps the included search bar in a
 * MergeSearchBinding, and builds the object through the constructor. A missing child aborts the
 * whole bind with an exception, so any returned instance has every field set. Besides the search
 * list views, the layout contributes select and add text views, a select container and a member
 * list.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.quavano.module.view.empty.EmptyLayout;

public final class ImActivitySearchForwardNewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root it is given to RelativeLayout, so any other root type
   * throws ClassCastException before construction.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView addText;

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
  public final RecyclerView labelRecycler;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout selectLayout;

  @NonNull
  public final TextView selectText;

  /**
   * Wraps the included search bar in its own binding instead of exposing the raw view.
   */
  @NonNull
  public final MergeSearchBinding mergeSearch;

  @NonNull
  public final RecyclerView memberRecycler;

  /**
   * Assigns the views without checks; only bind ensures they are all present, so direct callers
   * carry that duty themselves.
   */
  public ImActivitySearchForwardNewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addText, @NonNull EmptyLayout allEmpty,
      @NonNull PageRefreshLayout allRefresh, @NonNull RecyclerView allRecycler,
      @NonNull RecyclerView dataRecycler, @NonNull EmptyLayout emptyLayout,
      @NonNull FrameLayout frameLayout, @NonNull RecyclerView labelRecycler,
      @NonNull PageRefreshLayout refreshLayout, @NonNull ConstraintLayout selectLayout,
      @NonNull TextView selectText, @NonNull MergeSearchBinding mergeSearch,
      @NonNull RecyclerView memberRecycler) {
    this.rootView = rootView;
    this.addText = addText;
    this.allEmpty = allEmpty;
    this.allRefresh = allRefresh;
    this.allRecycler = allRecycler;
    this.dataRecycler = dataRecycler;
    this.emptyLayout = emptyLayout;
    this.frameLayout = frameLayout;
    this.labelRecycler = labelRecycler;
    this.refreshLayout = refreshLayout;
    this.selectLayout = selectLayout;
    this.selectText = selectText;
    this.mergeSearch = mergeSearch;
    this.memberRecycler = memberRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivitySearchForwardNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with a null parent and no attachment, so no container
    // layout parameters apply to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivitySearchForwardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below lets a parent shape layout parameters during
    // inflation, while attachment happens only when the caller asks for it.
    View root = inflater.inflate(R.layout.im_activity_search_forward_new, parent, false);
    // A true attachToParent with a null parent leads to a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivitySearchForwardNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The select and add text views are looked up first here, so a layout missing them fails
      // before any list view is checked.
      id = R.id.im_search_new_add_tv;
      TextView addText = ViewBindings.findChildViewById(rootView, id);
      if (addText == null) {
        break missingId;
      }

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

      id = R.id.im_search_new_select_cl;
      ConstraintLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.im_search_new_select_tv;
      TextView selectText = ViewBindings.findChildViewById(rootView, id);
      if (selectText == null) {
        break missingId;
      }

      id = R.id.merge_search;
      View mergeSearch = ViewBindings.findChildViewById(rootView, id);
      if (mergeSearch == null) {
        break missingId;
      }
      // MergeSearchBinding.bind runs before memberRecycler is looked up, so an exception from the
      // search bar is raised ahead of that check.
      MergeSearchBinding binding_mergeSearch = MergeSearchBinding.bind(mergeSearch);

      id = R.id.rv_select_member;
      RecyclerView memberRecycler = ViewBindings.findChildViewById(rootView, id);
      if (memberRecycler == null) {
        break missingId;
      }

      return new ImActivitySearchForwardNewBinding((RelativeLayout) rootView, addText, allEmpty,
          allRefresh, allRecycler, dataRecycler, emptyLayout, frameLayout, labelRecycler,
          refreshLayout, selectLayout, selectText, binding_mergeSearch, memberRecycler);
    }
    // Example: if im_search_new_select_cl is absent, every earlier lookup has succeeded, id equals
    // that ID, and the exception message names its resource; later views such as rv_select_member
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
