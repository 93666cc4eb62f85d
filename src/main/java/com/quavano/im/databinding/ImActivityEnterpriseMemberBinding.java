/*
 * Binds the enterprise member layout to typed, final view fields. inflate builds the tree from
 * R.layout.im_activity_enterprise_member and hands its root to bind. bind looks up each required
 * child by ID and wraps the search area through MergeSearchBinding.bind. Only when every lookup
 * succeeds does it call the constructor, so a half-filled instance cannot come out of bind.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.quavano.im.R;

public final class ImActivityEnterpriseMemberBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ViewStub emptyStub;

  @NonNull
  public final FrameLayout memberFrameLayout;

  @NonNull
  public final PageRefreshLayout memberRefreshLayout;

  @NonNull
  public final RecyclerView memberRecyclerView;

  @NonNull
  public final MergeSearchBinding mergeSearch;

  public ImActivityEnterpriseMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewStub emptyStub, @NonNull FrameLayout memberFrameLayout,
      @NonNull PageRefreshLayout memberRefreshLayout, @NonNull RecyclerView memberRecyclerView,
      @NonNull MergeSearchBinding mergeSearch) {
    this.rootView = rootView;
    this.emptyStub = emptyStub;
    this.memberFrameLayout = memberFrameLayout;
    this.memberRefreshLayout = memberRefreshLayout;
    this.memberRecyclerView = memberRecyclerView;
    this.mergeSearch = mergeSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no parent-derived layout params and stays detached.
   */
  @NonNull
  public static ImActivityEnterpriseMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to inflate only so it can supply layout params for the root. Attaching is done
   * separately by addView, so parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ImActivityEnterpriseMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_activity_enterprise_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityEnterpriseMemberBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null check, so a break leaves id holding the
    // first missing view. For example, if im_enterprise_member_fl is absent, the stub check
    // passes, the second check breaks, the later lookups are skipped, and the exception names
    // im_enterprise_member_fl.
    missingId: {
      id = R.id.im_enterprise_member_empty;
      ViewStub emptyStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyStub == null) {
        break missingId;
      }

      id = R.id.im_enterprise_member_fl;
      FrameLayout memberFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberFrameLayout == null) {
        break missingId;
      }

      id = R.id.im_enterprise_member_prl;
      PageRefreshLayout memberRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberRefreshLayout == null) {
        break missingId;
      }

      id = R.id.im_enterprise_member_rv;
      RecyclerView memberRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (memberRecyclerView == null) {
        break missingId;
      }

      id = R.id.merge_search;
      // Kept as a plain View because it is not stored directly; it is passed on to build the
      // nested MergeSearchBinding.
      View mergeSearch = ViewBindings.findChildViewById(rootView, id);
      if (mergeSearch == null) {
        break missingId;
      }
      MergeSearchBinding binding_mergeSearch = MergeSearchBinding.bind(mergeSearch);

      // The root must be a RelativeLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ImActivityEnterpriseMemberBinding((RelativeLayout) rootView, emptyStub,
          memberFrameLayout, memberRefreshLayout, memberRecyclerView, binding_mergeSearch);
    }
    // getResourceName turns the numeric ID back into its package:type/name form, so the message
    // shows a readable name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
