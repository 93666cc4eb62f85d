/*
 * Binds a main tab indicator item: a RelativeLayout root holding the tab image, the tab title and
 * a badge view, each found by id. inflate creates the layout and passes its root to bind, which
 * fills the final fields only when all three are found and otherwise throws NullPointerException
 * with the first missing id's resource name.
 */
package com.quavano.sy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavano.sy.R;
import com.quavano.view.badgeview.WyBadgeView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for R.layout.item_main_tab_indicator (item main tab indicator).
 */
public final class ItemMainTabIndicatorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView tabImage;

  @NonNull
  public final TextView tabTitle;

  @NonNull
  public final WyBadgeView badgeView;

  /**
   * Private, so a binding exists only with all three views present.
   */
  private ItemMainTabIndicatorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView tabImage,
      @NonNull TextView tabTitle,
      @NonNull WyBadgeView badgeView) {
    this.rootView = rootView;
    this.tabImage = tabImage;
    this.tabTitle = tabTitle;
    this.badgeView = badgeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainTabIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainTabIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attaching so that bind gets the item's own root; addView then
    // puts it in the parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.item_main_tab_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainTabIndicatorBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a break names the first view that is missing.
    int id;
    missingId: {
      id = R.id.tab_image;
      ImageView tabImage = ViewBindings.findChildViewById(rootView, id);
      if (tabImage == null) {
        break missingId;
      }

      id = R.id.tab_title;
      TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      id = R.id.badge_view;
      WyBadgeView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a root of another type throws ClassCastException.
      return new ItemMainTabIndicatorBinding((RelativeLayout) rootView, tabImage, tabTitle, badgeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
