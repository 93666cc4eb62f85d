/*
 * Binds the base_item_copy_pop layout, whose root is a BaseCopyPop holding one TextView, tvCopy.
 * The inflate overloads inflate the layout and pass the root to bind, which fails unless tv_copy
 * is present.
 */
package com.quavano.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.module.R;
import com.quavano.module.util.BaseCopyPop;

public final class BaseItemCopyPopBinding implements ViewBinding {
  @NonNull
  public final BaseCopyPop rootView;

  @NonNull
  public final TextView tvCopy;

  public BaseItemCopyPopBinding(@NonNull BaseCopyPop rootView, @NonNull TextView tvCopy) {
    this.rootView = rootView;
    this.tvCopy = tvCopy;
  }

  @Override
  @NonNull
  public BaseCopyPop getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseItemCopyPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseItemCopyPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params. Attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.base_item_copy_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseItemCopyPopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_copy is the only required child, so the throw below can only name R.id.tv_copy.
      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a BaseCopyPop.
      return new BaseItemCopyPopBinding((BaseCopyPop) rootView, tvCopy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
