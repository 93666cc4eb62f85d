/*
 * Binds the activity_org_setting layout, whose root is a LinearLayout. The inflate methods inflate
 * it and hand the root to bind, which finds four required children by id in order and passes them,
 * with the root, to the constructor. A missing child stops bind with a NullPointerException naming
 * its id.
 */
package com.quavano.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.personal.R;
import com.quavano.view.ued.WygSingleLineListItem;
import com.quavano.view.widgets.ExToolbar;

public final class ActivityOrgSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WygSingleLineListItem itemShowFramework;

  @NonNull
  public final TextView logoutTv;

  @NonNull
  public final ExToolbar tbToolbar;

  @NonNull
  public final TextView tip;

  /**
   * Only stores its arguments; here the parameter order matches the field order.
   */
  public ActivityOrgSettingBinding(@NonNull LinearLayout rootView,
      @NonNull WygSingleLineListItem itemShowFramework, @NonNull TextView logoutTv,
      @NonNull ExToolbar tbToolbar, @NonNull TextView tip) {
    this.rootView = rootView;
    this.itemShowFramework = itemShowFramework;
    this.logoutTv = logoutTv;
    this.tbToolbar = tbToolbar;
    this.tip = tip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrgSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrgSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root; when attachToParent is
    // true, parent must be non-null for the manual add.
    View root = inflater.inflate(R.layout.activity_org_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrgSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id stays outside the block so that, after a break, it still names the child whose lookup
    // failed.
    missingId: {
      id = R.id.item_show_framework;
      WygSingleLineListItem itemShowFramework = ViewBindings.findChildViewById(rootView, id);
      if (itemShowFramework == null) {
        break missingId;
      }

      id = R.id.logout_tv;
      TextView logoutTv = ViewBindings.findChildViewById(rootView, id);
      if (logoutTv == null) {
        break missingId;
      }

      id = R.id.tb_toolbar;
      ExToolbar tbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbToolbar == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // The root is cast only after all four children are found. A root that is not a LinearLayout
      // therefore throws ClassCastException, not the missing-view error, and only once every
      // lookup has succeeded.
      return new ActivityOrgSettingBinding((LinearLayout) rootView, itemShowFramework, logoutTv,
          tbToolbar, tip);
    }
    // Example: if item_show_framework and logout_tv are found but tb_toolbar is not, the message
    // ends with :id/tb_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
