/*
 * Binds im_fragment_trend_attention: it finds an empty-state ViewStub, a refresh layout and a
 * plain RecyclerView under a ConstraintLayout root, and keeps them in final fields. inflate
 * creates the tree and forwards the root to bind, and bind may also take a tree inflated
 * elsewhere. It looks up the same three im_trend_notice ids as the notice binding, so either
 * layout must define all of them.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.quavano.im.R;

public final class ImFragmentTrendAttentionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewStub emptyStub;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public ImFragmentTrendAttentionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub emptyStub, @NonNull PageRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyStub = emptyStub;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImFragmentTrendAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImFragmentTrendAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent but is not attached here. Attaching is a separate
    // addView, so with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.im_fragment_trend_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImFragmentTrendAttentionBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id, so when a child is missing the break carries that id to the
    // message below. The ViewStub is checked first: a layout lacking every child reports
    // im_trend_notice_empty.
    int id;
    missingId: {
      id = R.id.im_trend_notice_empty;
      ViewStub emptyStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyStub == null) {
        break missingId;
      }

      id = R.id.im_trend_notice_prl;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.im_trend_notice_rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ImFragmentTrendAttentionBinding((ConstraintLayout) rootView, emptyStub,
          refreshLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
