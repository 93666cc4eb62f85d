/*
 * Gives typed access to the views of the file web view activity layout. inflate builds the layout
 * without attaching it, optionally adds it to a parent, then hands it to bind. bind looks up each
 * required child by id and throws if any one is missing. The root doubles as the container field,
 * so a successful bind leaves every field non-null.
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

public final class ActivityFileWebViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView downloadImg;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final TextView toolbarDownload;

  @NonNull
  public final TextView toolbarLeftText;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final LinearLayout webLayout;

  /**
   * Arguments are positional and must follow this parameter order.
   */
  public ActivityFileWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView downloadImg, @NonNull ConstraintLayout container,
      @NonNull ImageView toolbarBack, @NonNull ConstraintLayout toolbarLayout,
      @NonNull TextView toolbarDownload, @NonNull TextView toolbarLeftText,
      @NonNull TextView toolbarTitle, @NonNull LinearLayout webLayout) {
    this.rootView = rootView;
    this.downloadImg = downloadImg;
    this.container = container;
    this.toolbarBack = toolbarBack;
    this.toolbarLayout = toolbarLayout;
    this.toolbarDownload = toolbarDownload;
    this.toolbarLeftText = toolbarLeftText;
    this.toolbarTitle = toolbarTitle;
    this.webLayout = webLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view afterwards; a non-null parent is required
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_file_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws if the layout lacks any required id.
    return bind(root);
  }

  @NonNull
  public static ActivityFileWebViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing id, so
    // one exception path serves every view.
    missingId: {
      id = R.id.download_img;
      ImageView downloadImg = ViewBindings.findChildViewById(rootView, id);
      if (downloadImg == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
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

      id = R.id.toolbar_download;
      TextView toolbarDownload = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDownload == null) {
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

      id = R.id.web_layout;
      LinearLayout webLayout = ViewBindings.findChildViewById(rootView, id);
      if (webLayout == null) {
        break missingId;
      }

      return new ActivityFileWebViewBinding((ConstraintLayout) rootView, downloadImg, container,
          toolbarBack, toolbarLayout, toolbarDownload, toolbarLeftText, toolbarTitle, webLayout);
    }
    // getResourceName gives the id's full package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
