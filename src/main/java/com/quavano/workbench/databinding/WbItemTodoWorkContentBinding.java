/*
 * Binds the wb_item_todo_work_content layout to its ConstraintLayout root, stored as both
 * rootLayout and contentLayout, and to two text views, tv_content and tv_title. bind casts the
 * root before any lookup, then finds tv_content and tv_title in that order and throws naming the
 * first absent ID. inflate and inflateWithParent inflate the layout and finish in bind.
 */
package com.quavano.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.workbench.R;

public final class WbItemTodoWorkContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  public WbItemTodoWorkContentBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WbItemTodoWorkContentBinding bind(@NonNull View view) {
    // contentLayout and rootLayout come from this same cast view, so in a binding built here they
    // are one object. A root of another type throws ClassCastException here, before either text
    // view is checked.
    ConstraintLayout contentLayout = (ConstraintLayout) view;

    int id;
    missingId:
    {
      id = R.id.tv_content;
      TextView tvContent = (TextView)ViewBindings.findChildViewById(view, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView)ViewBindings.findChildViewById(view, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WbItemTodoWorkContentBinding((ConstraintLayout) view, contentLayout, tvContent,
          tvTitle);
    }
    // id holds whichever of tv_content or tv_title failed. If both are missing, tv_content is
    // named because it is checked first.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WbItemTodoWorkContentBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachParent) {
    View root = inflater.inflate(R.layout.wb_item_todo_work_content, parent, false);
    if (attachParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WbItemTodoWorkContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }
}
