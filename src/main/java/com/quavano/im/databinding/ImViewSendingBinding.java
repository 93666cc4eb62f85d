/*
 * Binds a sending-state indicator: a FrameLayout root holding an error icon and a progress bar.
 * The inflate methods load the layout and pass its root to bind, which looks up both views by ID
 * and builds the binding only if both exist; otherwise it throws with the missing view's resource
 * name.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;

public final class ImViewSendingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView sendingErrorIcon;

  @NonNull
  public final ProgressBar sendingProgress;

  public ImViewSendingBinding(@NonNull FrameLayout rootView, @NonNull ImageView sendingErrorIcon,
      @NonNull ProgressBar sendingProgress) {
    this.rootView = rootView;
    this.sendingErrorIcon = sendingErrorIcon;
    this.sendingProgress = sendingProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImViewSendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImViewSendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is added to parent below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.im_view_sending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImViewSendingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The error icon is looked up before the progress bar, so when both are missing the message
      // names iv_send_error.
      id = R.id.iv_send_error;
      ImageView sendingErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (sendingErrorIcon == null) {
        break missingId;
      }

      id = R.id.pb_sending;
      ProgressBar sendingProgress = ViewBindings.findChildViewById(rootView, id);
      if (sendingProgress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new ImViewSendingBinding((FrameLayout) rootView, sendingErrorIcon, sendingProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
