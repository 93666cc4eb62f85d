/*
 * Binds the base_viewstub_tenant_empty layout, exposing only its LinearLayout root. No child views
 * are looked up, so bind just checks and casts the root.
 */
package com.quavano.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavano.module.R;

public final class BaseViewstubTenantEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public BaseViewstubTenantEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseViewstubTenantEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseViewstubTenantEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only. Attaching below requires it to be non-null.
    View root = inflater.inflate(R.layout.base_viewstub_tenant_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseViewstubTenantEmptyBinding bind(@NonNull View rootView) {
    // With no required children, this is the only check bind makes; the message is just the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a LinearLayout.
    return new BaseViewstubTenantEmptyBinding((LinearLayout) rootView);
  }
}
