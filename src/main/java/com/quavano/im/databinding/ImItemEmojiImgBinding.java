/*
 * Wraps a LinearLayout-rooted item holding an ImageView and a TextView, exposing both as fields.
 * inflate builds the item and passes its root to bind; bind finds the ImageView, then the
 * TextView, and throws a NullPointerException naming whichever is first absent.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavano.im.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for R.layout.im_item_emoji_img (im item emoji img).
 */
public final class ImItemEmojiImgBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView itemEmojiImgIv;

  @NonNull
  public final TextView itemEmojiName;

  private ImItemEmojiImgBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemEmojiImgIv,
      @NonNull TextView itemEmojiName) {
    this.rootView = rootView;
    this.itemEmojiImgIv = itemEmojiImgIv;
    this.itemEmojiName = itemEmojiName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemEmojiImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent is handed to the inflater only for layout params; attachToParent decides separately
   * whether addView is called, and true requires a non-null parent.
   */
  @NonNull
  public static ImItemEmojiImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_item_emoji_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemEmojiImgBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a break names the first view that is missing.
    int id;
    // If item_emoji_img_iv is absent the TextView is never searched, so each call reports only the
    // first problem.
    missingId: {
      id = R.id.item_emoji_img_iv;
      ImageView itemEmojiImgIv = ViewBindings.findChildViewById(rootView, id);
      if (itemEmojiImgIv == null) {
        break missingId;
      }

      id = R.id.item_emoji_name;
      TextView itemEmojiName = ViewBindings.findChildViewById(rootView, id);
      if (itemEmojiName == null) {
        break missingId;
      }

      // The LinearLayout cast follows the lookups, so a root of another type passes the id checks
      // and then throws ClassCastException here.
      return new ImItemEmojiImgBinding((LinearLayout) rootView, itemEmojiImgIv, itemEmojiName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
