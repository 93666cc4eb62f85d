/*
 * Gives typed access to the thirty views of the wb_fragment_work_bench_main layout: a
 * ConstraintLayout root plus thirty children, each exposed as a final field. Either inflate
 * overload inflates the layout and passes the root to bind. bind also serves views inflated by
 * other means. bind looks up each child in a fixed order, then passes all of them to the
 * constructor in the same order as the fields. The object keeps no state beyond these references,
 * so rebinding the same root yields equal field values.
 */
package com.quavano.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.module.view.empty.EmptyLayout;
import com.quavano.workbench.R;
import com.quavano.workbench.view.FragmentHeaderLayout;

public final class WbFragmentWorkBenchMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitleApplication;

  @NonNull
  public final EmptyLayout elWidgetEmptyView;

  @NonNull
  public final LinearLayout llApplicationContainer;

  /**
   * Despite its prefix, the field type is ConstraintLayout, so the view with id ll_todo_container
   * must be that class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llTodoContainer;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvSectionTitle;

  @NonNull
  public final TextView tvTitleApplication;

  @NonNull
  public final TextView tvTitleTodoManager;

  @NonNull
  public final ImageView wbApplyImg;

  @NonNull
  public final LinearLayout wbApplyLl;

  @NonNull
  public final TextView wbApplyName;

  @NonNull
  public final TextView wbApproverCount;

  @NonNull
  public final ImageView wbApproverImg;

  @NonNull
  public final RelativeLayout wbApproverLl;

  @NonNull
  public final TextView wbApproverName;

  @NonNull
  public final ImageView wbCommonImg;

  @NonNull
  public final LinearLayout wbCommonLl;

  @NonNull
  public final TextView wbCommonName;

  /**
   * Typed as FragmentHeaderLayout, the header class this layout uses. The other work bench binding
   * holds WorkBenchFragmentHeaderLayout instead.
   */
  @NonNull
  public final FragmentHeaderLayout wbFragmentHeader;

  @NonNull
  public final NestedScrollView wbNs;

  @NonNull
  public final ConstraintLayout wbTodoCl;

  @NonNull
  public final TextView wbTodoCount;

  @NonNull
  public final ImageView wbTodoImg;

  @NonNull
  public final RelativeLayout wbTodoLl;

  @NonNull
  public final TextView wbTodoMore;

  @NonNull
  public final TextView wbTodoName;

  @NonNull
  public final ImageView wbTodoNext;

  @NonNull
  public final RecyclerView wbTodoRv;

  @NonNull
  public final ConstraintLayout wbTodoRvCl;

  @NonNull
  public final ConstraintLayout wbTodoTitleCl;

  public WbFragmentWorkBenchMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitleApplication, @NonNull EmptyLayout elWidgetEmptyView,
      @NonNull LinearLayout llApplicationContainer, @NonNull ConstraintLayout llTodoContainer,
      @NonNull View statusBarView, @NonNull TextView tvSectionTitle,
      @NonNull TextView tvTitleApplication, @NonNull TextView tvTitleTodoManager,
      @NonNull ImageView wbApplyImg, @NonNull LinearLayout wbApplyLl,
      @NonNull TextView wbApplyName, @NonNull TextView wbApproverCount,
      @NonNull ImageView wbApproverImg, @NonNull RelativeLayout wbApproverLl,
      @NonNull TextView wbApproverName, @NonNull ImageView wbCommonImg,
      @NonNull LinearLayout wbCommonLl, @NonNull TextView wbCommonName,
      @NonNull FragmentHeaderLayout wbFragmentHeader, @NonNull NestedScrollView wbNs,
      @NonNull ConstraintLayout wbTodoCl, @NonNull TextView wbTodoCount,
      @NonNull ImageView wbTodoImg, @NonNull RelativeLayout wbTodoLl,
      @NonNull TextView wbTodoMore, @NonNull TextView wbTodoName, @NonNull ImageView wbTodoNext,
      @NonNull RecyclerView wbTodoRv, @NonNull ConstraintLayout wbTodoRvCl,
      @NonNull ConstraintLayout wbTodoTitleCl) {
    this.rootView = rootView;
    this.clTitleApplication = clTitleApplication;
    this.elWidgetEmptyView = elWidgetEmptyView;
    this.llApplicationContainer = llApplicationContainer;
    this.llTodoContainer = llTodoContainer;
    this.statusBarView = statusBarView;
    this.tvSectionTitle = tvSectionTitle;
    this.tvTitleApplication = tvTitleApplication;
    this.tvTitleTodoManager = tvTitleTodoManager;
    this.wbApplyImg = wbApplyImg;
    this.wbApplyLl = wbApplyLl;
    this.wbApplyName = wbApplyName;
    this.wbApproverCount = wbApproverCount;
    this.wbApproverImg = wbApproverImg;
    this.wbApproverLl = wbApproverLl;
    this.wbApproverName = wbApproverName;
    this.wbCommonImg = wbCommonImg;
    this.wbCommonLl = wbCommonLl;
    this.wbCommonName = wbCommonName;
    this.wbFragmentHeader = wbFragmentHeader;
    this.wbNs = wbNs;
    this.wbTodoCl = wbTodoCl;
    this.wbTodoCount = wbTodoCount;
    this.wbTodoImg = wbTodoImg;
    this.wbTodoLl = wbTodoLl;
    this.wbTodoMore = wbTodoMore;
    this.wbTodoName = wbTodoName;
    this.wbTodoNext = wbTodoNext;
    this.wbTodoRv = wbTodoRv;
    this.wbTodoRvCl = wbTodoRvCl;
    this.wbTodoTitleCl = wbTodoTitleCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WbFragmentWorkBenchMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The caller must add getRoot to a container itself
    // if the view is to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WbFragmentWorkBenchMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root. Attaching is then done
    // by hand only when asked. This keeps parent's layout params without making bind receive the
    // parent.
    View root = inflater.inflate(R.layout.wb_fragment_work_bench_main, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WbFragmentWorkBenchMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the error path,
    // leaving id set to the lookup that failed.
    missingId: {
      id = R.id.cl_title_application;
      // findChildViewById is generic, so the assignment casts to ConstraintLayout. A view with
      // this id of another class causes ClassCastException rather than the missing-view error.
      ConstraintLayout clTitleApplication = ViewBindings.findChildViewById(rootView, id);
      if (clTitleApplication == null) {
        break missingId;
      }

      id = R.id.el_widget_empty_view;
      EmptyLayout elWidgetEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (elWidgetEmptyView == null) {
        break missingId;
      }

      id = R.id.ll_application_container;
      LinearLayout llApplicationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llApplicationContainer == null) {
        break missingId;
      }

      id = R.id.ll_todo_container;
      ConstraintLayout llTodoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTodoContainer == null) {
        break missingId;
      }

      // R.id.status_bar_view is the same constant the other work bench binding uses. The lookup
      // only searches under this rootView, so the two layouts do not interfere.
      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tv_section_title;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_application;
      TextView tvTitleApplication = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleApplication == null) {
        break missingId;
      }

      id = R.id.tv_title_todo_manager;
      TextView tvTitleTodoManager = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTodoManager == null) {
        break missingId;
      }

      id = R.id.wb_apply_img;
      ImageView wbApplyImg = ViewBindings.findChildViewById(rootView, id);
      if (wbApplyImg == null) {
        break missingId;
      }

      id = R.id.wb_apply_ll;
      LinearLayout wbApplyLl = ViewBindings.findChildViewById(rootView, id);
      if (wbApplyLl == null) {
        break missingId;
      }

      id = R.id.wb_apply_name;
      TextView wbApplyName = ViewBindings.findChildViewById(rootView, id);
      if (wbApplyName == null) {
        break missingId;
      }

      id = R.id.wb_approver_count;
      TextView wbApproverCount = ViewBindings.findChildViewById(rootView, id);
      if (wbApproverCount == null) {
        break missingId;
      }

      id = R.id.wb_approver_img;
      ImageView wbApproverImg = ViewBindings.findChildViewById(rootView, id);
      if (wbApproverImg == null) {
        break missingId;
      }

      id = R.id.wb_approver_ll;
      RelativeLayout wbApproverLl = ViewBindings.findChildViewById(rootView, id);
      if (wbApproverLl == null) {
        break missingId;
      }

      id = R.id.wb_approver_name;
      TextView wbApproverName = ViewBindings.findChildViewById(rootView, id);
      if (wbApproverName == null) {
        break missingId;
      }

      id = R.id.wb_common_img;
      ImageView wbCommonImg = ViewBindings.findChildViewById(rootView, id);
      if (wbCommonImg == null) {
        break missingId;
      }

      id = R.id.wb_common_ll;
      LinearLayout wbCommonLl = ViewBindings.findChildViewById(rootView, id);
      if (wbCommonLl == null) {
        break missingId;
      }

      id = R.id.wb_common_name;
      TextView wbCommonName = ViewBindings.findChildViewById(rootView, id);
      if (wbCommonName == null) {
        break missingId;
      }

      // A missing header stops binding here. None of the twelve later lookups run.
      id = R.id.wb_fragment_header;
      FragmentHeaderLayout wbFragmentHeader = ViewBindings.findChildViewById(rootView, id);
      if (wbFragmentHeader == null) {
        break missingId;
      }

      id = R.id.wb_ns;
      NestedScrollView wbNs = ViewBindings.findChildViewById(rootView, id);
      if (wbNs == null) {
        break missingId;
      }

      id = R.id.wb_todo_cl;
      ConstraintLayout wbTodoCl = ViewBindings.findChildViewById(rootView, id);
      if (wbTodoCl == null) {
        break missingId;
      }

      id = R.id.wb_todo_count;
      TextView wbTodoCount = ViewBindings.findChildViewById(rootView, id);
      if (wbTodoCount == null) {
        break missingId;
      }

      id = R.id.wb_todo_img;
      ImageView wbTodoImg = ViewBindings.findChildViewById(rootView, id);
      if (wbTodoImg == null) {
        break missingId;
      }

      id = R.id.wb_todo_ll;
      RelativeLayout wbTodoLl = ViewBindings.findChildViewById(rootView, id);
      if (wbTodoLl == null) {
        break missingId;
      }

      id = R.id.wb_todo_more;
      TextView wbTodoMore = ViewBindings.findChildViewById(rootView, id);
      if (wbTodoMore == null) {
        break missingId;
      }

      id = R.id.wb_todo_name;
      TextView wbTodoName = ViewBindings.findChildViewById(rootView, id);
      if (wbTodoName == null) {
        break missingId;
      }

      id = R.id.wb_todo_next;
      ImageView wbTodoNext = ViewBindings.findChildViewById(rootView, id);
      if (wbTodoNext == null) {
        break missingId;
      }

      // wbTodoRv is only located here. Adapter and layout manager setup are left to whoever holds
      // the binding.
      id = R.id.wb_todo_rv;
      RecyclerView wbTodoRv = ViewBindings.findChildViewById(rootView, id);
      if (wbTodoRv == null) {
        break missingId;
      }

      id = R.id.wb_todo_rv_cl;
      ConstraintLayout wbTodoRvCl = ViewBindings.findChildViewById(rootView, id);
      if (wbTodoRvCl == null) {
        break missingId;
      }

      // This is the last of thirty lookups. Reaching the return means all thirty children were
      // found non-null.
      id = R.id.wb_todo_title_cl;
      ConstraintLayout wbTodoTitleCl = ViewBindings.findChildViewById(rootView, id);
      if (wbTodoTitleCl == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Neighbouring arguments of
      // the same type, such as the TextViews, would otherwise be swapped silently and still
      // compile.
      return new WbFragmentWorkBenchMainBinding((ConstraintLayout) rootView, clTitleApplication,
          elWidgetEmptyView, llApplicationContainer, llTodoContainer, statusBarView, tvSectionTitle,
          tvTitleApplication, tvTitleTodoManager, wbApplyImg, wbApplyLl, wbApplyName,
          wbApproverCount, wbApproverImg, wbApproverLl, wbApproverName, wbCommonImg, wbCommonLl,
          wbCommonName, wbFragmentHeader, wbNs, wbTodoCl, wbTodoCount, wbTodoImg, wbTodoLl,
          wbTodoMore, wbTodoName, wbTodoNext, wbTodoRv, wbTodoRvCl, wbTodoTitleCl);
    }
    // getResourceName gives a name like package:id/wb_ns. It throws Resources.NotFoundException if
    // id is not a valid resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException naming the view, not a null return. Callers never
    // receive a partially bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
