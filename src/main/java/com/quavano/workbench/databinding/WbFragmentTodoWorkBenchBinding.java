/*
 * Inflates one layout resource and keeps its ConstraintLayout root and four required descendants
 * in final fields. These are an EmptyLayout, a RecyclerView, a PageRefreshLayout and a custom
 * header view. The inflate overloads build the view tree and pass it to bind. bind looks up each
 * descendant by id, stops at the first miss, and otherwise hands all four to the constructor. The
 * resulting object holds only these fixed references.
 */
package com.quavano.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.quavano.module.view.empty.EmptyLayout;
import com.quavano.workbench.R;
import com.quavano.workbench.todo.view.TodoWorkBenchHeaderView;

public final class WbFragmentTodoWorkBenchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound here as EmptyLayout. The tenant binding binds the same el_widget_empty_view id as a
   * ConstraintLayout, so each layout file decides the class.
   */
  @NonNull
  public final EmptyLayout elWidgetEmptyView;

  @NonNull
  public final RecyclerView rvTodoWorkBench;

  @NonNull
  public final PageRefreshLayout srlTodoWorkBench;

  @NonNull
  public final TodoWorkBenchHeaderView wbTodoHeader;

  /**
   * Only assigns fields. Checks that the views exist and have the right types happen in bind, not
   * here.
   */
  public WbFragmentTodoWorkBenchBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyLayout elWidgetEmptyView, @NonNull RecyclerView rvTodoWorkBench,
      @NonNull PageRefreshLayout srlTodoWorkBench, @NonNull TodoWorkBenchHeaderView wbTodoHeader) {
    this.rootView = rootView;
    this.elWidgetEmptyView = elWidgetEmptyView;
    this.rvTodoWorkBench = rvTodoWorkBench;
    this.srlTodoWorkBench = srlTodoWorkBench;
    this.wbTodoHeader = wbTodoHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WbFragmentTodoWorkBenchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent without attaching, so the returned root has no parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WbFragmentTodoWorkBenchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The explicit addView below is the single
    // attach point.
    View root = inflater.inflate(R.layout.wb_fragment_todo_work_bench, parent, false);
    // attachToParent set to true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WbFragmentTodoWorkBenchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups follow field order: empty view, list, refresh layout, header. With only
      // wb_todo_header missing, id ends at that resource and it is the one reported.
      id = R.id.el_widget_empty_view;
      EmptyLayout elWidgetEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (elWidgetEmptyView == null) {
        break missingId;
      }

      id = R.id.rv_todo_work_bench;
      RecyclerView rvTodoWorkBench = ViewBindings.findChildViewById(rootView, id);
      if (rvTodoWorkBench == null) {
        break missingId;
      }

      id = R.id.srl_todo_work_bench;
      PageRefreshLayout srlTodoWorkBench = ViewBindings.findChildViewById(rootView, id);
      if (srlTodoWorkBench == null) {
        break missingId;
      }

      id = R.id.wb_todo_header;
      TodoWorkBenchHeaderView wbTodoHeader = ViewBindings.findChildViewById(rootView, id);
      if (wbTodoHeader == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new WbFragmentTodoWorkBenchBinding((ConstraintLayout) rootView, elWidgetEmptyView,
          rvTodoWorkBench, srlTodoWorkBench, wbTodoHeader);
    }
    // The remembered id becomes a package:type/entry name, which forms the tail of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
