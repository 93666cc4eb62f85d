/*
 * Binds the title_find layout, a ConstraintLayout root with two ImageViews and three TextViews
 * exposed as fields. Both inflate overloads hand the new root to bind. bind searches for the five
 * children in a fixed order and builds the binding only when all are present; otherwise it throws
 * with the first missing id's resource name.
 */
package com.quavano.find.databinding;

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

import com.quavano.find.R;

public final class TitleFindBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView goNext;

  @NonNull
  public final TextView iconText;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView textGoTrend;

  @NonNull
  public final TextView textMore;

  public TitleFindBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView goNext,
      @NonNull TextView iconText, @NonNull ImageView img, @NonNull TextView textGoTrend,
      @NonNull TextView textMore) {
    this.rootView = rootView;
    this.goNext = goNext;
    this.iconText = iconText;
    this.img = img;
    this.textGoTrend = textGoTrend;
    this.textMore = textMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout's own root, which bind expects; a non-null
    // parent still lends its LayoutParams.
    View root = inflater.inflate(R.layout.title_find, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleFindBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run go_next, icon_text, img, text_go_trend, text_more. For example, with img and
    // text_more both absent, the break after img leaves id as R.id.img, and only that is reported.
    missingId: {
      id = R.id.go_next;
      ImageView goNext = ViewBindings.findChildViewById(rootView, id);
      if (goNext == null) {
        break missingId;
      }

      id = R.id.icon_text;
      TextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.text_go_trend;
      TextView textGoTrend = ViewBindings.findChildViewById(rootView, id);
      if (textGoTrend == null) {
        break missingId;
      }

      id = R.id.text_more;
      TextView textMore = ViewBindings.findChildViewById(rootView, id);
      if (textMore == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded; the root is cast, not searched.
      return new TitleFindBinding((ConstraintLayout) rootView, goNext, iconText, img, textGoTrend,
          textMore);
    }
    // The int id left by the break becomes its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
