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

public final class WbItemTodoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout todoLayout;

  /**
   * Held as a plain View, so any view type carrying the wb_item_line ID is accepted.
   */
  @NonNull
  public final View wbItemLine;

  @NonNull
  public final TextView wbItemTodoDeal;

  @NonNull
  public final TextView wbItemTodoTitle;

  @NonNull
  public final TextView wbItemTodoType;

  public WbItemTodoBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout todoLayout, @NonNull View wbItemLine,
      @NonNull TextView wbItemTodoDeal, @NonNull TextView wbItemTodoTitle,
      @NonNull TextView wbItemTodoType) {
    this.rootLayout = rootLayout;
    this.todoLayout = todoLayout;
    this.wbItemLine = wbItemLine;
    this.wbItemTodoDeal = wbItemTodoDeal;
    this.wbItemTodoTitle = wbItemTodoTitle;
    this.wbItemTodoType = wbItemTodoType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WbItemTodoBinding bind(@NonNull View view) {
    ConstraintLayout todoLayout = (ConstraintLayout) view;

    int id;
    missingId:
    {
      id = R.id.wb_item_line;
      // No cast is applied to this result. The text views below are cast, so they would throw
      // ClassCastException if their IDs sat on a view that is not a TextView.
      View wbItemLine = ViewBindings.findChildViewById(view, id);
      if (wbItemLine == null) {
        break missingId;
      }

      id = R.id.wb_item_todo_deal;
      TextView wbItemTodoDeal = (TextView)ViewBindings.findChildViewById(view, id);
      if (wbItemTodoDeal == null) {
        break missingId;
      }

      id = R.id.wb_item_todo_title;
      TextView wbItemTodoTitle = (TextView)ViewBindings.findChildViewById(view, id);
      if (wbItemTodoTitle == null) {
        break missingId;
      }

      id = R.id.wb_item_todo_type;
      TextView wbItemTodoType = (TextView)ViewBindings.findChildViewById(view, id);
      if (wbItemTodoType == null) {
        break missingId;
      }

      return new WbItemTodoBinding((ConstraintLayout) view, todoLayout, wbItemLine, wbItemTodoDeal,
          wbItemTodoTitle, wbItemTodoType);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WbItemTodoBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachParent) {
    View root = inflater.inflate(R.layout.wb_item_todo, parent, false);
    if (attachParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WbItemTodoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }
}
