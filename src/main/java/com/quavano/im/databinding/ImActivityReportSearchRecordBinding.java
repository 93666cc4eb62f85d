/*
 * Wraps the report record search screen in one object: a ConstraintLayout root and eight child
 * views of six types, including a PageRefreshLayout and a RecyclerView. inflate loads the layout
 * without attaching it, adds it to the parent if asked, and passes the root to bind. bind resolves
 * each child by id in a fixed order and throws at the first missing one, naming its id. A binding
 * exists only when all eight views were found.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.quavano.view.widgets.DeleteEditText;

/**
 * filterLayout and searchBar are both LinearLayouts, and filterDateText and filterUserText are
 * both TextViews, so only their ids tell each pair apart.
 */
public final class ImActivityReportSearchRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DeleteEditText searchEditText;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final TextView filterDateText;

  @NonNull
  public final TextView filterUserText;

  /**
   * Does no lookups or checks; instances with all views present come from bind.
   */
  public ImActivityReportSearchRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull DeleteEditText searchEditText, @NonNull LinearLayout filterLayout,
      @NonNull EmptyLayout emptyLayout, @NonNull RecyclerView recordList,
      @NonNull LinearLayout searchBar, @NonNull PageRefreshLayout refreshLayout,
      @NonNull TextView filterDateText, @NonNull TextView filterUserText) {
    this.rootView = rootView;
    this.searchEditText = searchEditText;
    this.filterLayout = filterLayout;
    this.emptyLayout = emptyLayout;
    this.recordList = recordList;
    this.searchBar = searchBar;
    this.refreshLayout = refreshLayout;
    this.filterDateText = filterDateText;
    this.filterUserText = filterUserText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root typed as ConstraintLayout, the same object the constructor stored.
    return rootView;
  }

  @NonNull
  public static ImActivityReportSearchRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityReportSearchRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the call returns the layout root; a given parent only supplies layout
    // params at this point.
    View root = inflater.inflate(R.layout.im_activity_report_search_record, parent, false);
    if (attachToParent) {
      // Adding the view here, not through the inflater, keeps the returned binding tied to the
      // layout root rather than to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityReportSearchRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null check breaks to the throw below with id still set; for example, if
    // srl_report_record is missing, the five earlier lookups have succeeded and the message names
    // srl_report_record.
    missingId: {
      id = R.id.det_search_report_record;
      DeleteEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.ll_punch_filtrate;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.report_record_empty;
      // The type comes from the variable it is assigned to, so a view of another class under this
      // id raises ClassCastException here.
      EmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.rv_report_record;
      RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
      if (recordList == null) {
        break missingId;
      }

      id = R.id.search_bar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.srl_report_record;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_filter_date;
      TextView filterDateText = ViewBindings.findChildViewById(rootView, id);
      if (filterDateText == null) {
        break missingId;
      }

      id = R.id.tv_filter_user;
      TextView filterUserText = ViewBindings.findChildViewById(rootView, id);
      if (filterUserText == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new ImActivityReportSearchRecordBinding((ConstraintLayout) rootView, searchEditText,
          filterLayout, emptyLayout, recordList, searchBar, refreshLayout, filterDateText,
          filterUserText);
    }
    // Maps the failed id to its package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
