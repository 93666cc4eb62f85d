/*
 * Gives typed access to the fourteen children of the wb_fragment_work_bench_todo layout and its
 * ConstraintLayout root. Either inflate overload produces the root view, and bind turns a root
 * into a binding. bind searches the root's descendants in a fixed order and stops at the first
 * child that is absent. The constructor takes the found views in field order. No state is kept
 * beyond the final view references.
 */
package com.quavano.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.quavano.workbench.R;

public final class WbFragmentWorkBenchTodoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * In this layout the view with id el_widget_empty_view is bound as a plain ConstraintLayout. The
   * main work bench layout binds the same id as an EmptyLayout, so each layout fixes its own type.
   */
  @NonNull
  public final ConstraintLayout elWidgetEmptyView;

  @NonNull
  public final ImageView ivWidgetEmptyView;

  @NonNull
  public final LinearLayout llRecentTodoHeader;

  @NonNull
  public final RecyclerView rvRecentTodo;

  /**
   * Typed as PageRefreshLayout from the com.drake.brv library. The view in the layout must be that
   * class or a subclass.
   */
  @NonNull
  public final PageRefreshLayout srlRecentTodo;

  @NonNull
  public final TextView tvFilterSort;

  @NonNull
  public final TextView tvFilterTenant;

  @NonNull
  public final TextView tvFilterType;

  @NonNull
  public final ConstraintLayout wbBottomCl;

  @NonNull
  public final Button wbBtnBatch;

  @NonNull
  public final Button wbBtnCancel;

  /**
   * Although the name says button, the field is a ConstraintLayout, and bind casts the found view
   * to that type.
   */
  @NonNull
  public final ConstraintLayout wbBtnSelectAll;

  @NonNull
  public final Button wbBtnYes;

  @NonNull
  public final ImageView wbCheckAll;

  public WbFragmentWorkBenchTodoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout elWidgetEmptyView, @NonNull ImageView ivWidgetEmptyView,
      @NonNull LinearLayout llRecentTodoHeader, @NonNull RecyclerView rvRecentTodo,
      @NonNull PageRefreshLayout srlRecentTodo, @NonNull TextView tvFilterSort,
      @NonNull TextView tvFilterTenant, @NonNull TextView tvFilterType,
      @NonNull ConstraintLayout wbBottomCl, @NonNull Button wbBtnBatch,
      @NonNull Button wbBtnCancel, @NonNull ConstraintLayout wbBtnSelectAll, @NonNull Button wbBtnYes,
      @NonNull ImageView wbCheckAll) {
    this.rootView = rootView;
    this.elWidgetEmptyView = elWidgetEmptyView;
    this.ivWidgetEmptyView = ivWidgetEmptyView;
    this.llRecentTodoHeader = llRecentTodoHeader;
    this.rvRecentTodo = rvRecentTodo;
    this.srlRecentTodo = srlRecentTodo;
    this.tvFilterSort = tvFilterSort;
    this.tvFilterTenant = tvFilterTenant;
    this.tvFilterType = tvFilterType;
    this.wbBottomCl = wbBottomCl;
    this.wbBtnBatch = wbBtnBatch;
    this.wbBtnCancel = wbBtnCancel;
    this.wbBtnSelectAll = wbBtnSelectAll;
    this.wbBtnYes = wbBtnYes;
    this.wbCheckAll = wbCheckAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WbFragmentWorkBenchTodoBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root. Nothing is added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WbFragmentWorkBenchTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens on the next
    // lines, so a true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.wb_fragment_work_bench_todo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WbFragmentWorkBenchTodoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // id is reassigned before every lookup. On a break it names the child that was not found.
    missingId: {
      id = R.id.el_widget_empty_view;
      ConstraintLayout elWidgetEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (elWidgetEmptyView == null) {
        break missingId;
      }

      id = R.id.iv_widget_empty_view;
      ImageView ivWidgetEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetEmptyView == null) {
        break missingId;
      }

      id = R.id.ll_recent_todo_header;
      LinearLayout llRecentTodoHeader = ViewBindings.findChildViewById(rootView, id);
      if (llRecentTodoHeader == null) {
        break missingId;
      }

      id = R.id.rv_recent_todo;
      RecyclerView rvRecentTodo = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentTodo == null) {
        break missingId;
      }

      // Each assignment carries an implicit cast to the declared type. A view of the wrong class
      // throws ClassCastException here instead of leaving the block.
      id = R.id.srl_recent_todo;
      PageRefreshLayout srlRecentTodo = ViewBindings.findChildViewById(rootView, id);
      if (srlRecentTodo == null) {
        break missingId;
      }

      id = R.id.tv_filter_sort;
      TextView tvFilterSort = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterSort == null) {
        break missingId;
      }

      id = R.id.tv_filter_tenant;
      TextView tvFilterTenant = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTenant == null) {
        break missingId;
      }

      id = R.id.tv_filter_type;
      TextView tvFilterType = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterType == null) {
        break missingId;
      }

      id = R.id.wb_bottom_cl;
      ConstraintLayout wbBottomCl = ViewBindings.findChildViewById(rootView, id);
      if (wbBottomCl == null) {
        break missingId;
      }

      id = R.id.wb_btn_batch;
      Button wbBtnBatch = ViewBindings.findChildViewById(rootView, id);
      if (wbBtnBatch == null) {
        break missingId;
      }

      id = R.id.wb_btn_cancel;
      Button wbBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (wbBtnCancel == null) {
        break missingId;
      }

      id = R.id.wb_btn_select_all;
      ConstraintLayout wbBtnSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (wbBtnSelectAll == null) {
        break missingId;
      }

      id = R.id.wb_btn_yes;
      Button wbBtnYes = ViewBindings.findChildViewById(rootView, id);
      if (wbBtnYes == null) {
        break missingId;
      }

      id = R.id.wb_check_all;
      ImageView wbCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (wbCheckAll == null) {
        break missingId;
      }

      // All fourteen lookups succeeded by this point. The root cast still fails if the layout's
      // root is not a ConstraintLayout.
      return new WbFragmentWorkBenchTodoBinding((ConstraintLayout) rootView, elWidgetEmptyView,
          ivWidgetEmptyView, llRecentTodoHeader, rvRecentTodo, srlRecentTodo, tvFilterSort,
          tvFilterTenant, tvFilterType, wbBottomCl, wbBtnBatch, wbBtnCancel, wbBtnSelectAll,
          wbBtnYes, wbCheckAll);
    }
    // For an absent wb_check_all, the message would end in id/wb_check_all, taken from the full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
