/*
 * Inflates one layout resource whose root is a NestedScrollView, and keeps five required
 * descendants in final fields. These are a bottom item view, two project-specific section views
 * and two TextViews. Both inflate overloads create the tree and call bind, which finds each
 * descendant by id and then runs the constructor. If any lookup fails, no instance is created and
 * the missing id is reported.
 */
package com.quavano.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.view.ued.WygCommonPageBottomItem;
import com.quavano.workbench.R;
import com.quavano.workbench.section.WorkBenchHrManagerSection;
import com.quavano.workbench.section.WorkBenchHrQuickEntranceSection;

public final class WbFragmentHrWorkBenchBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, unlike the ConstraintLayout roots of the other bindings here.
   * getRoot therefore returns a NestedScrollView.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final WygCommonPageBottomItem bottomView;

  @NonNull
  public final WorkBenchHrQuickEntranceSection sectionHrApplication;

  @NonNull
  public final WorkBenchHrManagerSection sectionHrManager;

  @NonNull
  public final TextView tvTitleApplication;

  @NonNull
  public final TextView tvTitleHr;

  /**
   * Stores the given views without checking them. Guarantees that they exist and match the layout
   * come only from bind.
   */
  public WbFragmentHrWorkBenchBinding(@NonNull NestedScrollView rootView,
      @NonNull WygCommonPageBottomItem bottomView,
      @NonNull WorkBenchHrQuickEntranceSection sectionHrApplication,
      @NonNull WorkBenchHrManagerSection sectionHrManager, @NonNull TextView tvTitleApplication,
      @NonNull TextView tvTitleHr) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.sectionHrApplication = sectionHrApplication;
    this.sectionHrManager = sectionHrManager;
    this.tvTitleApplication = tvTitleApplication;
    this.tvTitleHr = tvTitleHr;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WbFragmentHrWorkBenchBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with a null parent and false, so the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WbFragmentHrWorkBenchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the addView below is the only way the root joins
    // parent.
    View root = inflater.inflate(R.layout.wb_fragment_hr_work_bench, parent, false);
    // Only runs when attachToParent is true. A null parent in that case throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WbFragmentHrWorkBenchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Five lookups run in field order, each first updating id. If bottom_view and both sections
      // are found but tv_title_application is not, the error names R.id.tv_title_application.
      id = R.id.bottom_view;
      WygCommonPageBottomItem bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.section_hr_application;
      // The generic findChildViewById infers the custom section type from the assignment. If the
      // view under this id has a different class, the assignment throws ClassCastException.
      WorkBenchHrQuickEntranceSection sectionHrApplication = ViewBindings.findChildViewById(rootView, id);
      if (sectionHrApplication == null) {
        break missingId;
      }

      id = R.id.section_hr_manager;
      WorkBenchHrManagerSection sectionHrManager = ViewBindings.findChildViewById(rootView, id);
      if (sectionHrManager == null) {
        break missingId;
      }

      id = R.id.tv_title_application;
      TextView tvTitleApplication = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleApplication == null) {
        break missingId;
      }

      id = R.id.tv_title_hr;
      TextView tvTitleHr = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHr == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated layout does not start with a
      // NestedScrollView.
      return new WbFragmentHrWorkBenchBinding((NestedScrollView) rootView, bottomView,
          sectionHrApplication, sectionHrManager, tvTitleApplication, tvTitleHr);
    }
    // getResourceName renders the failed id as package:type/entry so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
