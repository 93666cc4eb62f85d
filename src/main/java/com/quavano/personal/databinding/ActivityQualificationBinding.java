/*
 * Inflates the qualification layout and binds its ConstraintLayout root plus five children: a
 * RecyclerView, a PageRefreshLayout, an EditText, a LinearLayout and an ExToolbar. Both inflate
 * overloads funnel into bind, which resolves every child by id and either returns a fully
 * populated binding or throws, so an instance never holds a null field. Callers install getRoot
 * and reach the children through the final fields; no other state is kept.
 */
package com.quavano.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.quavano.personal.R;
import com.quavano.view.widgets.ExToolbar;

public final class ActivityQualificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bodyRv;

  @NonNull
  public final PageRefreshLayout pageRefreshLayout;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final ExToolbar tbToolbar;

  public ActivityQualificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bodyRv, @NonNull PageRefreshLayout pageRefreshLayout,
      @NonNull EditText searchEt, @NonNull LinearLayout searchLayout,
      @NonNull ExToolbar tbToolbar) {
    // Plain assignment with no lookup or check; only bind verifies that these views exist in the
    // hierarchy.
    this.rootView = rootView;
    this.bodyRv = bodyRv;
    this.pageRefreshLayout = pageRefreshLayout;
    this.searchEt = searchEt;
    this.searchLayout = searchLayout;
    this.tbToolbar = tbToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQualificationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQualificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout root rather than the parent;
    // attaching is then done by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_qualification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQualificationBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // Lookups stop at the first absent child, so only one id is ever reported: without search_et,
    // body_rv and page_refresh_layout are found, id still holds R.id.search_et, and the message
    // names it.
    missingId: {
      id = R.id.body_rv;
      RecyclerView bodyRv = ViewBindings.findChildViewById(rootView, id);
      if (bodyRv == null) {
        break missingId;
      }

      id = R.id.page_refresh_layout;
      PageRefreshLayout pageRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageRefreshLayout == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tb_toolbar;
      ExToolbar tbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbToolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityQualificationBinding((ConstraintLayout) rootView, bodyRv,
          pageRefreshLayout, searchEt, searchLayout, tbToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
