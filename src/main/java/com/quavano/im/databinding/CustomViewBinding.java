/*
 * Binds the views of the custom_view layout. inflate builds the tree and passes the root to bind,
 * which resolves six required descendants in a fixed order. The first id with no matching view
 * aborts bind with a NullPointerException naming that resource. The root must be a
 * ConstraintLayout and is kept in both rootView and rootLayout.
 */
package com.quavano.im.databinding;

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

import com.quavano.im.R;

public final class CustomViewBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ConstraintLayout btHtmlBottom;

  @NonNull public final ConstraintLayout clHtmlBottom;

  /**
   * Holds the same object as rootView.
   */
  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final ImageView ivHtmlBottom;

  @NonNull public final TextView tvHtmlBottom;

  @NonNull public final TextView tvMsgContent;

  /**
   * Typed as a plain View, so bind accepts a view of any class carrying this id.
   */
  @NonNull public final View viewHtmlMask;

  public CustomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btHtmlBottom, @NonNull ConstraintLayout clHtmlBottom,
      @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView ivHtmlBottom, @NonNull TextView tvHtmlBottom,
      @NonNull TextView tvMsgContent, @NonNull View viewHtmlMask) {
    this.rootView = rootView;
    this.btHtmlBottom = btHtmlBottom;
    this.clHtmlBottom = clHtmlBottom;
    this.rootLayout = rootLayout;
    this.ivHtmlBottom = ivHtmlBottom;
    this.tvHtmlBottom = tvHtmlBottom;
    this.tvMsgContent = tvMsgContent;
    this.viewHtmlMask = viewHtmlMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root itself comes back for bind. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.custom_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order decides which id is reported. When several views are missing, only the first in
    // this order is named.
    missingId: {
      id = R.id.bt_html_bottom;
      ConstraintLayout btHtmlBottom = ViewBindings.findChildViewById(rootView, id);
      if (btHtmlBottom == null) {
        break missingId;
      }

      id = R.id.cl_html_bottom;
      ConstraintLayout clHtmlBottom = ViewBindings.findChildViewById(rootView, id);
      if (clHtmlBottom == null) {
        break missingId;
      }

      // The cast comes after the first two lookups. If bt_html_bottom or cl_html_bottom is
      // missing, the missing-view error wins over a ClassCastException on a root that is not a
      // ConstraintLayout.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.iv_html_bottom;
      ImageView ivHtmlBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivHtmlBottom == null) {
        break missingId;
      }

      id = R.id.tv_html_bottom;
      TextView tvHtmlBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvHtmlBottom == null) {
        break missingId;
      }

      id = R.id.tv_msg_content;
      TextView tvMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContent == null) {
        break missingId;
      }

      id = R.id.view_html_mask;
      View viewHtmlMask = ViewBindings.findChildViewById(rootView, id);
      if (viewHtmlMask == null) {
        break missingId;
      }

      // rootView2 fills both the rootView and the rootLayout slots.
      return new CustomViewBinding(rootView2, btHtmlBottom, clHtmlBottom, rootView2, ivHtmlBottom,
          tvHtmlBottom, tvMsgContent, viewHtmlMask);
    }
    // id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
