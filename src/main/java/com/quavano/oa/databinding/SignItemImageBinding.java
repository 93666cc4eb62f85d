/*
 * Holds typed references to the views of the sign_item_image layout: a RelativeLayout root with an
 * image view and a delete view. The inflate methods build the layout and pass its root to bind,
 * which resolves both images by ID and throws on the first one missing, naming it in the message.
 */
package com.quavano.oa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.oa.R;

public final class SignItemImageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView itemImageView;

  @NonNull
  public final ImageView itemImageDeleteView;

  public SignItemImageBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout contentLayout, @NonNull ImageView itemImageView,
      @NonNull ImageView itemImageDeleteView) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.itemImageView = itemImageView;
    this.itemImageDeleteView = itemImageDeleteView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SignItemImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // contentLayout is the root cast again, so it and rootLayout are one object; a root of
      // another type fails here with a ClassCastException.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.item_image;
      ImageView itemImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemImageView == null) {
        break missingId;
      }

      // Only searched once item_image was found; if both are absent the exception names
      // item_image, since id still holds it at the break.
      id = R.id.item_image_delete;
      ImageView itemImageDeleteView = ViewBindings.findChildViewById(rootView, id);
      if (itemImageDeleteView == null) {
        break missingId;
      }

      return new SignItemImageBinding((RelativeLayout) rootView, contentLayout, itemImageView,
          itemImageDeleteView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SignItemImageBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false has parent build the root's layout parameters from
    // its XML attributes while the attach is left to the addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.sign_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }
}
