/*
 * Binds the base_widget_empty_view layout, whose root is an EmptyLayout exposed as both rootView
 * and emptyLayout. bind needs no child lookups. It null-checks the root, casts it and stores the
 * same reference twice.
 */
package com.quavano.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavano.module.R;
import com.quavano.module.view.empty.EmptyLayout;

public final class BaseWidgetEmptyViewBinding implements ViewBinding {
  @NonNull
  public final EmptyLayout rootView;

  /**
   * bind passes the one root view for both this field and rootView.
   */
  @NonNull
  public final EmptyLayout emptyLayout;

  public BaseWidgetEmptyViewBinding(@NonNull EmptyLayout rootView,
      @NonNull EmptyLayout emptyLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public EmptyLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseWidgetEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseWidgetEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes layout params here and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.base_widget_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseWidgetEmptyViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an EmptyLayout; once this passes, the second
    // cast in the constructor call cannot fail.
    EmptyLayout emptyLayout = (EmptyLayout) rootView;

    return new BaseWidgetEmptyViewBinding((EmptyLayout) rootView, emptyLayout);
  }
}
