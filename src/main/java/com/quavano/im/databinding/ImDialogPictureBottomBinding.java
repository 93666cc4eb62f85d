/*
 * Gives typed access to the im_dialog_picture_bottom layout: three TextViews inside a
 * ConstraintLayout root, which is also exposed as rootCl. inflate passes the new tree to bind, and
 * bind either returns a fully populated holder or throws naming the first missing id.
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

public final class ImDialogPictureBottomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView localText;

  /**
   * This refers to the same view as rootView, taken by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout rootCl;

  @NonNull
  public final TextView takeText;

  public ImDialogPictureBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootCl, @NonNull TextView cancelText, @NonNull TextView localText,
      @NonNull TextView takeText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.localText = localText;
    this.rootCl = rootCl;
    this.takeText = takeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImDialogPictureBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImDialogPictureBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept separate from inflation so that bind always receives the layout root. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.im_dialog_picture_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImDialogPictureBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a ConstraintLayout fails here with ClassCastException, before any child
      // is searched.
      ConstraintLayout rootCl = (ConstraintLayout) rootView;

      // Each id is recorded before its lookup. If local_tv is missing, for example, id still
      // equals R.id.im_picture_local_tv when control leaves the block.
      id = R.id.im_picture_cancel_tv;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.im_picture_local_tv;
      TextView localText = ViewBindings.findChildViewById(rootView, id);
      if (localText == null) {
        break missingId;
      }

      id = R.id.im_picture_take_tv;
      TextView takeText = ViewBindings.findChildViewById(rootView, id);
      if (takeText == null) {
        break missingId;
      }

      return new ImDialogPictureBottomBinding((ConstraintLayout) rootView, rootCl, cancelText,
          localText, takeText);
    }
    // The error message carries the resource name of the first absent child, not its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
