/*
 * Binds the activity_push layout: a LinearLayout root holding one WygSingleLineListItem and a
 * toolbar. inflate inflates it and passes the root to bind, which looks up both views by id and
 * builds the binding only if both exist.
 */
package com.quavano.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.personal.R;
import com.quavano.view.ued.WygSingleLineListItem;
import com.quavano.view.widgets.ExToolbar;

public final class ActivityPushBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WygSingleLineListItem pushSettingSll;

  @NonNull
  public final ExToolbar tbToolbar;

  /**
   * Stores the two references and the root without checks.
   */
  public ActivityPushBinding(@NonNull LinearLayout rootView,
      @NonNull WygSingleLineListItem pushSettingSll, @NonNull ExToolbar tbToolbar) {
    this.rootView = rootView;
    this.pushSettingSll = pushSettingSll;
    this.tbToolbar = tbToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the layout root; attaching is handled below, and throws
    // NullPointerException if requested with a null parent.
    View root = inflater.inflate(R.layout.activity_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // With both views missing, push_setting_sll is reported because it is looked up first.
      id = R.id.push_setting_sll;
      WygSingleLineListItem pushSettingSll = ViewBindings.findChildViewById(rootView, id);
      if (pushSettingSll == null) {
        break missingId;
      }

      id = R.id.tb_toolbar;
      ExToolbar tbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbToolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityPushBinding((LinearLayout) rootView, pushSettingSll, tbToolbar);
    }
    // Resolves the failing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
