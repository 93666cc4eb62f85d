/*
 * Captures the views of the im_activity_search_friend layout in final fields for direct use. The
 * inflate overloads create the view tree from that layout and pass its root to bind. bind resolves
 * each required child by ID, delegates the included search bar to MergeSearchBinding, and builds
 * the object through the constructor. If any view is missing, bind throws instead of returning a
 * binding.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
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

public final class ImActivitySearchFriendBinding implements ViewBinding {
  /**
   * getRoot returns this view; bind's cast means a non-RelativeLayout root fails with
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView addText;

  @NonNull
  public final ConstraintLayout friendLayout;

  /**
   * Refers to the ViewStub itself, not to anything it inflates. Once the stub is inflated it
   * leaves the view hierarchy, but this field still points at the stub.
   */
  @NonNull
  public final ViewStub emptyStub;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView selectText;

  /**
   * Binding for the included search bar, so its child views come through this object.
   */
  @NonNull
  public final MergeSearchBinding mergeSearch;

  /**
   * Stores the arguments unchecked; the guarantee that none is null holds only for instances
   * created by bind.
   */
  public ImActivitySearchFriendBinding(@NonNull RelativeLayout rootView, @NonNull TextView addText,
      @NonNull ConstraintLayout friendLayout, @NonNull ViewStub emptyStub,
      @NonNull FrameLayout frameLayout, @NonNull PageRefreshLayout refreshLayout,
      @NonNull RecyclerView recycler, @NonNull TextView selectText,
      @NonNull MergeSearchBinding mergeSearch) {
    this.rootView = rootView;
    this.addText = addText;
    this.friendLayout = friendLayout;
    this.emptyStub = emptyStub;
    this.frameLayout = frameLayout;
    this.refreshLayout = refreshLayout;
    this.recycler = recycler;
    this.selectText = selectText;
    this.mergeSearch = mergeSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivitySearchFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root is detached and has no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivitySearchFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then adding the view manually lets a given parent supply layout
    // parameters while the caller's flag alone decides attachment.
    View root = inflater.inflate(R.layout.im_activity_search_friend, parent, false);
    // Needs a non-null parent when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivitySearchFriendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.im_search_friend_add_tv;
      TextView addText = ViewBindings.findChildViewById(rootView, id);
      if (addText == null) {
        break missingId;
      }

      id = R.id.im_search_friend_cl;
      ConstraintLayout friendLayout = ViewBindings.findChildViewById(rootView, id);
      if (friendLayout == null) {
        break missingId;
      }

      id = R.id.im_search_friend_empty;
      // Finding the stub only requires that it has not been inflated yet; after inflation its ID
      // no longer exists in the tree, so binding fails here.
      ViewStub emptyStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyStub == null) {
        break missingId;
      }

      id = R.id.im_search_friend_fl;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.im_search_friend_prl;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.im_search_friend_rv;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.im_search_friend_select_tv;
      TextView selectText = ViewBindings.findChildViewById(rootView, id);
      if (selectText == null) {
        break missingId;
      }

      id = R.id.merge_search;
      View mergeSearch = ViewBindings.findChildViewById(rootView, id);
      if (mergeSearch == null) {
        break missingId;
      }
      // Any exception from the search bar's own binding propagates from this call, as the final
      // step before construction.
      MergeSearchBinding binding_mergeSearch = MergeSearchBinding.bind(mergeSearch);

      return new ImActivitySearchFriendBinding((RelativeLayout) rootView, addText, friendLayout,
          emptyStub, frameLayout, refreshLayout, recycler, selectText, binding_mergeSearch);
    }
    // Example: if im_search_friend_fl is missing, id holds that ID when the block ends, and the
    // exception message carries its resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
