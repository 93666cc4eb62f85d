/*
 * Binds the base_ubrowser_layout_main layout: a RelativeLayout root with a download ImageView,
 * indicator and title TextViews, and a HackyViewPager. inflate and bind follow one path. The
 * layout is inflated, then its four children are resolved by id; a NullPointerException names the
 * first one not found.
 */
package com.quavano.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.module.R;
import com.quavano.view.ubrowser.widgets.HackyViewPager;

public final class BaseUbrowserLayoutMainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final HackyViewPager vpImageBrowser;

  public BaseUbrowserLayoutMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDownload, @NonNull TextView tvIndicator, @NonNull TextView tvTitle,
      @NonNull HackyViewPager vpImageBrowser) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.tvIndicator = tvIndicator;
    this.tvTitle = tvTitle;
    this.vpImageBrowser = vpImageBrowser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseUbrowserLayoutMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseUbrowserLayoutMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only shapes layout params. Attaching is done below and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.base_ubrowser_layout_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseUbrowserLayoutMainBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order, download icon first and pager last. id holds the id of the
    // current check, so the shared throw reports the right one.
    missingId: {
      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.tv_indicator;
      TextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_image_browser;
      HackyViewPager vpImageBrowser = ViewBindings.findChildViewById(rootView, id);
      if (vpImageBrowser == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must be a RelativeLayout or the cast
      // throws.
      return new BaseUbrowserLayoutMainBinding((RelativeLayout) rootView, ivDownload, tvIndicator,
          tvTitle, vpImageBrowser);
    }
    // For example, a layout lacking vp_image_browser yields a message ending in its
    // package:id/vp_image_browser name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
