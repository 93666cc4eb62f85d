/*
 * Binds the wb_item_recent_todo_filter layout, whose root is a WorkBenchRecentTodoFilterItem, to
 * typed fields for its icon image and filter text. bind checks imv_icon and then tv_filter,
 * throwing on the first one absent. It casts the root to WorkBenchRecentTodoFilterItem only after
 * both are found. inflate and inflateWithParent reach bind after inflating the layout.
 */
package com.quavano.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.workbench.R;
import com.quavano.workbench.todo.view.WorkBenchRecentTodoFilterItem;

public final class WbItemRecentTodoFilterBinding implements ViewBinding {
  @NonNull
  public final WorkBenchRecentTodoFilterItem rootItem;

  @NonNull
  public final ImageView imvIcon;

  @NonNull
  public final TextView tvFilter;

  public WbItemRecentTodoFilterBinding(@NonNull WorkBenchRecentTodoFilterItem rootItem,
      @NonNull ImageView imvIcon, @NonNull TextView tvFilter) {
    this.rootItem = rootItem;
    this.imvIcon = imvIcon;
    this.tvFilter = tvFilter;
  }

  /**
   * getRoot narrows the ViewBinding return type to WorkBenchRecentTodoFilterItem, so callers get
   * the custom root without a cast.
   */
  @Override
  @NonNull
  public WorkBenchRecentTodoFilterItem getRoot() {
    return rootItem;
  }

  @NonNull
  public static WbItemRecentTodoFilterBinding bind(@NonNull View view) {
    int id;
    missingId:
    {
      id = R.id.imv_icon;
      ImageView imvIcon = (ImageView)ViewBindings.findChildViewById(view, id);
      if (imvIcon == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = (TextView)ViewBindings.findChildViewById(view, id);
      if (tvFilter == null) {
        break missingId;
      }

      // A root that is not a WorkBenchRecentTodoFilterItem throws ClassCastException here, after
      // both child lookups have already succeeded.
      return new WbItemRecentTodoFilterBinding((WorkBenchRecentTodoFilterItem) view, imvIcon, tvFilter);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WbItemRecentTodoFilterBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachParent) {
    // attachToRoot is false so that bind receives the inflated item rather than the parent; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.wb_item_recent_todo_filter, parent, false);
    if (attachParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WbItemRecentTodoFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }
}
