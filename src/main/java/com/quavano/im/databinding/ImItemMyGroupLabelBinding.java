/*
 * Inflates or wraps a constraint layout that holds a tab text and a tab image, and keeps both in
 * final fields. inflate builds the tree and calls bind. bind finds tab_tv, then tab_iv, and throws
 * a NullPointerException naming the first id that is not found.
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
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for R.layout.im_item_my_group_label (im item my group label).
 */
public final class ImItemMyGroupLabelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tabTv;

  /**
   * This shares the id tab_iv with ImItemMyGroupCompositeBinding. Each lookup stays inside its own
   * root.
   */
  @NonNull
  public final ImageView tabIv;

  private ImItemMyGroupLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tabTv,
      @NonNull ImageView tabIv) {
    this.rootView = rootView;
    this.tabTv = tabTv;
    this.tabIv = tabIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemMyGroupLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemMyGroupLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here gives the root layout params from it, while attaching waits for the
    // check below.
    View root = inflater.inflate(R.layout.im_item_my_group_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemMyGroupLabelBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a break names the first view that is missing.
    int id;
    missingId: {
      // Because tab_tv is searched first, a layout missing both views reports tab_tv.
      id = R.id.tab_tv;
      TextView tabTv = ViewBindings.findChildViewById(rootView, id);
      if (tabTv == null) {
        break missingId;
      }

      id = R.id.tab_iv;
      ImageView tabIv = ViewBindings.findChildViewById(rootView, id);
      if (tabIv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind receives a view that is not a
      // ConstraintLayout.
      return new ImItemMyGroupLabelBinding((ConstraintLayout) rootView, tabTv, tabIv);
    }
    // Runs only after a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
