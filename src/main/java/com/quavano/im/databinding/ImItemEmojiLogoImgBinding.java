/*
 * Inflates or wraps a frame layout that holds one image view, and keeps both in final fields. Both
 * inflate overloads build the view tree and pass it to bind. bind finds the image by id and throws
 * if it is absent, so a returned binding holds no null view.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavano.im.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for R.layout.im_item_emoji_logo_img (im item emoji logo img).
 */
public final class ImItemEmojiLogoImgBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * This is the same object as rootView. bind passes the root for both, because the outer frame is
   * the layout itself and is not looked up by id.
   */
  @NonNull
  public final FrameLayout logoLayout;

  @NonNull
  public final ImageView ivEmojiImgLogo;

  private ImItemEmojiLogoImgBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout logoLayout,
      @NonNull ImageView ivEmojiImgLogo) {
    this.rootView = rootView;
    this.logoLayout = logoLayout;
    this.ivEmojiImgLogo = ivEmojiImgLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemEmojiLogoImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemEmojiLogoImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params while the
    // caller decides whether to add the view. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.im_item_emoji_logo_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemEmojiLogoImgBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a break names the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_emoji_img_logo;
      ImageView ivEmojiImgLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivEmojiImgLogo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a FrameLayout.
      return new ImItemEmojiLogoImgBinding((FrameLayout) rootView, (FrameLayout) rootView, ivEmojiImgLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
