/*
 * Binds the base_fragment_content_container layout, a RelativeLayout root with a LinearLayout
 * content container and an ExToolbar title bar. Both inflate overloads end in bind. bind builds
 * the binding only if every required child is found, so no field of an instance it returns is
 * null.
 */
package com.quavano.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.module.R;
import com.quavano.view.widgets.ExToolbar;

public final class BaseFragmentContentContainerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llContentContainer;

  @NonNull
  public final ExToolbar tbTitleBar;

  public BaseFragmentContentContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llContentContainer, @NonNull ExToolbar tbTitleBar) {
    this.rootView = rootView;
    this.llContentContainer = llContentContainer;
    this.tbTitleBar = tbTitleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseFragmentContentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFragmentContentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies layout params. With attachToParent true,
    // parent must be non-null or the addView below throws.
    View root = inflater.inflate(R.layout.base_fragment_content_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseFragmentContentContainerBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out to the shared throw with id still set. So if tb_title_bar is
    // absent, the message names tb_title_bar in its package:id/entry form.
    missingId: {
      id = R.id.ll_content_container;
      LinearLayout llContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContentContainer == null) {
        break missingId;
      }

      id = R.id.tb_title_bar;
      ExToolbar tbTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tbTitleBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new BaseFragmentContentContainerBinding((RelativeLayout) rootView, llContentContainer,
          tbTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
