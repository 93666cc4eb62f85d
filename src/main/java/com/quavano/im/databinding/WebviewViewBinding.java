/*
 * Holds typed references to the views of the webview_view layout so callers need no repeated
 * lookups. inflate builds the view tree detached, adds it to the parent only when asked, and then
 * hands the root to bind. bind looks up each required child by ID and fails fast if any is absent.
 * The root ConstraintLayout is stored twice, as root and as rootLayout, both pointing at the same
 * object.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;

public final class WebviewViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout btHtmlBottom;

  @NonNull
  public final ConstraintLayout clHtmlBottom;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivHtmlBottom;

  @NonNull
  public final TextView tvHtmlBottom;

  @NonNull
  public final WebView wvHtmlContent;

  public WebviewViewBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout btHtmlBottom,
      @NonNull ConstraintLayout clHtmlBottom, @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView ivHtmlBottom, @NonNull TextView tvHtmlBottom,
      @NonNull WebView wvHtmlContent) {
    this.root = root;
    this.btHtmlBottom = btHtmlBottom;
    this.clHtmlBottom = clHtmlBottom;
    this.rootLayout = rootLayout;
    this.ivHtmlBottom = ivHtmlBottom;
    this.tvHtmlBottom = tvHtmlBottom;
    this.wvHtmlContent = wvHtmlContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static WebviewViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaching is done separately by addView; a non-null parent
    // still supplies layout params for the root.
    View root = inflater.inflate(R.layout.webview_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewViewBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to one shared error path, and id always holds the last ID tried,
    // so the message names the view that was missing.
    missingId: {
      id = R.id.bt_html_bottom;
      ConstraintLayout btHtmlBottom = ViewBindings.findChildViewById(rootView, id);
      if (btHtmlBottom == null) {
        break missingId;
      }

      id = R.id.cl_html_bottom;
      ConstraintLayout clHtmlBottom = ViewBindings.findChildViewById(rootView, id);
      if (clHtmlBottom == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException; it
      // needs no lookup because it is the root.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.iv_html_bottom;
      ImageView ivHtmlBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivHtmlBottom == null) {
        break missingId;
      }

      id = R.id.tv_html_bottom;
      TextView tvHtmlBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvHtmlBottom == null) {
        break missingId;
      }

      id = R.id.wv_html_content;
      WebView wvHtmlContent = ViewBindings.findChildViewById(rootView, id);
      if (wvHtmlContent == null) {
        break missingId;
      }

      return new WebviewViewBinding((ConstraintLayout) rootView, btHtmlBottom, clHtmlBottom,
          rootLayout, ivHtmlBottom, tvHtmlBottom, wvHtmlContent);
    }
    // getResourceName turns the integer ID into its full resource name, so a missing
    // bt_html_bottom is reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
