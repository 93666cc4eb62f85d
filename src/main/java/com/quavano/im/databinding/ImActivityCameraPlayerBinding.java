/*
 * Binds the layout that combines an ImageView and an ExoPlayer PlayerView with cancel, crop and
 * send controls, keeping each view in a final field next to the ConstraintLayout root. Both
 * inflate overloads inflate the layout and pass it to bind, and bind can also take a root inflated
 * elsewhere. bind looks up six children by ID and builds the instance only when every one exists.
 * Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.quavano.im.R;

public final class ImActivityCameraPlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ImageView cropButton;

  /**
   * bind requires this view and playerView alike, so a root missing either one cannot be bound.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView sendButton;

  public ImActivityCameraPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull TextView cancelButton,
      @NonNull ImageView cropButton, @NonNull ImageView imageView, @NonNull PlayerView playerView,
      @NonNull TextView sendButton) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.cancelButton = cancelButton;
    this.cropButton = cropButton;
    this.imageView = imageView;
    this.playerView = playerView;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityCameraPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root keeps default layout parameters
    // and has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityCameraPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, which runs only when attachToParent is true, so the
    // root never gets added twice.
    View root = inflater.inflate(R.layout.im_activity_camera_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityCameraPlayerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing ends the lookup
    // and its resource name is reported.
    int id;
    missingId: {
      id = R.id.bottom_cl;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cancel_bt;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.crop_bt;
      ImageView cropButton = ViewBindings.findChildViewById(rootView, id);
      if (cropButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.send_bt;
      TextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout requires the root, not only its children, to be of
      // that type.
      return new ImActivityCameraPlayerBinding((ConstraintLayout) rootView, bottomLayout,
          cancelButton, cropButton, imageView, playerView, sendButton);
    }
    // Only a break reaches this line, so id is the first lookup that returned null. For example, a
    // root with bottom_cl, cancel_bt and crop_bt but no imageView reports R.id.imageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
