/*
 * Binds the wb_activity_work_bench_common layout and gives typed access to its ConstraintLayout
 * root plus sixteen children: three ImageViews, seven TextViews, three ConstraintLayouts, a
 * QuasaRixLayout, a LinearLayout and a RelativeLayout. inflate hands the new root to bind. bind
 * looks up all sixteen IDs in a fixed order and stops at the first one absent, throwing a
 * NullPointerException that names it. Because the lookups are all-or-nothing, a layout variant
 * lacking any one of these views cannot be bound at all.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heaven7.android.dragflowlayout.QuasaRixLayout;
import com.quavano.workbench.R;

public final class WbActivityWorkBenchCommonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView allEmptyImage;

  @NonNull
  public final TextView allEmptyTv;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final ConstraintLayout clTitleApplication;

  @NonNull
  public final ConstraintLayout dragCl;

  @NonNull
  public final ImageView dragEmptyImage;

  @NonNull
  public final TextView dragEmptyTv;

  /**
   * The view at drag_flowLayout must be this QuasaRixLayout class or a subclass, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final QuasaRixLayout quasaRixLayout;

  /**
   * Looked up by drag_flowLayout_cl, so search the layout by that ID rather than by this field's
   * name.
   */
  @NonNull
  public final ConstraintLayout quasaRixLayoutCl;

  /**
   * Looked up by drag_flowLayout_tip.
   */
  @NonNull
  public final TextView quasaRixLayoutTip;

  /**
   * Looked up by drag_flowLayout_title.
   */
  @NonNull
  public final TextView quasaRixLayoutTitle;

  @NonNull
  public final ImageView ivLoadedImage;

  @NonNull
  public final LinearLayout llApplicationContainer;

  @NonNull
  public final RelativeLayout rlLoadedLayout;

  @NonNull
  public final TextView tvLoadedText;

  @NonNull
  public final TextView tvTitleApplication;

  /**
   * Arguments follow bind's lookup order, which is the alphabetical order of the layout IDs.
   * Anyone calling this directly must keep that positional order. Several neighbours share a type,
   * such as allEmptyTv and btnAction, so a swap would still compile and bind the wrong views.
   */
  public WbActivityWorkBenchCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView allEmptyImage, @NonNull TextView allEmptyTv, @NonNull TextView btnAction,
      @NonNull ConstraintLayout clTitleApplication, @NonNull ConstraintLayout dragCl,
      @NonNull ImageView dragEmptyImage, @NonNull TextView dragEmptyTv,
      @NonNull QuasaRixLayout quasaRixLayout, @NonNull ConstraintLayout quasaRixLayoutCl,
      @NonNull TextView quasaRixLayoutTip, @NonNull TextView quasaRixLayoutTitle,
      @NonNull ImageView ivLoadedImage, @NonNull LinearLayout llApplicationContainer,
      @NonNull RelativeLayout rlLoadedLayout, @NonNull TextView tvLoadedText,
      @NonNull TextView tvTitleApplication) {
    this.rootView = rootView;
    this.allEmptyImage = allEmptyImage;
    this.allEmptyTv = allEmptyTv;
    this.btnAction = btnAction;
    this.clTitleApplication = clTitleApplication;
    this.dragCl = dragCl;
    this.dragEmptyImage = dragEmptyImage;
    this.dragEmptyTv = dragEmptyTv;
    this.quasaRixLayout = quasaRixLayout;
    this.quasaRixLayoutCl = quasaRixLayoutCl;
    this.quasaRixLayoutTip = quasaRixLayoutTip;
    this.quasaRixLayoutTitle = quasaRixLayoutTitle;
    this.ivLoadedImage = ivLoadedImage;
    this.llApplicationContainer = llApplicationContainer;
    this.rlLoadedLayout = rlLoadedLayout;
    this.tvLoadedText = tvLoadedText;
    this.tvTitleApplication = tvTitleApplication;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WbActivityWorkBenchCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WbActivityWorkBenchCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's root, which bind needs. A non-null parent still
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.wb_activity_work_bench_common, parent, false);
    // attachToParent set to true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WbActivityWorkBenchCommonBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out so the first missing view ID is reported.
    int id;
    missingId: {
      // Lookups run in a fixed order, and only the first absent view is reported. For example,
      // with both btn_action and tv_loaded_text missing, the message names btn_action.
      id = R.id.all_empty_image;
      ImageView allEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (allEmptyImage == null) {
        break missingId;
      }

      id = R.id.all_empty_tv;
      TextView allEmptyTv = ViewBindings.findChildViewById(rootView, id);
      if (allEmptyTv == null) {
        break missingId;
      }

      id = R.id.btn_action;
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.cl_title_application;
      ConstraintLayout clTitleApplication = ViewBindings.findChildViewById(rootView, id);
      if (clTitleApplication == null) {
        break missingId;
      }

      id = R.id.drag_cl;
      ConstraintLayout dragCl = ViewBindings.findChildViewById(rootView, id);
      if (dragCl == null) {
        break missingId;
      }

      id = R.id.drag_empty_image;
      ImageView dragEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (dragEmptyImage == null) {
        break missingId;
      }

      id = R.id.drag_empty_tv;
      TextView dragEmptyTv = ViewBindings.findChildViewById(rootView, id);
      if (dragEmptyTv == null) {
        break missingId;
      }

      // The ID is drag_flowLayout while the field is quasaRixLayout. The same mismatch holds for
      // the next three lookups, whose IDs start with drag_flowLayout.
      id = R.id.drag_flowLayout;
      QuasaRixLayout quasaRixLayout = ViewBindings.findChildViewById(rootView, id);
      if (quasaRixLayout == null) {
        break missingId;
      }

      id = R.id.drag_flowLayout_cl;
      ConstraintLayout quasaRixLayoutCl = ViewBindings.findChildViewById(rootView, id);
      if (quasaRixLayoutCl == null) {
        break missingId;
      }

      id = R.id.drag_flowLayout_tip;
      TextView quasaRixLayoutTip = ViewBindings.findChildViewById(rootView, id);
      if (quasaRixLayoutTip == null) {
        break missingId;
      }

      id = R.id.drag_flowLayout_title;
      TextView quasaRixLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (quasaRixLayoutTitle == null) {
        break missingId;
      }

      id = R.id.iv_loaded_image;
      ImageView ivLoadedImage = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadedImage == null) {
        break missingId;
      }

      id = R.id.ll_application_container;
      LinearLayout llApplicationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llApplicationContainer == null) {
        break missingId;
      }

      id = R.id.rl_loaded_layout;
      RelativeLayout rlLoadedLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLoadedLayout == null) {
        break missingId;
      }

      id = R.id.tv_loaded_text;
      TextView tvLoadedText = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadedText == null) {
        break missingId;
      }

      id = R.id.tv_title_application;
      TextView tvTitleApplication = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleApplication == null) {
        break missingId;
      }

      // All sixteen children were found. The root cast still requires the layout's top-level view
      // to be a ConstraintLayout.
      return new WbActivityWorkBenchCommonBinding((ConstraintLayout) rootView, allEmptyImage,
          allEmptyTv, btnAction, clTitleApplication, dragCl, dragEmptyImage, dragEmptyTv,
          quasaRixLayout, quasaRixLayoutCl, quasaRixLayoutTip, quasaRixLayoutTitle, ivLoadedImage,
          llApplicationContainer, rlLoadedLayout, tvLoadedText, tvTitleApplication);
    }
    // id names the failed lookup, and getResourceName renders it in the package:type/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
