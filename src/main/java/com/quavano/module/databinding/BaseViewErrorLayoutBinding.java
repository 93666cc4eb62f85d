/*
 * Binds the base_view_error_layout layout: a RelativeLayout root with action and refresh
 * WygCommonButtons, loading and loaded ImageViews, a loaded RelativeLayout and a loaded TextView.
 * inflate passes the inflated root to bind. bind resolves six children by id and builds the
 * binding only when all are found; otherwise it throws with the first missing id.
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

public final class BaseViewErrorLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final WygCommonButton btnAction;

  @NonNull
  public final WygCommonButton btnRefresh;

  /**
   * When built by bind, this is the same object as rootView, taken from the root rather than
   * looked up.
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

  public BaseViewErrorLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static BaseViewErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseViewErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides layout params only. attachToParent true needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.base_view_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseViewErrorLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block keeps id at the lookup that failed, which the throw after it
    // reports.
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

      // rootContainer needs no lookup because it is the root itself. This cast throws
      // ClassCastException before the image lookups if the root is not a RelativeLayout.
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

      // Every argument is non-null here, matching the @NonNull fields.
      return new BaseViewErrorLayoutBinding((RelativeLayout) rootView, btnAction, btnRefresh,
          rootContainer, ivLoadedImage, ivLoadingImage, rlLoadedLayout, tvLoadedText);
    }
    // If btn_refresh is absent, id is R.id.btn_refresh and getResourceName returns its
    // package:id/btn_refresh form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
