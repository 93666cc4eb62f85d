/*
 * Binds the floating window layout to a holder with its image, its animated-dot text view and its
 * video container, giving callers direct field access to them. Both inflate overloads inflate
 * R.layout.layout_floating_window and hand the result to bind, which also works on views inflated
 * elsewhere. Lookups run in field order and stop at the first absent view, reporting its resource
 * name in a NullPointerException.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;
import com.quavano.im.chat.call.DotAnimTextView;

public final class LayoutFloatingWindowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView callFloatIv;

  @NonNull
  public final DotAnimTextView callFloatTv;

  @NonNull
  public final FrameLayout floatingVideoContainer;

  public LayoutFloatingWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView callFloatIv, @NonNull DotAnimTextView callFloatTv,
      @NonNull FrameLayout floatingVideoContainer) {
    this.rootView = rootView;
    this.callFloatIv = callFloatIv;
    this.callFloatTv = callFloatTv;
    this.floatingVideoContainer = floatingVideoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatingWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatingWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout params for the root;
    // attaching is left false here and done separately below.
    View root = inflater.inflate(R.layout.layout_floating_window, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatingWindowBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.call_float_iv;
      ImageView callFloatIv = ViewBindings.findChildViewById(rootView, id);
      if (callFloatIv == null) {
        break missingId;
      }

      id = R.id.call_float_tv;
      DotAnimTextView callFloatTv = ViewBindings.findChildViewById(rootView, id);
      if (callFloatTv == null) {
        break missingId;
      }

      id = R.id.floating_video_container;
      FrameLayout floatingVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (floatingVideoContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new LayoutFloatingWindowBinding((ConstraintLayout) rootView, callFloatIv, callFloatTv,
          floatingVideoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
