/*
 * Turns the im_activity_chat_search_record_new layout into an object with typed fields for its
 * views. inflate loads the layout and passes the root to bind. bind resolves seven child views in
 * order: empty layout, search container, indicator and its container, merge_search, tab line and
 * pager. The merge_search view is wrapped in a MergeSearchBinding before the tab line and pager
 * are searched. Success yields a binding with every field set. The first missing id instead ends
 * bind with a NullPointerException naming it.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.quavano.im.R;
import com.quavano.module.view.empty.EmptyLayout;
import com.quavano.view.indicator.WygTabIndicator;

public final class ImActivityChatSearchRecordNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final WygTabIndicator indicator;

  @NonNull
  public final ConstraintLayout indicatorLayout;

  /**
   * Stores the nested binding built from the merge_search view, giving typed access to that merged
   * layout's views instead of a plain View.
   */
  @NonNull
  public final MergeSearchBinding mergeSearch;

  @NonNull
  public final View tabLine;

  @NonNull
  public final ViewPager2 viewPager;

  public ImActivityChatSearchRecordNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyLayout emptyLayout, @NonNull ConstraintLayout searchLayout,
      @NonNull WygTabIndicator indicator, @NonNull ConstraintLayout indicatorLayout,
      @NonNull MergeSearchBinding mergeSearch, @NonNull View tabLine,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.searchLayout = searchLayout;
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
  public static ImActivityChatSearchRecordNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityChatSearchRecordNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Whether the root is actually
    // added depends on attachToParent in the next step.
    View root = inflater.inflate(R.layout.im_activity_chat_search_record_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityChatSearchRecordNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // The shared id variable is updated before every search, so after a break it still holds the
    // failing id. For example, a missing indicator_chat_record_cl leaves id at that value and
    // skips merge_search and everything after it.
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
      // Runs after merge_search was confirmed present, and before the tab line and pager are
      // checked. The nested binding is therefore built even if a later lookup then fails.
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

      // The root must be a ConstraintLayout for this cast to succeed, matching the rootView
      // field's type.
      return new ImActivityChatSearchRecordNewBinding((ConstraintLayout) rootView, emptyLayout,
          searchLayout, indicator, indicatorLayout, binding_mergeSearch, tabLine, viewPager);
    }
    // Converts the failing id to a readable name, for instance "<package>:id/view_tab_line", and
    // appends it to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
