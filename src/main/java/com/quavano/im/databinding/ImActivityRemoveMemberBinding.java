/*
 * Wraps the remove-member screen in one object: a RelativeLayout root, seven views found by id,
 * and a nested MergeSearchBinding for the merge_search view. inflate loads the layout without
 * attaching it, adds it to the parent only on request, and passes the root to bind. bind resolves
 * the children in a fixed order, then hands the merge_search view to MergeSearchBinding.bind. If
 * any of these eight ids is missing, bind throws a NullPointerException naming it instead of
 * returning a partly filled object.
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

/**
 * mergeSearch is itself a binding, so the views inside it are reached through its fields rather
 * than directly from this class.
 */
public final class ImActivityRemoveMemberBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView addTextView;

  /**
   * A ViewStub leaves the view tree when it is inflated, so after that this reference no longer
   * points at a view on screen.
   */
  @NonNull
  public final ViewStub emptyStub;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView memberList;

  @NonNull
  public final ConstraintLayout selectLayout;

  @NonNull
  public final TextView selectTextView;

  /**
   * Built during bind from the view with id merge_search.
   */
  @NonNull
  public final MergeSearchBinding mergeSearch;

  public ImActivityRemoveMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addTextView, @NonNull ViewStub emptyStub, @NonNull FrameLayout contentFrame,
      @NonNull PageRefreshLayout refreshLayout, @NonNull RecyclerView memberList,
      @NonNull ConstraintLayout selectLayout, @NonNull TextView selectTextView,
      @NonNull MergeSearchBinding mergeSearch) {
    this.rootView = rootView;
    this.addTextView = addTextView;
    this.emptyStub = emptyStub;
    this.contentFrame = contentFrame;
    this.refreshLayout = refreshLayout;
    this.memberList = memberList;
    this.selectLayout = selectLayout;
    this.selectTextView = selectTextView;
    this.mergeSearch = mergeSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityRemoveMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root keeps no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityRemoveMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so root is this layout's own root, which bind casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.im_activity_remove_member, parent, false);
    if (attachToParent) {
      // The manual attach happens before bind; the lookups below search only under root, so they
      // work the same either way.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityRemoveMemberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out leaves id at the failed lookup; for example, when im_remove_member_rv is
    // absent, the four lookups before it have succeeded and the throw names that id.
    missingId: {
      id = R.id.im_remove_member_add_tv;
      TextView addTextView = ViewBindings.findChildViewById(rootView, id);
      if (addTextView == null) {
        break missingId;
      }

      id = R.id.im_remove_member_empty;
      // The stub is found only while it is still uninflated, because inflating it takes it out of
      // the tree; calling bind right after inflation meets that.
      ViewStub emptyStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyStub == null) {
        break missingId;
      }

      id = R.id.im_remove_member_fl;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.im_remove_member_prl;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.im_remove_member_rv;
      RecyclerView memberList = ViewBindings.findChildViewById(rootView, id);
      if (memberList == null) {
        break missingId;
      }

      id = R.id.im_remove_member_select_cl;
      ConstraintLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.im_remove_member_select_tv;
      TextView selectTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectTextView == null) {
        break missingId;
      }

      id = R.id.merge_search;
      // Fetched as a plain View, because only its presence is checked here; its children are
      // resolved by the nested binding.
      View mergeSearch = ViewBindings.findChildViewById(rootView, id);
      if (mergeSearch == null) {
        break missingId;
      }
      // Runs only after all seven outer lookups have succeeded, and resolves the children of this
      // view with the nested binding's own bind.
      MergeSearchBinding binding_mergeSearch = MergeSearchBinding.bind(mergeSearch);

      // The root is cast to RelativeLayout, and the nested binding is stored in place of the raw
      // view.
      return new ImActivityRemoveMemberBinding((RelativeLayout) rootView, addTextView, emptyStub,
          contentFrame, refreshLayout, memberList, selectLayout, selectTextView, binding_mergeSearch);
    }
    // Gets the resource name of whichever id failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
