/*
 * Gives typed access to the im_activity_service_main_trend layout: its ConstraintLayout root and
 * four child views, each held in a final public field. The inflate overloads build the view tree
 * and hand its root to bind, and bind can also be called on a root that was inflated elsewhere.
 * bind looks up each child by id once and builds the object only when all four are found, so a
 * returned binding never holds a null field.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.quavano.im.R;
import com.quavano.im.contacts.ui.view.CustomRecyclerView;

public final class ImActivityServiceMainTrendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewStub emptyStub;

  @NonNull
  public final CustomRecyclerView recyclerView;

  @NonNull
  public final LinearLayout trendAddLayout;

  @NonNull
  public final PageRefreshLayout trendRefreshLayout;

  /**
   * Stores the given views as they are, with no lookup or check; only bind guarantees that they
   * come from one inflated layout.
   */
  public ImActivityServiceMainTrendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub emptyStub, @NonNull CustomRecyclerView recyclerView,
      @NonNull LinearLayout trendAddLayout, @NonNull PageRefreshLayout trendRefreshLayout) {
    this.rootView = rootView;
    this.emptyStub = emptyStub;
    this.recyclerView = recyclerView;
    this.trendAddLayout = trendAddLayout;
    this.trendRefreshLayout = trendRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same view that bind received, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ImActivityServiceMainTrendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityServiceMainTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which bind needs, while a non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.im_activity_service_main_trend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityServiceMainTrendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Children are checked in this order, so if both im_service_main_rv and
    // im_service_main_trend_prl are absent, the message names im_service_main_rv.
    missingId: {
      id = R.id.im_service_main_empty;
      // findChildViewById is generic, so a view of another class under this id fails the
      // assignment with ClassCastException rather than reaching the missing-view path.
      ViewStub emptyStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyStub == null) {
        break missingId;
      }

      id = R.id.im_service_main_rv;
      CustomRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.im_service_main_trend_add;
      LinearLayout trendAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (trendAddLayout == null) {
        break missingId;
      }

      id = R.id.im_service_main_trend_prl;
      PageRefreshLayout trendRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (trendRefreshLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ImActivityServiceMainTrendBinding((ConstraintLayout) rootView, emptyStub,
          recyclerView, trendAddLayout, trendRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
