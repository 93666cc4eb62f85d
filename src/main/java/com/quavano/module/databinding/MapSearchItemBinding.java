/*
 * Binds one row of the map search list: a ConstraintLayout root holding an icon image plus title
 * and subtitle text views. inflate builds the tree and hands it to bind, which resolves the icon,
 * then the subtitle, then the title by id and wraps them with the root. contentLayout and rootView
 * point at the same ConstraintLayout, so changes made through either affect the whole row.
 */
package com.quavano.module.databinding;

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

import com.quavano.module.R;

public final class MapSearchItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvMapIcon;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView tvMapSubtitle;

  @NonNull
  public final TextView tvMapTitle;

  public MapSearchItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imvMapIcon,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView tvMapSubtitle,
      @NonNull TextView tvMapTitle) {
    this.rootView = rootView;
    this.imvMapIcon = imvMapIcon;
    this.contentLayout = contentLayout;
    this.tvMapSubtitle = tvMapSubtitle;
    this.tvMapTitle = tvMapTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the row root itself, which bind needs for its
    // ConstraintLayout casts.
    View root = inflater.inflate(R.layout.map_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapSearchItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, with its id in "id".
    int id;
    missingId: {
      id = R.id.imv_map_icon;
      ImageView imvMapIcon = ViewBindings.findChildViewById(rootView, id);
      if (imvMapIcon == null) {
        break missingId;
      }

      // The root itself stands in as contentLayout; this cast runs after the icon lookup, so a
      // root of another type with a present icon fails here with ClassCastException before the
      // text views are checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // Subtitle is looked up before title, so if both are missing the exception names
      // tv_map_subtitle.
      id = R.id.tv_map_subtitle;
      TextView tvMapSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMapSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_map_title;
      TextView tvMapTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMapTitle == null) {
        break missingId;
      }

      return new MapSearchItemBinding((ConstraintLayout) rootView, imvMapIcon, contentLayout,
          tvMapSubtitle, tvMapTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
