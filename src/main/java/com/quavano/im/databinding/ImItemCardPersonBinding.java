/*
 * Binds im_item_card_person: two UISwitchButton toggles, each with a TextView title, plus a
 * further title TextView, all under a LinearLayout root. inflate produces the tree and calls bind,
 * which finds all five children in a fixed order and builds the binding. The fields are final and
 * non-null, so a returned binding always has every view in place.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;
import com.quavano.view.ued.UISwitchButton;

public final class ImItemCardPersonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final UISwitchButton showButton;

  @NonNull
  public final TextView showTitle;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final UISwitchButton enterpriseButton;

  @NonNull
  public final TextView enterpriseTitle;

  public ImItemCardPersonBinding(@NonNull LinearLayout rootView,
      @NonNull UISwitchButton showButton, @NonNull TextView showTitle, @NonNull TextView itemTitle,
      @NonNull UISwitchButton enterpriseButton, @NonNull TextView enterpriseTitle) {
    this.rootView = rootView;
    this.showButton = showButton;
    this.showTitle = showTitle;
    this.itemTitle = itemTitle;
    this.enterpriseButton = enterpriseButton;
    this.enterpriseTitle = enterpriseTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemCardPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemCardPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached by the inflater; addView on the next lines attaches it when
    // requested and fails if parent is null.
    View root = inflater.inflate(R.layout.im_item_card_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemCardPersonBinding bind(@NonNull View rootView) {
    // The five lookups run card_show_button, card_show_title, item_card_title,
    // main_enterprise_button, main_enterprise_title. id keeps the current one, so if only the last
    // two are absent the message names main_enterprise_button.
    int id;
    missingId: {
      id = R.id.card_show_button;
      UISwitchButton showButton = ViewBindings.findChildViewById(rootView, id);
      if (showButton == null) {
        break missingId;
      }

      id = R.id.card_show_title;
      TextView showTitle = ViewBindings.findChildViewById(rootView, id);
      if (showTitle == null) {
        break missingId;
      }

      id = R.id.item_card_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.main_enterprise_button;
      UISwitchButton enterpriseButton = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseButton == null) {
        break missingId;
      }

      id = R.id.main_enterprise_title;
      TextView enterpriseTitle = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseTitle == null) {
        break missingId;
      }

      // The constructor arguments follow the lookup order, and the root must be a LinearLayout or
      // this cast throws ClassCastException.
      return new ImItemCardPersonBinding((LinearLayout) rootView, showButton, showTitle, itemTitle,
          enterpriseButton, enterpriseTitle);
    }
    // Only the break above reaches this point. The exception is a NullPointerException carrying
    // the resource name, so missing views show up as a crash at bind time rather than as later
    // null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
