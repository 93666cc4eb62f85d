/*
 * Binds a status row made of a title, subtitle, logo, default-marker text and three nested
 * ConstraintLayouts, all under a ConstraintLayout root. Both inflate overloads end in bind, which
 * looks up seven children by id in a fixed order. bind builds the binding only after every lookup
 * succeeds; otherwise it throws naming the first id not found. The root is cast last and stored as
 * both rootView and container.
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

public final class ImItemStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This field, deleteLayout and settingLayout are child ConstraintLayouts found by their own ids;
   * none of them is the root.
   */
  @NonNull
  public final ConstraintLayout defaultLayout;

  @NonNull
  public final TextView defaultText;

  @NonNull
  public final ConstraintLayout deleteLayout;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ConstraintLayout settingLayout;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * The root itself, the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Stores the views as given; bind calls this only once every lookup has returned non-null.
   */
  public ImItemStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout defaultLayout, @NonNull TextView defaultText,
      @NonNull ConstraintLayout deleteLayout, @NonNull ImageView logo,
      @NonNull ConstraintLayout settingLayout, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.defaultLayout = defaultLayout;
    this.defaultText = defaultText;
    this.deleteLayout = deleteLayout;
    this.logo = logo;
    this.settingLayout = settingLayout;
    this.subtitle = subtitle;
    this.title = title;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachToParent true adds the root by hand and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.im_item_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemStatusBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block ends either in the return or, on the first null, in a break that keeps id
    // pointing at that lookup. For example, a missing subtitle stops the chain after five
    // successful lookups and skips the title lookup.
    missingId: {
      id = R.id.item_status_default_cl;
      ConstraintLayout defaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultLayout == null) {
        break missingId;
      }

      id = R.id.item_status_default_tv;
      TextView defaultText = ViewBindings.findChildViewById(rootView, id);
      if (defaultText == null) {
        break missingId;
      }

      id = R.id.item_status_delete_cl;
      ConstraintLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.item_status_logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.item_status_setting_cl;
      ConstraintLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.item_status_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.item_status_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ImItemStatusBinding((ConstraintLayout) rootView, defaultLayout, defaultText,
          deleteLayout, logo, settingLayout, subtitle, title, container);
    }
    // getResourceName gives the package:type/entry name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
