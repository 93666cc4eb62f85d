/*
 * Wraps one inflated item layout that holds a ConstraintLayout root and a single ImageView child.
 * Both inflate overloads end in bind. bind casts the root and looks up the one image by ID,
 * throwing if it is absent.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;

public final class ImItemPunchMsgImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Points to the same object as rootView, because bind passes the cast root twice.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView image;

  public ImItemPunchMsgImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView image) {
    this.rootView = rootView;
    this.container = container;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemPunchMsgImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemPunchMsgImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so a non-null parent can supply layout params. When attachToParent is
    // true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.im_item_punch_msg_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemPunchMsgImageBinding bind(@NonNull View rootView) {
    // The cast comes before the lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException before a missing image is reported.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id = R.id.item_punch_msg_iv;
    ImageView image = ViewBindings.findChildViewById(rootView, id);
    // With only one lookup there is no labeled block; the error is thrown right here, with the ID
    // converted to its resource name.
    if (image == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ImItemPunchMsgImageBinding((ConstraintLayout) rootView, container, image);
  }
}
