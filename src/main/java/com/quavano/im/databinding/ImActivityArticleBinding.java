/*
 * Holds typed references to the ExToolbar and WebView of the article layout under its LinearLayout
 * root. inflate creates the layout and passes the root to bind. bind looks up the toolbar first
 * and the WebView second, and builds the holder only when both exist.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;
import com.quavano.view.widgets.ExToolbar;

public final class ImActivityArticleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ExToolbar toolbar;

  @NonNull
  public final WebView webView;

  public ImActivityArticleBinding(@NonNull LinearLayout rootView, @NonNull ExToolbar toolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects. addView
    // below attaches it only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.im_activity_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityArticleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // If the toolbar is missing, the WebView is never looked up and the NullPointerException names
    // R.id.article_toolbar. R.id.article_webView can be the one reported only when the toolbar
    // exists.
    missingId: {
      id = R.id.article_toolbar;
      ExToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.article_webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ImActivityArticleBinding((LinearLayout) rootView, toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
