/*
 * Binds the wb_item_todo_work_bench_list layout to eleven final fields. These are a check box, an
 * inner ConstraintLayout, a logo image, two divider views, two RecyclerViews and two text views,
 * plus the root held as both rootLayout and containerLayout. bind looks the children up in a fixed
 * order and casts the root between the first and second lookup. The first ID it cannot find ends
 * the search and is named in a NullPointerException. inflate and inflateWithParent inflate the
 * layout, attach it on request and then hand the root to bind.
 */
package com.quavano.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.workbench.R;

public final class WbItemTodoWorkBenchListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CheckBox cbItemTodoWorkBench;

  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * Looked up by R.id.cl_item_todo_work_bench_r rather than an ID matching the field name.
   */
  @NonNull
  public final ConstraintLayout rightLayout;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final View line;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final RecyclerView rvBtn;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  public WbItemTodoWorkBenchListBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CheckBox cbItemTodoWorkBench, @NonNull ConstraintLayout containerLayout,
      @NonNull ConstraintLayout rightLayout, @NonNull ImageView ivLogo, @NonNull View line,
      @NonNull View lineBottom, @NonNull RecyclerView rvBtn, @NonNull RecyclerView rvContent,
      @NonNull TextView tvDate, @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.cbItemTodoWorkBench = cbItemTodoWorkBench;
    this.containerLayout = containerLayout;
    this.rightLayout = rightLayout;
    this.ivLogo = ivLogo;
    this.line = line;
    this.lineBottom = lineBottom;
    this.rvBtn = rvBtn;
    this.rvContent = rvContent;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WbItemTodoWorkBenchListBinding bind(@NonNull View view) {
    int id;
    missingId:
    {
      id = R.id.cb_item_todo_work_bench;
      CheckBox cbItemTodoWorkBench = (CheckBox)ViewBindings.findChildViewById(view, id);
      if (cbItemTodoWorkBench == null) {
        break missingId;
      }

      // containerLayout is the root view itself, so in a binding built here it and rootLayout are
      // the same object. The cast comes after the check-box lookup, so a missing
      // cb_item_todo_work_bench is reported before a wrongly typed root could throw
      // ClassCastException.
      ConstraintLayout containerLayout = (ConstraintLayout) view;

      id = R.id.cl_item_todo_work_bench_r;
      ConstraintLayout rightLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = (ImageView)ViewBindings.findChildViewById(view, id);
      if (ivLogo == null) {
        break missingId;
      }

      // Unlike the other lookups, id is assigned only after a failure here, and that assignment
      // keeps the message pointing at R.id.line. Without it, id would still hold R.id.iv_logo from
      // the previous step, and the error would name the wrong view.
      View line = ViewBindings.findChildViewById(view, R.id.line);
      if (line == null) {
        id = R.id.line;
        break missingId;
      }

      // Same pattern as line: id is set to R.id.line_bottom only on failure, so the thrown message
      // points at it.
      View lineBottom = ViewBindings.findChildViewById(view, R.id.line_bottom);
      if (lineBottom == null) {
        id = R.id.line_bottom;
        break missingId;
      }

      id = R.id.rv_btn;
      RecyclerView rvBtn = (RecyclerView)ViewBindings.findChildViewById(view, id);
      if (rvBtn == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = (RecyclerView)ViewBindings.findChildViewById(view, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView)ViewBindings.findChildViewById(view, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView)ViewBindings.findChildViewById(view, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WbItemTodoWorkBenchListBinding((ConstraintLayout) view, cbItemTodoWorkBench,
          containerLayout, rightLayout, ivLogo, line, lineBottom, rvBtn, rvContent, tvDate,
          tvTitle);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WbItemTodoWorkBenchListBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachParent) {
    // The parent is given to inflate only for layout params. attachToRoot false keeps the inflated
    // root as the return value, which is what bind needs.
    View root = inflater.inflate(R.layout.wb_item_todo_work_bench_list, parent, false);
    if (attachParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WbItemTodoWorkBenchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }
}
