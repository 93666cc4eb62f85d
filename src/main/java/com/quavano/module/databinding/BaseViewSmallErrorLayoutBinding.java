/*
 * Binds the base_view_small_error_layout layout. Its bound children use the same ids and types as
 * those bound by BaseViewErrorLayoutBinding: two WygCommonButtons, two ImageViews, a
 * RelativeLayout and a TextView under a RelativeLayout root. Only the inflated layout resource
 * differs. bind checks the same six ids in the same order and reports the first absent one.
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
import com.quavano.module.view.button.WygCommonButton;

public final class BaseViewSmallErrorLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final WygCommonButton btnAction;

  @NonNull
  public final WygCommonButton btnRefresh;

  /**
   * When built by bind, this is the same object as rootView, taken from the root rather than
   * looked up by id.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final ImageView ivLoadedImage;

  @NonNull
  public final ImageView ivLoadingImage;

  @NonNull
  public final RelativeLayout rlLoadedLayout;

  @NonNull
  public final TextView tvLoadedText;

  public BaseViewSmallErrorLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull WygCommonButton btnAction, @NonNull WygCommonButton btnRefresh,
      @NonNull RelativeLayout rootContainer, @NonNull ImageView ivLoadedImage,
      @NonNull ImageView ivLoadingImage, @NonNull RelativeLayout rlLoadedLayout,
      @NonNull TextView tvLoadedText) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnRefresh = btnRefresh;
    this.rootContainer = rootContainer;
    this.ivLoadedImage = ivLoadedImage;
    this.ivLoadingImage = ivLoadingImage;
    this.rlLoadedLayout = rlLoadedLayout;
    this.tvLoadedText = tvLoadedText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseViewSmallErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseViewSmallErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. The root is attached by hand below, which
    // fails on a null parent.
    View root = inflater.inflate(R.layout.base_view_small_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseViewSmallErrorLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Checks run btn_action, btn_refresh, iv_loaded_image, iv_loading_image, rl_loaded_layout,
    // tv_loaded_text. The first null breaks out with id still pointing at it.
    missingId: {
      id = R.id.btn_action;
      WygCommonButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      WygCommonButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      // The root cast sits between the button and image lookups. A root that is not a
      // RelativeLayout, with both buttons present, fails here with ClassCastException.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.iv_loaded_image;
      ImageView ivLoadedImage = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadedImage == null) {
        break missingId;
      }

      id = R.id.iv_loading_image;
      ImageView ivLoadingImage = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingImage == null) {
        break missingId;
      }

      id = R.id.rl_loaded_layout;
      RelativeLayout rlLoadedLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLoadedLayout == null) {
        break missingId;
      }

      id = R.id.tv_loaded_text;
      TextView tvLoadedText = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadedText == null) {
        break missingId;
      }

      // rootView and rootContainer receive the same reference.
      return new BaseViewSmallErrorLayoutBinding((RelativeLayout) rootView, btnAction, btnRefresh,
          rootContainer, ivLoadedImage, ivLoadingImage, rlLoadedLayout, tvLoadedText);
    }
    // For instance, with only tv_loaded_text absent, id ends as R.id.tv_loaded_text and its
    // package:id/tv_loaded_text name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
