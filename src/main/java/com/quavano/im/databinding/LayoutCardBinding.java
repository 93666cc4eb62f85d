/*
 * Binds a card layout: a ConstraintLayout root holding a divider line, an IMAvatarImageView logo
 * and three texts for title, subtitle and type. The inflate methods load the layout and pass its
 * root to bind, which resolves the five children in order and builds the binding only when every
 * one exists. The first missing child stops the lookups and is reported by resource name in a
 * NullPointerException.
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
import com.quavano.im.contacts.utils.IMAvatarImageView;

public final class LayoutCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final IMAvatarImageView logoAvatar;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView typeText;

  public LayoutCardBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull IMAvatarImageView logoAvatar, @NonNull TextView subtitleText,
      @NonNull TextView titleText, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.line = line;
    this.logoAvatar = logoAvatar;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run line, logo, subtitle, title, type; for example, with card_layout_subtitle_tv
    // missing, the title and type are never searched and the message names the subtitle.
    missingId: {
      id = R.id.card_layout_line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.card_layout_logo_iv;
      // findChildViewById is generic, so a view of another class under this ID throws
      // ClassCastException at this assignment rather than yielding null.
      IMAvatarImageView logoAvatar = ViewBindings.findChildViewById(rootView, id);
      if (logoAvatar == null) {
        break missingId;
      }

      id = R.id.card_layout_subtitle_tv;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.card_layout_title_tv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.card_layout_type_tv;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five lookups succeed.
      return new LayoutCardBinding((ConstraintLayout) rootView, line, logoAvatar, subtitleText,
          titleText, typeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
