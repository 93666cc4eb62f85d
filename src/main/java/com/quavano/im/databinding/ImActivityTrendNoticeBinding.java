/*
 * Binds the im_activity_trend_notice layout: inflate creates the view tree, and bind finds a
 * WygTabIndicator, a ConstraintLayout and a ViewPager2 inside the LinearLayout root. The binding
 * is built only when all three IDs resolve; otherwise bind throws a NullPointerException with the
 * resource name of the first ID that did not resolve.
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
import com.quavano.view.indicator.WygTabIndicator;

public final class ImActivityTrendNoticeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final WygTabIndicator indicator;

  @NonNull
  public final ConstraintLayout trendNoticeCl;

  @NonNull
  public final ViewPager2 vpTrendNotice;

  public ImActivityTrendNoticeBinding(@NonNull LinearLayout root,
      @NonNull WygTabIndicator indicator, @NonNull ConstraintLayout trendNoticeCl,
      @NonNull ViewPager2 vpTrendNotice) {
    this.root = root;
    this.indicator = indicator;
    this.trendNoticeCl = trendNoticeCl;
    this.vpTrendNotice = vpTrendNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImActivityTrendNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityTrendNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. Attaching happens once, through addView, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.im_activity_trend_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityTrendNoticeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run indicator, container, then pager, and this order decides which ID the exception
    // names when several are absent. For example, with both the indicator and the pager missing,
    // it reports indicator_trend_notice.
    missingId: {
      id = R.id.indicator_trend_notice;
      WygTabIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.trend_notice_cl;
      ConstraintLayout trendNoticeCl = ViewBindings.findChildViewById(rootView, id);
      if (trendNoticeCl == null) {
        break missingId;
      }

      id = R.id.vp_trend_notice;
      ViewPager2 vpTrendNotice = ViewBindings.findChildViewById(rootView, id);
      if (vpTrendNotice == null) {
        break missingId;
      }

      return new ImActivityTrendNoticeBinding((LinearLayout) rootView, indicator, trendNoticeCl,
          vpTrendNotice);
    }
    // Turns the numeric ID back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
