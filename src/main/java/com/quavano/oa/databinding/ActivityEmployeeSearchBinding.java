/*
 * Holds typed references to the cancel text, clear icon, result list, search input and search bar
 * of R.layout.activity_employee_search. inflate builds the tree, adds it to the parent only when
 * asked, and passes it to bind. bind looks up each child by id and builds the binding, or throws
 * NullPointerException naming the first id that has no matching view.
 */
package com.quavano.oa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.oa.R;

public final class ActivityEmployeeSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ImageView delIv;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final EditText searchContentEt;

  @NonNull
  public final LinearLayout searchLayout;

  public ActivityEmployeeSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTv, @NonNull ImageView delIv, @NonNull RecyclerView rvList,
      @NonNull EditText searchContentEt, @NonNull LinearLayout searchLayout) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.delIv = delIv;
    this.rvList = rvList;
    this.searchContentEt = searchContentEt;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmployeeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmployeeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is left to the next step.
    View root = inflater.inflate(R.layout.activity_employee_search, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmployeeSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup that returns null breaks out of this block, leaving id set to the missing view's
    // id for the error after it.
    missingId: {
      // Views are checked in field order, so with several missing, the message names cancel_tv
      // before the others.
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.del_iv;
      ImageView delIv = ViewBindings.findChildViewById(rootView, id);
      if (delIv == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.search_content_et;
      EditText searchContentEt = ViewBindings.findChildViewById(rootView, id);
      if (searchContentEt == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root is
      // another type.
      return new ActivityEmployeeSearchBinding((ConstraintLayout) rootView, cancelTv, delIv, rvList,
          searchContentEt, searchLayout);
    }
    // getResourceName maps the id to its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
