/*
 * Turns the im_activity_chat_search_main layout into an object with typed fields for its views.
 * inflate loads the layout and hands its root to bind. bind looks up eight required views in a
 * fixed order and wraps the merge_search view in its own MergeSearchBinding. The result exposes
 * the empty layout, search area, tab list, indicator and its container, tab line and pager, plus
 * the nested binding. If any id is absent, construction stops with a NullPointerException naming
 * that id, so a binding exists only when every view was found.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.quavano.im.R;
import com.quavano.module.view.empty.EmptyLayout;
import com.quavano.view.indicator.WygTabIndicator;

public final class ImActivityChatSearchMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final RecyclerView tabRecyclerView;

  @NonNull
  public final WygTabIndicator indicator;

  @NonNull
  public final ConstraintLayout indicatorLayout;

  /**
   * Holds the nested binding rather than the raw merge_search view, so callers reach the merged
   * search views through mergeSearch's own fields.
   */
  @NonNull
  public final MergeSearchBinding mergeSearch;

  @NonNull
  public final View tabLine;

  @NonNull
  public final ViewPager2 viewPager;

  public ImActivityChatSearchMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyLayout emptyLayout, @NonNull ConstraintLayout searchLayout,
      @NonNull RecyclerView tabRecyclerView, @NonNull WygTabIndicator indicator,
      @NonNull ConstraintLayout indicatorLayout, @NonNull MergeSearchBinding mergeSearch,
      @NonNull View tabLine, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.searchLayout = searchLayout;
    this.tabRecyclerView = tabRecyclerView;
    this.indicator = indicator;
    this.indicatorLayout = indicatorLayout;
    this.mergeSearch = mergeSearch;
    this.tabLine = tabLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityChatSearchMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityChatSearchMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false gives the root the parent's layout
    // params without adding it. Adding happens only in the branch below.
    View root = inflater.inflate(R.layout.im_activity_chat_search_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityChatSearchMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Each step overwrites id before searching. On a break, id names exactly the view that failed.
    // For example, a missing im_chat_record_tab_rv stops here before the indicator, merge_search,
    // tab line or pager are looked up.
    missingId: {
      id = R.id.el_widget_empty_view;
      EmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.im_chat_record_search_cl;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.im_chat_record_tab_rv;
      RecyclerView tabRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tabRecyclerView == null) {
        break missingId;
      }

      id = R.id.indicator_chat_record;
      WygTabIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.indicator_chat_record_cl;
      ConstraintLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.merge_search;
      View mergeSearch = ViewBindings.findChildViewById(rootView, id);
      if (mergeSearch == null) {
        break missingId;
      }
      // The nested bind runs only after merge_search itself was found, and before the tab line and
      // pager are searched.
      MergeSearchBinding binding_mergeSearch = MergeSearchBinding.bind(mergeSearch);

      id = R.id.view_tab_line;
      View tabLine = ViewBindings.findChildViewById(rootView, id);
      if (tabLine == null) {
        break missingId;
      }

      id = R.id.vp_chat_record;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so this binding works only when the layout's
      // top-level element is one. Any other root type throws ClassCastException.
      return new ImActivityChatSearchMainBinding((ConstraintLayout) rootView, emptyLayout,
          searchLayout, tabRecyclerView, indicator, indicatorLayout, binding_mergeSearch, tabLine,
          viewPager);
    }
    // The id left from the failed step is turned into its resource name, for example
    // "<package>:id/vp_chat_record" when the pager is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
