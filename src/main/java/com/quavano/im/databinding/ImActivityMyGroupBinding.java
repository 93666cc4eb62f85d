/*
 * Binds the im_activity_my_group layout, a LinearLayout root with a ViewStub, a PageRefreshLayout
 * and a RecyclerView. bind finds the three children by id and returns a holder only if all are
 * present, otherwise throwing with the first missing name. The inflate overloads build the tree
 * and call bind.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.quavano.im.R;

public final class ImActivityMyGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The stub is found but not inflated here; inflating it, and the stub leaving the hierarchy as a
   * result, is up to the caller.
   */
  @NonNull
  public final ViewStub emptyStub;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView groupRecycler;

  public ImActivityMyGroupBinding(@NonNull LinearLayout rootView, @NonNull ViewStub emptyStub,
      @NonNull PageRefreshLayout refreshLayout, @NonNull RecyclerView groupRecycler) {
    this.rootView = rootView;
    this.emptyStub = emptyStub;
    this.refreshLayout = refreshLayout;
    this.groupRecycler = groupRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityMyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityMyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attaching happens through
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.im_activity_my_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityMyGroupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The lookups run stub, refresh layout, list. For example, if the stub and the list exist but
    // im_group_prl does not, the block breaks at the second step and the message names
    // im_group_prl.
    missingId: {
      id = R.id.im_group_empty;
      ViewStub emptyStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyStub == null) {
        break missingId;
      }

      id = R.id.im_group_prl;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.im_group_rv;
      RecyclerView groupRecycler = ViewBindings.findChildViewById(rootView, id);
      if (groupRecycler == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind must receive this layout's root; another root
      // class throws ClassCastException here.
      return new ImActivityMyGroupBinding((LinearLayout) rootView, emptyStub, refreshLayout,
          groupRecycler);
    }
    // getResourceName converts the stored id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
