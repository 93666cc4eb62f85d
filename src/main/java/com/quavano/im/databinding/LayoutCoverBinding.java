/*
 * Holds typed references to the views of the layout_cover layout, so callers can reach its header
 * image and name text without repeated lookups. A caller either inflates the layout through one of
 * the inflate overloads, both of which end in bind, or passes an already inflated view straight to
 * bind. bind checks each required child in turn and builds the holder only when all of them are
 * present; otherwise it throws with the missing view's resource name.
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

import com.quavano.im.R;

public final class LayoutCoverBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView customHeaderIv;

  @NonNull
  public final TextView nameIvTv;

  /**
   * Same object as rootView, because bind passes the one cast root view for both constructor
   * arguments.
   */
  @NonNull
  public final ConstraintLayout root;

  public LayoutCoverBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView customHeaderIv,
      @NonNull TextView nameIvTv, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.customHeaderIv = customHeaderIv;
    this.nameIvTv = nameIvTv;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoverBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.custom_header_iv;
      ImageView customHeaderIv = ViewBindings.findChildViewById(rootView, id);
      if (customHeaderIv == null) {
        // Example: if the header image is found but name_iv_tv is not, id still holds
        // R.id.name_iv_tv at the break, so the exception names that view.
        break missingId;
      }

      id = R.id.name_iv_tv;
      TextView nameIvTv = ViewBindings.findChildViewById(rootView, id);
      if (nameIvTv == null) {
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) rootView;

      return new LayoutCoverBinding((ConstraintLayout) rootView, customHeaderIv, nameIvTv, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
