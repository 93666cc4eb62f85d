/*
 * Binds the about-screen layout to typed view references. inflate builds R.layout.activity_about
 * and hands its root to bind, which looks up eight child views by ID and passes them with the root
 * to the constructor. Every field is final and set once in the constructor, so a binding stays
 * tied to the one view tree it was made from. Callers can inflate fresh or call bind on a root
 * they already have, and bind throws if any required view is absent.
 */
package com.quavano.personal.databinding;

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

import com.quavano.personal.R;
import com.quavano.view.baseItem.BaseItemLayout;
import com.quavano.view.widgets.ExToolbar;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView appNameVersionTv;

  @NonNull
  public final BaseItemLayout checkBil;

  @NonNull
  public final BaseItemLayout emailBil;

  @NonNull
  public final TextView icpId;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final BaseItemLayout phoneBil;

  /**
   * Filled from R.id.tb_toolbar, not from an ID matching the field name, so a changed toolbar ID
   * in the layout must be changed in bind too.
   */
  @NonNull
  public final ExToolbar toolbar;

  @NonNull
  public final BaseItemLayout updateLogBil;

  public ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView appNameVersionTv,
      @NonNull BaseItemLayout checkBil, @NonNull BaseItemLayout emailBil, @NonNull TextView icpId,
      @NonNull ImageView logoIv, @NonNull BaseItemLayout phoneBil, @NonNull ExToolbar toolbar,
      @NonNull BaseItemLayout updateLogBil) {
    this.rootView = rootView;
    this.appNameVersionTv = appNameVersionTv;
    this.checkBil = checkBil;
    this.emailBil = emailBil;
    this.icpId = icpId;
    this.logoIv = logoIv;
    this.phoneBil = phoneBil;
    this.toolbar = toolbar;
    this.updateLogBil = updateLogBil;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when attaching is requested, so parent only supplies
    // layout parameters here and the addView call below does the attaching. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path. id is set before
    // every lookup, so after a break it holds the ID that was not found. Lookups run in field
    // order, so if check_bil and logo_iv are both absent the message names check_bil.
    missingId: {
      id = R.id.app_name_version_tv;
      TextView appNameVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (appNameVersionTv == null) {
        break missingId;
      }

      id = R.id.check_bil;
      BaseItemLayout checkBil = ViewBindings.findChildViewById(rootView, id);
      if (checkBil == null) {
        break missingId;
      }

      id = R.id.email_bil;
      BaseItemLayout emailBil = ViewBindings.findChildViewById(rootView, id);
      if (emailBil == null) {
        break missingId;
      }

      id = R.id.icp_id;
      TextView icpId = ViewBindings.findChildViewById(rootView, id);
      if (icpId == null) {
        break missingId;
      }

      id = R.id.logo_iv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.phone_bil;
      BaseItemLayout phoneBil = ViewBindings.findChildViewById(rootView, id);
      if (phoneBil == null) {
        break missingId;
      }

      id = R.id.tb_toolbar;
      ExToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.update_log_bil;
      BaseItemLayout updateLogBil = ViewBindings.findChildViewById(rootView, id);
      if (updateLogBil == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, and any other root type fails
      // here with a ClassCastException.
      return new ActivityAboutBinding((LinearLayout) rootView, appNameVersionTv, checkBil, emailBil,
          icpId, logoIv, phoneBil, toolbar, updateLogBil);
    }
    // Reached only after a break; getResourceName turns the numeric ID into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
