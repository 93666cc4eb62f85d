/*
 * Gives typed access to the views of the activity layout that has a header and a web container.
 * inflate builds the layout without attaching it, optionally adds it to a parent, and then calls
 * bind. bind looks up the six required children by id in order and throws NullPointerException at
 * the first missing one. The root itself fills both rootView and container.
 */
package com.quavano.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.webview.R;
import com.quavano.workbench.view.WorkBenchFragmentHeaderLayout;

public final class ActivityWygWebViewBinding implements ViewBinding {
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
  public final LinearLayout webLayout;

  /**
   * Positional arguments; headerLayout comes second to last here, unlike in the field order.
   */
  public ActivityWygWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView downloadImg, @NonNull ConstraintLayout container,
      @NonNull ImageView toolbarBack, @NonNull ConstraintLayout toolbarLayout,
      @NonNull TextView toolbarLeftText, @NonNull TextView toolbarTitle,
      @NonNull WorkBenchFragmentHeaderLayout headerLayout, @NonNull LinearLayout webLayout) {
    this.rootView = rootView;
    this.downloadImg = downloadImg;
    this.container = container;
    this.toolbarBack = toolbarBack;
    this.toolbarLayout = toolbarLayout;
    this.toolbarLeftText = toolbarLeftText;
    this.toolbarTitle = toolbarTitle;
    this.headerLayout = headerLayout;
    this.webLayout = webLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWygWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped rather than turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWygWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and added afterwards; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_wyg_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws if a required id is absent.
    return bind(root);
  }

  @NonNull
  public static ActivityWygWebViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block gives one shared failure path: break leaves id set to the view that was
    // not found.
    missingId: {
      id = R.id.download_img;
      ImageView downloadImg = ViewBindings.findChildViewById(rootView, id);
      if (downloadImg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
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

      id = R.id.web_layout;
      LinearLayout webLayout = ViewBindings.findChildViewById(rootView, id);
      if (webLayout == null) {
        break missingId;
      }

      return new ActivityWygWebViewBinding((ConstraintLayout) rootView, downloadImg, container,
          toolbarBack, toolbarLayout, toolbarLeftText, toolbarTitle, headerLayout, webLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
