/*
 * Turns the im_activity_chat_search_record layout into an object with typed fields for its views.
 * inflate loads the layout and passes its root to bind. bind finds the search input, empty layout,
 * indicator, search bar, tab line and pager in that order. It returns a binding only when all six
 * exist under the root. Otherwise it throws a NullPointerException that names the first missing
 * id.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.quavano.im.R;
import com.quavano.module.view.empty.EmptyLayout;
import com.quavano.view.indicator.WygTabIndicator;
import com.quavano.view.widgets.DeleteEditText;

public final class ImActivityChatSearchRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as DeleteEditText, so the view with id det_search_chat_record must be that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final DeleteEditText searchInput;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final WygTabIndicator indicator;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final View tabLine;

  @NonNull
  public final ViewPager2 viewPager;

  public ImActivityChatSearchRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull DeleteEditText searchInput, @NonNull EmptyLayout emptyLayout,
      @NonNull WygTabIndicator indicator, @NonNull LinearLayout searchBar, @NonNull View tabLine,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.emptyLayout = emptyLayout;
    this.indicator = indicator;
    this.searchBar = searchBar;
    this.tabLine = tabLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityChatSearchRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityChatSearchRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root joins the parent through addView, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.im_activity_chat_search_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityChatSearchRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Searching stops at the first absent view. If search_bar is missing, the indicator has
    // already been found, but view_tab_line and vp_chat_record are never looked up, and id is left
    // as R.id.search_bar.
    missingId: {
      id = R.id.det_search_chat_record;
      DeleteEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.el_widget_empty_view;
      EmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.indicator_chat_record;
      WygTabIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.search_bar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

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

      // Casting to ConstraintLayout assumes the layout's top-level element is one. A different
      // root type fails here with ClassCastException.
      return new ImActivityChatSearchRecordBinding((ConstraintLayout) rootView, searchInput,
          emptyLayout, indicator, searchBar, tabLine, viewPager);
    }
    // The message carries the full resource name of the failed id, such as
    // "<package>:id/det_search_chat_record", not its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
