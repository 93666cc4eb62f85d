/*
 * Binds the views of the im_activity_select_org layout to typed final fields, so callers reach
 * them without their own id lookups. Either inflate overload reads the layout and passes its root
 * to bind. bind looks up each required id in a fixed order and wraps the merge_search child in a
 * MergeSearchBinding. It builds the instance only when every lookup succeeds, and the fields do
 * not change after construction.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;

public final class ImActivitySelectOrgBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value of getRoot; bind casts the passed view to
   * ConstraintLayout, so a root of any other class fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView addTextView;

  @NonNull
  public final ConstraintLayout selectLayout;

  @NonNull
  public final TextView selectTextView;

  @NonNull
  public final RecyclerView selectOrgRecyclerView;

  /**
   * Held as a nested binding rather than a plain view, so the search views are reached through
   * this object.
   */
  @NonNull
  public final MergeSearchBinding mergeSearch;

  @NonNull
  public final RecyclerView memberRecyclerView;

  @NonNull
  public final TextView textView;

  public ImActivitySelectOrgBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addTextView, @NonNull ConstraintLayout selectLayout,
      @NonNull TextView selectTextView, @NonNull RecyclerView selectOrgRecyclerView,
      @NonNull MergeSearchBinding mergeSearch, @NonNull RecyclerView memberRecyclerView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.addTextView = addTextView;
    this.selectLayout = selectLayout;
    this.selectTextView = selectTextView;
    this.selectOrgRecyclerView = selectOrgRecyclerView;
    this.mergeSearch = mergeSearch;
    this.memberRecyclerView = memberRecyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivitySelectOrgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivitySelectOrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params for the root;
    // attaching happens next, and needs a non-null parent when attachToParent is true, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.im_activity_select_org, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivitySelectOrgBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.im_org_add_tv;
      // The search looks below the root, not at the root itself; the result is cast to the
      // declared type, so a view of another class under this id throws ClassCastException.
      TextView addTextView = ViewBindings.findChildViewById(rootView, id);
      if (addTextView == null) {
        break missingId;
      }

      id = R.id.im_org_select_cl;
      ConstraintLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.im_org_select_tv;
      TextView selectTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectTextView == null) {
        break missingId;
      }

      id = R.id.im_select_org_rv;
      RecyclerView selectOrgRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectOrgRecyclerView == null) {
        break missingId;
      }

      id = R.id.merge_search;
      View mergeSearch = ViewBindings.findChildViewById(rootView, id);
      if (mergeSearch == null) {
        break missingId;
      }
      MergeSearchBinding binding_mergeSearch = MergeSearchBinding.bind(mergeSearch);

      id = R.id.rv_org_member;
      RecyclerView memberRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (memberRecyclerView == null) {
        break missingId;
      }

      id = R.id.text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ImActivitySelectOrgBinding((ConstraintLayout) rootView, addTextView, selectLayout,
          selectTextView, selectOrgRecyclerView, binding_mergeSearch, memberRecyclerView,
          textView);
    }
    // Only the first missing id in check order is named: if both im_org_add_tv and text are
    // absent, the message names im_org_add_tv and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
