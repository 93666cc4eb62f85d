/*
 * Gives typed access to the views of the activity layout that hosts a web view with a header.
 * inflate builds the layout without attaching it, optionally adds it to a parent, then calls bind.
 * bind looks up each child by id in a fixed order and throws at the first missing one, naming it.
 * The root is cast and stored as both rootView and container.
 */
package com.quavano.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.smtt.sdk.WebView;
import com.quavano.webview.R;
import com.quavano.workbench.view.WorkBenchFragmentHeaderLayout;

public final class ActivityWygAndroidWebViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView downloadImg;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final WorkBenchFragmentHeaderLayout headerLayout;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final TextView toolbarLeftText;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final WebView webView;

  /**
   * Parameter order differs from field order, since headerLayout comes after toolbarTitle here;
   * callers must match this order.
   */
  public ActivityWygAndroidWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView downloadImg, @NonNull ConstraintLayout container,
      @NonNull ImageView toolbarBack, @NonNull ConstraintLayout toolbarLayout,
      @NonNull TextView toolbarLeftText, @NonNull TextView toolbarTitle,
      @NonNull WorkBenchFragmentHeaderLayout headerLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.downloadImg = downloadImg;
    this.container = container;
    this.toolbarBack = toolbarBack;
    this.toolbarLayout = toolbarLayout;
    this.toolbarLeftText = toolbarLeftText;
    this.toolbarTitle = toolbarTitle;
    this.headerLayout = headerLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWygAndroidWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWygAndroidWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added with addView; parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_wyg_android_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws if the layout lacks any required id.
    return bind(root);
  }

  @NonNull
  public static ActivityWygAndroidWebViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out with id holding the missing id, so the code after the block
    // builds the message for whichever view failed.
    missingId: {
      id = R.id.download_img;
      ImageView downloadImg = ViewBindings.findChildViewById(rootView, id);
      if (downloadImg == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.toolbar_back;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_cl;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_left_tv;
      TextView toolbarLeftText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLeftText == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.wb_work_bench_fragment_header;
      WorkBenchFragmentHeaderLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.web_view;
      // The id's view must be of the imported WebView type or its subclass.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWygAndroidWebViewBinding((ConstraintLayout) rootView, downloadImg,
          container, toolbarBack, toolbarLayout, toolbarLeftText, toolbarTitle, headerLayout,
          webView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
