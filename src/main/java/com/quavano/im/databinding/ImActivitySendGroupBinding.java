/*
 * Binds the views of the im_activity_send_group layout to typed final fields: a toolbar with back,
 * title and confirm views, a PageRefreshLayout, a RecyclerView, a ViewStub and the shared
 * merge_search block. Both inflate overloads funnel into bind, which checks eight ids in a fixed
 * order. Only when all are present does bind wrap merge_search in its own binding and build the
 * instance. A missing view ends the lookups at once, and its full resource name goes into the
 * exception.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.quavano.im.R;

public final class ImActivitySendGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final TextView confirmTextView;

  /**
   * Keeps a reference to the stub itself; once the stub inflates it replaces itself in the
   * hierarchy, and this field still points at the detached stub.
   */
  @NonNull
  public final ViewStub emptyViewStub;

  /**
   * The refresh layout comes from the com.drake.brv library; the lookup casts to
   * PageRefreshLayout, so the view under im_send_group_prl must be that class or a subclass.
   */
  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final MergeSearchBinding mergeSearch;

  public ImActivitySendGroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backLayout, @NonNull TextView confirmTextView,
      @NonNull ViewStub emptyViewStub, @NonNull PageRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleTextView,
      @NonNull ConstraintLayout toolbarLayout, @NonNull MergeSearchBinding mergeSearch) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.confirmTextView = confirmTextView;
    this.emptyViewStub = emptyViewStub;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.titleTextView = titleTextView;
    this.toolbarLayout = toolbarLayout;
    this.mergeSearch = mergeSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivitySendGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false yields a detached root whose layout params come only from
    // the layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivitySendGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent is applied by hand below, so a
    // true flag with a null parent fails in addView with NullPointerException.
    View root = inflater.inflate(R.layout.im_activity_send_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivitySendGroupBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.im_send_back_iv;
      // The view under im_send_back_iv is cast to LinearLayout, so it must be one there, or this
      // line throws ClassCastException.
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.im_send_confirm;
      TextView confirmTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmTextView == null) {
        break missingId;
      }

      id = R.id.im_send_group_empty;
      ViewStub emptyViewStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewStub == null) {
        break missingId;
      }

      id = R.id.im_send_group_prl;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.im_send_group_rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.im_send_title;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.im_send_toolbar_cl;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.merge_search;
      View mergeSearch = ViewBindings.findChildViewById(rootView, id);
      if (mergeSearch == null) {
        break missingId;
      }
      // Reached only after the merge_search view is found; anything MergeSearchBinding.bind throws
      // propagates out of this method.
      MergeSearchBinding binding_mergeSearch = MergeSearchBinding.bind(mergeSearch);

      return new ImActivitySendGroupBinding((LinearLayout) rootView, backLayout, confirmTextView,
          emptyViewStub, refreshLayout, recyclerView, titleTextView, toolbarLayout,
          binding_mergeSearch);
    }
    // The id variable still holds the value that failed, so the message names that view, and only
    // the first one missing in check order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
