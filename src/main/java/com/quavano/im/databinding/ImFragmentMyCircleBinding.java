/*
 * Binds the im_fragment_my_circle layout to typed fields: a refresh layout, a CustomRecyclerView
 * and an empty-state ViewStub, held under a LinearLayout root. Both inflate overloads build the
 * tree and then hand its root to bind, so every path runs the same lookups. bind can also be
 * called alone on a view already inflated from this layout.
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

public final class ImFragmentMyCircleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final CustomRecyclerView recyclerView;

  @NonNull
  public final ViewStub emptyStub;

  public ImFragmentMyCircleBinding(@NonNull LinearLayout rootView,
      @NonNull PageRefreshLayout refreshLayout, @NonNull CustomRecyclerView recyclerView,
      @NonNull ViewStub emptyStub) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.emptyStub = emptyStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImFragmentMyCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImFragmentMyCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent make layout params for the root
    // without adding it. When asked, the root is added on the next line, and that step needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.im_fragment_my_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImFragmentMyCircleBinding bind(@NonNull View rootView) {
    // After a break, id still holds the last id tried, so the exception names exactly the view
    // that was not found. Lookups run in the order written: if both im_my_circle_rv and
    // im_trend_empty are absent, only im_my_circle_rv is reported.
    int id;
    missingId: {
      id = R.id.im_my_circle_prl;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.im_my_circle_rv;
      CustomRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.im_trend_empty;
      ViewStub emptyStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyStub == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here, after all three children were found.
      return new ImFragmentMyCircleBinding((LinearLayout) rootView, refreshLayout, recyclerView,
          emptyStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
