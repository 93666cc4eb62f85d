/*
 * Binds im_fragment_industry_type, a LinearLayout root with eight children found by ID. There is a
 * filter set (ConstraintLayout, ImageView, TextView), a type set (ConstraintLayout, RecyclerView),
 * and an industry-data set (EmptyLayout, RecyclerView, PageRefreshLayout). Both inflate overloads
 * end in bind, which checks the IDs in order. It either returns a binding whose final fields hold
 * every view or throws for the first one missing.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.quavano.im.R;
import com.quavano.module.view.empty.EmptyLayout;

public final class ImFragmentIndustryTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout imFragmentClFilter;

  @NonNull
  public final ImageView imFragmentImvFilter;

  @NonNull
  public final TextView imFragmentTvFilter;

  @NonNull
  public final ConstraintLayout imFragmentTypeCl;

  /**
   * One of two RecyclerView fields; they are told apart only by ID, im_fragment_type_rv here and
   * im_industry_data_rv for imIndustryDataRv.
   */
  @NonNull
  public final RecyclerView imFragmentTypeRv;

  @NonNull
  public final EmptyLayout imIndustryDataEmpty;

  @NonNull
  public final RecyclerView imIndustryDataRv;

  /**
   * The element at im_industry_data_srl must be a PageRefreshLayout or subclass for the cast in
   * bind to succeed.
   */
  @NonNull
  public final PageRefreshLayout imIndustryDataSrl;

  /**
   * Assigns the nine references as given; only bind checks that none is null.
   */
  public ImFragmentIndustryTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout imFragmentClFilter, @NonNull ImageView imFragmentImvFilter,
      @NonNull TextView imFragmentTvFilter, @NonNull ConstraintLayout imFragmentTypeCl,
      @NonNull RecyclerView imFragmentTypeRv, @NonNull EmptyLayout imIndustryDataEmpty,
      @NonNull RecyclerView imIndustryDataRv, @NonNull PageRefreshLayout imIndustryDataSrl) {
    this.rootView = rootView;
    this.imFragmentClFilter = imFragmentClFilter;
    this.imFragmentImvFilter = imFragmentImvFilter;
    this.imFragmentTvFilter = imFragmentTvFilter;
    this.imFragmentTypeCl = imFragmentTypeCl;
    this.imFragmentTypeRv = imFragmentTypeRv;
    this.imIndustryDataEmpty = imIndustryDataEmpty;
    this.imIndustryDataRv = imIndustryDataRv;
    this.imIndustryDataSrl = imIndustryDataSrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImFragmentIndustryTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root's layout_ attributes are not applied and the root
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImFragmentIndustryTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot true would make inflate return the parent rather than the new root, and
    // bind needs the root.
    View root = inflater.inflate(R.layout.im_fragment_industry_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImFragmentIndustryTypeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declared order; the first null exits the block with id naming that view.
    missingId: {
      id = R.id.im_fragment_cl_filter;
      ConstraintLayout imFragmentClFilter = ViewBindings.findChildViewById(rootView, id);
      if (imFragmentClFilter == null) {
        break missingId;
      }

      id = R.id.im_fragment_imv_filter;
      ImageView imFragmentImvFilter = ViewBindings.findChildViewById(rootView, id);
      if (imFragmentImvFilter == null) {
        break missingId;
      }

      id = R.id.im_fragment_tv_filter;
      TextView imFragmentTvFilter = ViewBindings.findChildViewById(rootView, id);
      if (imFragmentTvFilter == null) {
        break missingId;
      }

      id = R.id.im_fragment_type_cl;
      ConstraintLayout imFragmentTypeCl = ViewBindings.findChildViewById(rootView, id);
      if (imFragmentTypeCl == null) {
        break missingId;
      }

      id = R.id.im_fragment_type_rv;
      RecyclerView imFragmentTypeRv = ViewBindings.findChildViewById(rootView, id);
      if (imFragmentTypeRv == null) {
        break missingId;
      }

      id = R.id.im_industry_data_empty;
      EmptyLayout imIndustryDataEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imIndustryDataEmpty == null) {
        break missingId;
      }

      id = R.id.im_industry_data_rv;
      RecyclerView imIndustryDataRv = ViewBindings.findChildViewById(rootView, id);
      if (imIndustryDataRv == null) {
        break missingId;
      }

      id = R.id.im_industry_data_srl;
      PageRefreshLayout imIndustryDataSrl = ViewBindings.findChildViewById(rootView, id);
      if (imIndustryDataSrl == null) {
        break missingId;
      }

      // The LinearLayout cast happens only once all eight views exist.
      return new ImFragmentIndustryTypeBinding((LinearLayout) rootView, imFragmentClFilter,
          imFragmentImvFilter, imFragmentTvFilter, imFragmentTypeCl, imFragmentTypeRv,
          imIndustryDataEmpty, imIndustryDataRv, imIndustryDataSrl);
    }
    // For instance, with only im_industry_data_srl absent, seven lookups succeed, id ends as
    // R.id.im_industry_data_srl, and the NullPointerException message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
