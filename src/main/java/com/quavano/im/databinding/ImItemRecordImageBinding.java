/*
 * Holds typed references to the views of the im_item_record_image layout: a RelativeLayout root
 * and two ImageViews. inflate creates the layout and always finishes through bind. bind resolves
 * both image views by id, or throws naming the first id that is not found.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;

public final class ImItemRecordImageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView videoIcon;

  public ImItemRecordImageBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout container, @NonNull ImageView image,
      @NonNull ImageView videoIcon) {
    this.root = root;
    this.container = container;
    this.image = image;
    this.videoIcon = videoIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImItemRecordImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemRecordImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and attaching happens below. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.im_item_record_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemRecordImageBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      // The cast comes first, so a non-RelativeLayout root fails with ClassCastException before
      // any id is checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.item_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.item_video_icon;
      ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        // If both ImageViews are missing, only item_image is reported, because the first break
        // exits the block.
        break missingId;
      }

      return new ImItemRecordImageBinding((RelativeLayout) rootView, container, image, videoIcon);
    }
    // id still holds the lookup that failed when control arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
