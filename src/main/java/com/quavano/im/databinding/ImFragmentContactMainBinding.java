/*
 * Binds the im_fragment_contact_main layout, whose LinearLayout root holds a status bar view, a
 * toolbar, a tab indicator, an included search section and a ViewPager2. inflate creates the
 * layout and hands its root to bind. bind looks up the five children by id in order, stops at the
 * first missing one and throws a NullPointerException naming it. The search section is kept not as
 * a raw view but as the MergeSearchBinding built from the view found under merge_search.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.quavano.im.R;
import com.quavano.view.indicator.WygTabIndicator;
import com.quavano.view.widgets.ExToolbar;

public final class ImFragmentContactMainBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so a root of another type fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final ExToolbar toolbar;

  @NonNull
  public final WygTabIndicator tabIndicator;

  /**
   * A nested binding rather than a view, so the search section's children are reached through this
   * object instead of through lookups on the root.
   */
  @NonNull
  public final MergeSearchBinding searchBinding;

  @NonNull
  public final ViewPager2 contactPager;

  public ImFragmentContactMainBinding(@NonNull LinearLayout rootView, @NonNull View statusBarView,
      @NonNull ExToolbar toolbar, @NonNull WygTabIndicator tabIndicator,
      @NonNull MergeSearchBinding searchBinding, @NonNull ViewPager2 contactPager) {
    this.rootView = rootView;
    this.statusBarView = statusBarView;
    this.toolbar = toolbar;
    this.tabIndicator = tabIndicator;
    this.searchBinding = searchBinding;
    this.contactPager = contactPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImFragmentContactMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImFragmentContactMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root afterwards, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.im_fragment_contact_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImFragmentContactMainBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first missing view.
    int id;
    missingId: {
      id = R.id.im_status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.im_toolbar;
      ExToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.indicator_contact_main;
      WygTabIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.merge_search;
      View mergeSearch = ViewBindings.findChildViewById(rootView, id);
      if (mergeSearch == null) {
        break missingId;
      }
      // Runs only after merge_search was found, so the nested binding is never built from null.
      MergeSearchBinding searchBinding = MergeSearchBinding.bind(mergeSearch);

      id = R.id.vp_contact_main;
      ViewPager2 contactPager = ViewBindings.findChildViewById(rootView, id);
      if (contactPager == null) {
        break missingId;
      }

      // The cast relies on the layout root being a LinearLayout.
      return new ImFragmentContactMainBinding((LinearLayout) rootView, statusBarView, toolbar,
          tabIndicator, searchBinding, contactPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
