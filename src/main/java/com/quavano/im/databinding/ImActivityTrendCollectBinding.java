/*
 * Wraps the im_activity_trend_collect layout: inflate turns the layout into views, and bind
 * collects five of them by ID, the search field, the ViewStub, the refresh layout, the list and
 * the search bar. Lookup runs in a fixed order and stops at the first ID not found, which is
 * reported in a NullPointerException, so a binding is returned only when all five views exist. The
 * root is cast to LinearLayout, so a layout with another root type fails with ClassCastException.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.quavano.im.R;
import com.quavano.im.contacts.ui.view.CustomRecyclerView;
import com.quavano.view.widgets.DeleteEditText;

public final class ImActivityTrendCollectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final DeleteEditText detSearchTrendCollect;

  /**
   * Holds the stub itself. Once a ViewStub is inflated it removes itself from the hierarchy, so
   * this field still points at the detached stub, not at the view that replaced it.
   */
  @NonNull
  public final ViewStub imMyCollectEmpty;

  @NonNull
  public final PageRefreshLayout imMyCollectPrl;

  @NonNull
  public final CustomRecyclerView imMyCollectRv;

  @NonNull
  public final LinearLayout searchBar;

  public ImActivityTrendCollectBinding(@NonNull LinearLayout root,
      @NonNull DeleteEditText detSearchTrendCollect, @NonNull ViewStub imMyCollectEmpty,
      @NonNull PageRefreshLayout imMyCollectPrl, @NonNull CustomRecyclerView imMyCollectRv,
      @NonNull LinearLayout searchBar) {
    this.root = root;
    this.detSearchTrendCollect = detSearchTrendCollect;
    this.imMyCollectEmpty = imMyCollectEmpty;
    this.imMyCollectPrl = imMyCollectPrl;
    this.imMyCollectRv = imMyCollectRv;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImActivityTrendCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityTrendCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params; with attachToParent true, a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.im_activity_trend_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityTrendCollectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.det_search_trend_collect;
      DeleteEditText detSearchTrendCollect = ViewBindings.findChildViewById(rootView, id);
      if (detSearchTrendCollect == null) {
        break missingId;
      }

      id = R.id.im_my_collect_empty;
      ViewStub imMyCollectEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imMyCollectEmpty == null) {
        break missingId;
      }

      id = R.id.im_my_collect_prl;
      PageRefreshLayout imMyCollectPrl = ViewBindings.findChildViewById(rootView, id);
      if (imMyCollectPrl == null) {
        break missingId;
      }

      id = R.id.im_my_collect_rv;
      CustomRecyclerView imMyCollectRv = ViewBindings.findChildViewById(rootView, id);
      if (imMyCollectRv == null) {
        break missingId;
      }

      id = R.id.search_bar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      return new ImActivityTrendCollectBinding((LinearLayout) rootView, detSearchTrendCollect,
          imMyCollectEmpty, imMyCollectPrl, imMyCollectRv, searchBar);
    }
    // Reached only after a break, so id is the first of the five IDs with no matching view under
    // rootView. For example, it is search_bar if the other four were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
