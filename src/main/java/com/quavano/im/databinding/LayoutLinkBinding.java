/*
 * Wraps the layout_link layout, exposing its divider line, logo, source, time, title and URL views
 * plus the root as final fields. Callers get an instance either by inflating through inflate,
 * which always ends in bind, or by calling bind on a view they inflated themselves. bind resolves
 * the six children in a fixed order and returns the holder only if every lookup succeeds, so an
 * instance built by bind holds no null views.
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

public final class LayoutLinkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a view of any class with the id item_link_line satisfies the lookup.
   */
  @NonNull
  public final View itemLinkLine;

  @NonNull
  public final ImageView itemLinkLogo;

  @NonNull
  public final TextView itemLinkSource;

  @NonNull
  public final TextView itemLinkTime;

  @NonNull
  public final TextView itemLinkTitle;

  @NonNull
  public final TextView itemLinkUrl;

  /**
   * Same object as rootView; both come from the single cast in bind.
   */
  @NonNull
  public final ConstraintLayout root;

  public LayoutLinkBinding(@NonNull ConstraintLayout rootView, @NonNull View itemLinkLine,
      @NonNull ImageView itemLinkLogo, @NonNull TextView itemLinkSource,
      @NonNull TextView itemLinkTime, @NonNull TextView itemLinkTitle, @NonNull TextView itemLinkUrl,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.itemLinkLine = itemLinkLine;
    this.itemLinkLogo = itemLinkLogo;
    this.itemLinkSource = itemLinkSource;
    this.itemLinkTime = itemLinkTime;
    this.itemLinkTitle = itemLinkTitle;
    this.itemLinkUrl = itemLinkUrl;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLinkBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // id is updated before each lookup so that, on a break, it names the missing view; for
    // example, a layout lacking item_link_time exits after three successful lookups with id equal
    // to R.id.item_link_time.
    missingId: {
      id = R.id.item_link_line;
      View itemLinkLine = ViewBindings.findChildViewById(rootView, id);
      if (itemLinkLine == null) {
        break missingId;
      }

      id = R.id.item_link_logo;
      ImageView itemLinkLogo = ViewBindings.findChildViewById(rootView, id);
      if (itemLinkLogo == null) {
        break missingId;
      }

      id = R.id.item_link_source;
      TextView itemLinkSource = ViewBindings.findChildViewById(rootView, id);
      if (itemLinkSource == null) {
        break missingId;
      }

      id = R.id.item_link_time;
      TextView itemLinkTime = ViewBindings.findChildViewById(rootView, id);
      if (itemLinkTime == null) {
        break missingId;
      }

      id = R.id.item_link_title;
      TextView itemLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemLinkTitle == null) {
        break missingId;
      }

      id = R.id.item_link_url;
      TextView itemLinkUrl = ViewBindings.findChildViewById(rootView, id);
      if (itemLinkUrl == null) {
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) rootView;

      return new LayoutLinkBinding((ConstraintLayout) rootView, itemLinkLine, itemLinkLogo,
          itemLinkSource, itemLinkTime, itemLinkTitle, itemLinkUrl, root);
    }
    // Converts the numeric id to its full resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
