/*
 * Declares the binding type for the item_edit_image_tools_layout layout, which exposes its single
 * ImageView. Every bind overload ends in ViewDataBinding's bind with that layout id, and every
 * inflate overload ends in ViewDataBinding.inflateInternal with the same id. The result is cast to
 * this type. Overloads that take no component pass DataBindingUtil.getDefaultComponent(). The
 * concrete subclass supplies the view and the binding logic.
 */
package com.quavano.lib_valrovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavano.lib_valrovex.R;

public abstract class ItemEditImageToolsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  public ItemEditImageToolsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public static ItemEditImageToolsLayoutBinding bind(@NonNull View view) {
    // The view is expected to be the root of an inflated item_edit_image_tools_layout, because the
    // overload below casts the returned binding to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEditImageToolsLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemEditImageToolsLayoutBinding)bind(bindingComponent, view, R.layout.item_edit_image_tools_layout);
  }

  @NonNull
  public static ItemEditImageToolsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEditImageToolsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEditImageToolsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemEditImageToolsLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_edit_image_tools_layout, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemEditImageToolsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent with attachToRoot false, so the view comes back unattached and without
    // parent layout parameters.
    return (ItemEditImageToolsLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_edit_image_tools_layout, null, false, bindingComponent);
  }
}
