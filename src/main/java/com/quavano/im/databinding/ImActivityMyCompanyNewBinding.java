/*
 * Binds the im_activity_my_company_new layout, whose LinearLayout root holds icon and text views
 * for two tabs named inner and outer, two lists, two refresh layouts, two empty layouts and a
 * search bar. inflate builds the tree and hands it to bind. bind resolves the eleven child views
 * by id in a fixed order. It either returns a holder with every field non-null or throws on the
 * first one it cannot find. The search bar is kept as a nested MergeSearchBinding rather than a
 * raw view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.quavano.im.R;
import com.quavano.module.view.empty.EmptyLayout;

public final class ImActivityMyCompanyNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final RecyclerView innerRecycler;

  @NonNull
  public final EmptyLayout outerEmptyLayout;

  @NonNull
  public final PageRefreshLayout outerRefreshLayout;

  @NonNull
  public final RecyclerView outerRecycler;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final MergeSearchBinding searchBar;

  @NonNull
  public final ImageView innerTabIcon;

  @NonNull
  public final TextView innerTabText;

  @NonNull
  public final ImageView outerTabIcon;

  @NonNull
  public final TextView outerTabText;

  /**
   * The constructor stores the views as given without checking them; the null checks happen only
   * in bind, so building an instance directly skips them.
   */
  public ImActivityMyCompanyNewBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyLayout emptyLayout, @NonNull RecyclerView innerRecycler,
      @NonNull EmptyLayout outerEmptyLayout, @NonNull PageRefreshLayout outerRefreshLayout,
      @NonNull RecyclerView outerRecycler, @NonNull PageRefreshLayout refreshLayout,
      @NonNull MergeSearchBinding searchBar, @NonNull ImageView innerTabIcon,
      @NonNull TextView innerTabText, @NonNull ImageView outerTabIcon,
      @NonNull TextView outerTabText) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.innerRecycler = innerRecycler;
    this.outerEmptyLayout = outerEmptyLayout;
    this.outerRefreshLayout = outerRefreshLayout;
    this.outerRecycler = outerRecycler;
    this.refreshLayout = refreshLayout;
    this.searchBar = searchBar;
    this.innerTabIcon = innerTabIcon;
    this.innerTabText = innerTabText;
    this.outerTabIcon = outerTabIcon;
    this.outerTabText = outerTabText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityMyCompanyNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityMyCompanyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to resolve layout params. The explicit addView below does
    // the attaching, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.im_activity_my_company_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityMyCompanyNewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The labelled block sends every failed lookup to the single error path after it, with id
    // still holding the failing view's id. A successful bind returns from inside the block, so
    // reaching the code after it always means a view was missing.
    missingId: {
      id = R.id.im_my_company_empty;
      EmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      // Lookups run in the order written, so the first missing view is the one reported. For
      // example, if im_my_company_empty is found but im_my_company_inner_rv is not, id is left at
      // the inner list's id and the exception names that resource.
      id = R.id.im_my_company_inner_rv;
      RecyclerView innerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (innerRecycler == null) {
        break missingId;
      }

      id = R.id.im_my_company_outer_empty;
      EmptyLayout outerEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (outerEmptyLayout == null) {
        break missingId;
      }

      id = R.id.im_my_company_outer_prl;
      PageRefreshLayout outerRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (outerRefreshLayout == null) {
        break missingId;
      }

      id = R.id.im_my_company_outer_rv;
      RecyclerView outerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (outerRecycler == null) {
        break missingId;
      }

      id = R.id.im_my_company_prl;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.merge_search;
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      // The search bar is found as a plain View and then passed to MergeSearchBinding.bind. The
      // holder keeps that nested binding, so callers reach the search widgets through searchBar.
      MergeSearchBinding binding_searchBar = MergeSearchBinding.bind(searchBar);

      id = R.id.tab_inner_iv;
      ImageView innerTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (innerTabIcon == null) {
        break missingId;
      }

      id = R.id.tab_inner_tv;
      TextView innerTabText = ViewBindings.findChildViewById(rootView, id);
      if (innerTabText == null) {
        break missingId;
      }

      id = R.id.tab_outer_iv;
      ImageView outerTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (outerTabIcon == null) {
        break missingId;
      }

      id = R.id.tab_outer_tv;
      TextView outerTabText = ViewBindings.findChildViewById(rootView, id);
      if (outerTabText == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all eleven lookups succeed. A root of another
      // class therefore fails with ClassCastException, not with the missing-view message.
      return new ImActivityMyCompanyNewBinding((LinearLayout) rootView, emptyLayout, innerRecycler,
          outerEmptyLayout, outerRefreshLayout, outerRecycler, refreshLayout, binding_searchBar,
          innerTabIcon, innerTabText, outerTabIcon, outerTabText);
    }
    // getResourceName turns the numeric id into its full resource name, so the message reads like
    // "Missing required view with ID: …:id/tab_outer_tv" rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
