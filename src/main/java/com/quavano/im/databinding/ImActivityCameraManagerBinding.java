/*
 * Holds direct references to the seven child views of the camera-capture layout, plus its
 * ConstraintLayout root, so callers can use them without repeated lookups. Both inflate overloads
 * end in bind, and a caller that already has an inflated root can call bind directly. bind
 * resolves each child by ID and builds the instance only when all seven are found. If any one is
 * missing, construction stops with a NullPointerException that names that ID.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;
import com.quavano.im.chat.view.RecordButton;

/**
 * Every field is final and assigned once in the constructor, and bind passes only views it has
 * checked for null.
 */
public final class ImActivityCameraManagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final RecordButton cameraButton;

  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ImageView lightButton;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final ImageView turnButton;

  public ImActivityCameraManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull RecordButton cameraButton,
      @NonNull PreviewView cameraPreview, @NonNull TextView cancelButton,
      @NonNull ImageView lightButton, @NonNull TextView tipText, @NonNull ImageView turnButton) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.cameraButton = cameraButton;
    this.cameraPreview = cameraPreview;
    this.cancelButton = cancelButton;
    this.lightButton = lightButton;
    this.tipText = tipText;
    this.turnButton = turnButton;
  }

  /**
   * Returns the outer ConstraintLayout, the one view a caller places on screen to show the whole
   * layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityCameraManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no parent-derived layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityCameraManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the root is attached at most once, by the
    // addView below, and only on request. A non-null parent still supplies the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.im_activity_camera_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityCameraManagerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing ends the lookup
    // and its resource name is reported.
    int id;
    missingId: {
      id = R.id.bottom_cl;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.camera_bt;
      RecordButton cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.camera_pv;
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.cancel_bt;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.light_bt;
      ImageView lightButton = ViewBindings.findChildViewById(rootView, id);
      if (lightButton == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.turn_bt;
      ImageView turnButton = ViewBindings.findChildViewById(rootView, id);
      if (turnButton == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; any other view type throws
      // ClassCastException here even when every child was found.
      return new ImActivityCameraManagerBinding((ConstraintLayout) rootView, bottomLayout,
          cameraButton, cameraPreview, cancelButton, lightButton, tipText, turnButton);
    }
    // Reached only through a break, so id holds the lookup that failed. For example, if bottom_cl
    // and camera_bt are found but camera_pv is not, id is R.id.camera_pv, and its full resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
