/*
 * Binds the wb_item_filter layout: its root ConstraintLayout plus a right-hand image, a count text
 * and a label text. bind first takes the root as filterLayout, then looks up iv_right, tv_count
 * and tv_text in that order. It builds the binding only when all three exist; otherwise it throws
 * naming the first absent ID. inflate and inflateWithParent both funnel into bind after inflating
 * the layout.
 */
package com.quavano.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.workbench.R;

public final class WbItemFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout filterLayout;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvText;

  public WbItemFilterBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout filterLayout, @NonNull ImageView ivRight, @NonNull TextView tvCount,
      @NonNull TextView tvText) {
    this.rootLayout = rootLayout;
    this.filterLayout = filterLayout;
    this.ivRight = ivRight;
    this.tvCount = tvCount;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WbItemFilterBinding bind(@NonNull View view) {
    // filterLayout is the root view itself, so in a binding built here it and rootLayout hold the
    // same object. This cast runs before any lookup, so a root that is not a ConstraintLayout
    // fails with ClassCastException even when children are also missing.
    ConstraintLayout filterLayout = (ConstraintLayout) view;

    int id;
    missingId:
    {
      id = R.id.iv_right;
      ImageView ivRight = (ImageView)ViewBindings.findChildViewById(view, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView)ViewBindings.findChildViewById(view, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = (TextView)ViewBindings.findChildViewById(view, id);
      if (tvText == null) {
        break missingId;
      }

      // The root is passed twice, once as rootLayout and once as filterLayout, matching the
      // constructor's parameter order.
      return new WbItemFilterBinding((ConstraintLayout) view, filterLayout, ivRight, tvCount, tvText);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WbItemFilterBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachParent) {
    View root = inflater.inflate(R.layout.wb_item_filter, parent, false);
    if (attachParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WbItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }
}
