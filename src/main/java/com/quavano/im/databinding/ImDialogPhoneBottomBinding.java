/*
 * Gives typed access to the im_dialog_phone_bottom layout. inflate builds the tree and passes it
 * to bind, which finds five TextViews by id under the ConstraintLayout root and constructs the
 * holder only when all five exist. The root is exposed twice, as rootView and as rootCl.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;

public final class ImDialogPhoneBottomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView callPhoneText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView copyPhoneText;

  /**
   * This is the same object as rootView: bind casts the root itself into this field instead of
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout rootCl;

  @NonNull
  public final TextView savePhoneText;

  @NonNull
  public final TextView videoCallText;

  /**
   * Parameter order differs from field order: rootCl comes second, directly after rootView.
   */
  public ImDialogPhoneBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootCl, @NonNull TextView callPhoneText,
      @NonNull TextView cancelText, @NonNull TextView copyPhoneText,
      @NonNull TextView savePhoneText, @NonNull TextView videoCallText) {
    this.rootView = rootView;
    this.callPhoneText = callPhoneText;
    this.cancelText = cancelText;
    this.copyPhoneText = copyPhoneText;
    this.rootCl = rootCl;
    this.savePhoneText = savePhoneText;
    this.videoCallText = videoCallText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImDialogPhoneBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImDialogPhoneBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams. Attaching happens separately below, so the
    // result is always the layout root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.im_dialog_phone_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImDialogPhoneBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every child id is present.
      ConstraintLayout rootCl = (ConstraintLayout) rootView;

      // Lookups are checked in the order call, cancel, copy, save, video, and the first one that
      // returns null is the one named in the error.
      id = R.id.im_phone_call_phone_tv;
      TextView callPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (callPhoneText == null) {
        break missingId;
      }

      id = R.id.im_phone_cancel_tv;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.im_phone_copy_phone_tv;
      TextView copyPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (copyPhoneText == null) {
        break missingId;
      }

      id = R.id.im_phone_save_phone_tv;
      TextView savePhoneText = ViewBindings.findChildViewById(rootView, id);
      if (savePhoneText == null) {
        break missingId;
      }

      id = R.id.im_phone_video_call_tv;
      TextView videoCallText = ViewBindings.findChildViewById(rootView, id);
      if (videoCallText == null) {
        break missingId;
      }

      return new ImDialogPhoneBottomBinding((ConstraintLayout) rootView, rootCl, callPhoneText,
          cancelText, copyPhoneText, savePhoneText, videoCallText);
    }
    // This point is reached only through a break. id then holds the id that failed, which is
    // resolved to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
