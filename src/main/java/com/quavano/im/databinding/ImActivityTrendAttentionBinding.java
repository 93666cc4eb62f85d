/*
 * Wraps the views of the im_activity_trend_attention layout in one object. inflate builds the view
 * tree and passes its root to bind. bind looks up the tab indicator and the ViewPager2 by ID, then
 * either returns a binding that holds all three views or throws, naming the first ID it could not
 * find. The fields are final and set once, so a binding always refers to the tree it was built
 * from.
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

public final class ImActivityTrendAttentionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final WygTabIndicator indicator;

  @NonNull
  public final ViewPager2 pager;

  public ImActivityTrendAttentionBinding(@NonNull LinearLayout root,
      @NonNull WygTabIndicator indicator, @NonNull ViewPager2 pager) {
    this.root = root;
    this.indicator = indicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImActivityTrendAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityTrendAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root. Attaching
    // is done separately, so the root is added exactly once, and attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.im_activity_trend_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityTrendAttentionBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.indicator_trend_attention;
      WygTabIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.vp_trend_attention;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new ImActivityTrendAttentionBinding((LinearLayout) rootView, indicator, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
