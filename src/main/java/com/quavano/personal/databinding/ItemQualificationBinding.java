/*
 * Binds the item_qualification layout, resolving a LinearLayout, six TextViews and a plain View
 * under a ConstraintLayout root. inflate inflates detached, optionally adds the root to the parent
 * by hand, then calls bind. bind finds each child by ID in a fixed order and returns a holder of
 * final references, or throws a NullPointerException for the first missing ID.
 */
package com.quavano.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.personal.R;

/**
 * 企业资质item
 */
public final class ItemQualificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * 操作查看
   */
  @NonNull
  public final TextView lookTv;

  @NonNull
  public final TextView rightTitle;

  @NonNull
  public final TextView sourceTv;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  /**
   * 类型
   */
  @NonNull
  public final TextView typeTv;

  /**
   * Looked up by v_1 and typed only as View, so no subclass methods are available through this
   * field.
   */
  @NonNull
  public final View dividerOne;

  /**
   * Fields are assigned as passed; only bind confirms each view is present.
   */
  public ItemQualificationBinding(
          @NonNull ConstraintLayout rootView,
          @NonNull LinearLayout contentLayout,
          @NonNull TextView lookTv,
          @NonNull TextView rightTitle,
          @NonNull TextView sourceTv,
          @NonNull TextView title1,
          @NonNull TextView title2,
          @NonNull TextView typeTv,
          @NonNull View dividerOne
  ) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.lookTv = lookTv;
    this.rightTitle = rightTitle;
    this.sourceTv = sourceTv;
    this.title1 = title1;
    this.title2 = title2;
    this.typeTv = typeTv;
    this.dividerOne = dividerOne;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQualificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQualificationBinding inflate(
          @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the result is the layout's own root for bind; parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.item_qualification, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQualificationBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported.
    int id;
    // The lookup order is content_layout, look_tv, right_title_2, source_tv, title_1, title_2,
    // type_tv, v_1. A null at any step breaks out with id holding that step's ID, and no later
    // lookup runs.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.look_tv;
      TextView lookTv = ViewBindings.findChildViewById(rootView, id);
      if (lookTv == null) {
        break missingId;
      }

      // The ID right_title_2 backs the field rightTitle.
      id = R.id.right_title_2;
      TextView rightTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightTitle == null) {
        break missingId;
      }

      id = R.id.source_tv;
      TextView sourceTv = ViewBindings.findChildViewById(rootView, id);
      if (sourceTv == null) {
        break missingId;
      }

      id = R.id.title_1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title_2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.type_tv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      id = R.id.v_1;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order: six consecutive
      // parameters are TextView, so swapping two of them would still compile and bind views to the
      // wrong fields.
      return new ItemQualificationBinding((ConstraintLayout) rootView, contentLayout, lookTv,
              rightTitle, sourceTv, title1, title2, typeTv, dividerOne);
    }
    // getResourceName gives the readable resource name of id for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
