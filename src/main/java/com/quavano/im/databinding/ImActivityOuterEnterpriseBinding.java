/*
 * Wraps the views of the im_activity_outer_enterprise layout in one object, with a final field
 * giving typed access to each required child. Callers either call inflate, which builds the view
 * tree from that layout and hands it to bind, or call bind on a tree they already have. bind looks
 * up each child by id in a fixed order and binds the merge_search child through
 * MergeSearchBinding. It calls the constructor only after every lookup succeeds, so an instance
 * returned by bind holds no null field. A missing child stops the lookups and throws a
 * NullPointerException naming that id.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.quavano.im.R;

public final class ImActivityOuterEnterpriseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewStub emptyStub;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View statusBarView;

  /**
   * Holds the nested binding that MergeSearchBinding.bind builds from the view with id
   * merge_search, not that view itself, so its children are reached through it.
   */
  @NonNull
  public final MergeSearchBinding mergeSearch;

  @NonNull
  public final TextView tvByName;

  @NonNull
  public final TextView tvByPerson;

  /**
   * Stores the given views as they are, without null checks; bind is the path that ensures every
   * argument was found.
   */
  public ImActivityOuterEnterpriseBinding(@NonNull LinearLayout rootView,
      @NonNull ViewStub emptyStub, @NonNull FrameLayout flContainer,
      @NonNull LinearLayout llContainer, @NonNull PageRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView, @NonNull View statusBarView,
      @NonNull MergeSearchBinding mergeSearch, @NonNull TextView tvByName,
      @NonNull TextView tvByPerson) {
    this.rootView = rootView;
    this.emptyStub = emptyStub;
    this.flContainer = flContainer;
    this.llContainer = llContainer;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.statusBarView = statusBarView;
    this.mergeSearch = mergeSearch;
    this.tvByName = tvByName;
    this.tvByPerson = tvByPerson;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityOuterEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityOuterEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false with the parent lets the root take layout params from it without being added;
    // adding happens just below, and only when asked.
    View root = inflater.inflate(R.layout.im_activity_outer_enterprise, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityOuterEnterpriseBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block, past the return, to the throw below,
    // with id still holding the id that failed. For example, if the empty stub is found but
    // im_outer_enterprise_fl is not, the message names im_outer_enterprise_fl.
    missingId: {
      id = R.id.im_outer_enterprise_empty;
      ViewStub emptyStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyStub == null) {
        break missingId;
      }

      id = R.id.im_outer_enterprise_fl;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.im_outer_enterprise_ll;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.im_outer_enterprise_prl;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.im_outer_enterprise_rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.im_status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.merge_search;
      View mergeSearch = ViewBindings.findChildViewById(rootView, id);
      if (mergeSearch == null) {
        break missingId;
      }
      // The nested bind runs before the tv_by_name and tv_by_person lookups, so anything it throws
      // leaves this call ahead of those checks.
      MergeSearchBinding binding_mergeSearch = MergeSearchBinding.bind(mergeSearch);

      id = R.id.tv_by_name;
      TextView tvByName = ViewBindings.findChildViewById(rootView, id);
      if (tvByName == null) {
        break missingId;
      }

      id = R.id.tv_by_person;
      TextView tvByPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvByPerson == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all children were found.
      return new ImActivityOuterEnterpriseBinding((LinearLayout) rootView, emptyStub, flContainer,
          llContainer, refreshLayout, recyclerView, statusBarView, binding_mergeSearch, tvByName,
          tvByPerson);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
