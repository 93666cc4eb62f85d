/*
 * Gives typed access to the group member screen: a search section held as its own nested binding,
 * an info text view, a PageRefreshLayout and a RecyclerView. inflate builds the tree and passes it
 * to bind. bind looks up each id in turn and stops at the first one it cannot find. Only a
 * complete set reaches the private constructor.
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
import com.drake.brv.PageRefreshLayout;
import com.quavano.im.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for R.layout.im_activity_group_member (im activity group member).
 */
public final class ImActivityGroupMemberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds a MergeSearchBinding rather than a view, so the search section's children are reached
   * through this nested binding.
   */
  @NonNull
  public final MergeSearchBinding mergeSearch;

  @NonNull
  public final TextView imGroupMemberInfo;

  @NonNull
  public final PageRefreshLayout imGroupMemberMemberRvPrlV;

  @NonNull
  public final RecyclerView imGroupMemberMemberRvV;

  private ImActivityGroupMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull MergeSearchBinding mergeSearch,
      @NonNull TextView imGroupMemberInfo,
      @NonNull PageRefreshLayout imGroupMemberMemberRvPrlV,
      @NonNull RecyclerView imGroupMemberMemberRvV) {
    this.rootView = rootView;
    this.mergeSearch = mergeSearch;
    this.imGroupMemberInfo = imGroupMemberInfo;
    this.imGroupMemberMemberRvPrlV = imGroupMemberMemberRvPrlV;
    this.imGroupMemberMemberRvV = imGroupMemberMemberRvV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the attach is done once, by hand, below.
    View root = inflater.inflate(R.layout.im_activity_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityGroupMemberBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a break names the first view that is missing.
    int id;
    missingId: {
      id = R.id.merge_search;
      // The search section is first found as a plain View, so the null check happens before
      // MergeSearchBinding.bind ever receives it.
      View mergeSearch = ViewBindings.findChildViewById(rootView, id);
      if (mergeSearch == null) {
        break missingId;
      }
      // Any exception from MergeSearchBinding.bind propagates directly out of this method,
      // bypassing the missing-id message below.
      MergeSearchBinding binding_mergeSearch = MergeSearchBinding.bind(mergeSearch);

      id = R.id.im_group_member_info;
      TextView imGroupMemberInfo = ViewBindings.findChildViewById(rootView, id);
      if (imGroupMemberInfo == null) {
        break missingId;
      }

      id = R.id.im_group_member_member_rv_prl_v;
      PageRefreshLayout imGroupMemberMemberRvPrlV = ViewBindings.findChildViewById(rootView, id);
      if (imGroupMemberMemberRvPrlV == null) {
        break missingId;
      }

      id = R.id.im_group_member_member_rv_v;
      RecyclerView imGroupMemberMemberRvV = ViewBindings.findChildViewById(rootView, id);
      if (imGroupMemberMemberRvV == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new ImActivityGroupMemberBinding((ConstraintLayout) rootView, binding_mergeSearch, imGroupMemberInfo, imGroupMemberMemberRvPrlV, imGroupMemberMemberRvV);
    }
    // Runs only after a break, and id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
