/*
 * Binds im_item_avatar_image: an IMAvatarImageView with id im_avatar_logo inside a RelativeLayout
 * root, which is also exposed as container. inflate leads into bind, and bind fails with an error
 * naming the id when the avatar cannot be found.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;
import com.quavano.im.contacts.utils.IMAvatarImageView;

public final class ImItemAvatarImageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final IMAvatarImageView avatar;

  @NonNull
  public final RelativeLayout container;

  public ImItemAvatarImageBinding(@NonNull RelativeLayout rootView,
      @NonNull IMAvatarImageView avatar, @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemAvatarImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemAvatarImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent's layout params but left detached; it is added below only
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.im_item_avatar_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemAvatarImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.im_avatar_logo;
      IMAvatarImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // container and rootView hold the same view; this cast throws ClassCastException if the root
      // is not a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      return new ImItemAvatarImageBinding((RelativeLayout) rootView, avatar, container);
    }
    // This is reached only by the break, so id is im_avatar_logo, the single id looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
