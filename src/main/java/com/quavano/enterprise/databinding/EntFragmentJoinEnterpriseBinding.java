/*
 * Binds the ent_fragment_join_enterprise layout and exposes twelve child views: a search bar with
 * its edit field and cancel text, a PageRefreshLayout wrapping a RecyclerView, and a no-data group
 * with an image and four text views. inflate builds the tree and always passes it to bind. bind
 * performs twelve id lookups in a fixed order and constructs the holder only when all of them
 * return views. Otherwise it throws an exception naming the first missing id. Every reference is
 * final and assigned once, so the holder reflects exactly one inflated tree.
 */
package com.quavano.enterprise.databinding;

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
import com.quavano.enterprise.R;
import com.quavano.view.widgets.DeleteEditText;

/**
 * Several fields are named differently from their resource ids. For example, noData is the
 * ConstraintLayout cl_search_result_no_data, while tvNoData is the separate TextView tv_no_data,
 * so take care not to confuse the two.
 */
public final class EntFragmentJoinEnterpriseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout noData;

  @NonNull
  public final DeleteEditText searchEnterpriseEdit;

  @NonNull
  public final ImageView noDataImage;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout searchEnterpriseLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView noData1;

  @NonNull
  public final TextView noData2;

  @NonNull
  public final TextView noData3;

  /**
   * The parameter order must match the argument order in bind. Five parameters are TextViews and
   * two are LinearLayouts, so a swap would compile but would bind the wrong views.
   */
  public EntFragmentJoinEnterpriseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout noData, @NonNull DeleteEditText searchEnterpriseEdit,
      @NonNull ImageView noDataImage, @NonNull LinearLayout container,
      @NonNull LinearLayout searchEnterpriseLayout, @NonNull RecyclerView recyclerView,
      @NonNull PageRefreshLayout refreshLayout, @NonNull TextView cancel,
      @NonNull TextView tvNoData, @NonNull TextView noData1, @NonNull TextView noData2,
      @NonNull TextView noData3) {
    this.rootView = rootView;
    this.noData = noData;
    this.searchEnterpriseEdit = searchEnterpriseEdit;
    this.noDataImage = noDataImage;
    this.container = container;
    this.searchEnterpriseLayout = searchEnterpriseLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.cancel = cancel;
    this.tvNoData = tvNoData;
    this.noData1 = noData1;
    this.noData2 = noData2;
    this.noData3 = noData3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent. Attaching getRoot to a container is left to the caller.
   */
  @NonNull
  public static EntFragmentJoinEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EntFragmentJoinEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false only shapes the root's layout params. Real
    // attachment happens through addView below, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ent_fragment_join_enterprise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EntFragmentJoinEnterpriseBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found
    int id;
    // Twelve lookups run in sequence. If only tv_no_data_dec3 is missing, eleven lookups succeed
    // first, the twelfth breaks, and that id is reported.
    missingId: {
      id = R.id.cl_search_result_no_data;
      ConstraintLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.det_search_enterprise;
      DeleteEditText searchEnterpriseEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEnterpriseEdit == null) {
        break missingId;
      }

      id = R.id.imv_no_data;
      ImageView noDataImage = ViewBindings.findChildViewById(rootView, id);
      if (noDataImage == null) {
        break missingId;
      }

      // The field container is bound from ll_container, and searchEnterpriseLayout from
      // ll_search_bar. The ids, not the field names, must match the layout.
      id = R.id.ll_container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ll_search_bar;
      LinearLayout searchEnterpriseLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchEnterpriseLayout == null) {
        break missingId;
      }

      // Each lookup starts again from rootView rather than from a view found earlier, so
      // recyclerView and refreshLayout are resolved independently of each other.
      id = R.id.rv_search;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.srl_search;
      // The lookup result is cast to PageRefreshLayout on assignment. A view with id srl_search of
      // another class throws ClassCastException instead of being reported as missing.
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // noData1, noData2 and noData3 map to tv_no_data_dec1, tv_no_data_dec2 and tv_no_data_dec3
      // in that order.
      id = R.id.tv_no_data_dec1;
      TextView noData1 = ViewBindings.findChildViewById(rootView, id);
      if (noData1 == null) {
        break missingId;
      }

      id = R.id.tv_no_data_dec2;
      TextView noData2 = ViewBindings.findChildViewById(rootView, id);
      if (noData2 == null) {
        break missingId;
      }

      id = R.id.tv_no_data_dec3;
      TextView noData3 = ViewBindings.findChildViewById(rootView, id);
      if (noData3 == null) {
        break missingId;
      }

      // All twelve children are non-null here. The cast requires the layout's root to be a
      // ConstraintLayout, otherwise it throws ClassCastException.
      return new EntFragmentJoinEnterpriseBinding((ConstraintLayout) rootView, noData,
          searchEnterpriseEdit, noDataImage, container, searchEnterpriseLayout, recyclerView,
          refreshLayout, cancel, tvNoData, noData1, noData2, noData3);
    }
    // This line is reached only by a break. The exception carries the resource name of id, which
    // identifies the single lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
