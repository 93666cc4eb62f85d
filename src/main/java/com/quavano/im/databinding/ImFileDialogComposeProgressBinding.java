/*
 * Wraps the im_file_dialog_compose_progress layout, whose root is a RelativeLayout. It inflates
 * the layout or accepts a view tree, finds five required children by id, and holds them in final
 * fields. Both inflate overloads route through bind, which returns a complete binding or throws a
 * NullPointerException naming the first id it could not find. The ids are checked in the order
 * imv_close, ll_compose_container, pb_compose, tv_compose_hint, tv_compose_title.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;

public final class ImFileDialogComposeProgressBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final LinearLayout llComposeContainer;

  @NonNull
  public final ProgressBar pbCompose;

  @NonNull
  public final TextView tvComposeHint;

  @NonNull
  public final TextView tvComposeTitle;

  public ImFileDialogComposeProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imvClose, @NonNull LinearLayout llComposeContainer,
      @NonNull ProgressBar pbCompose, @NonNull TextView tvComposeHint,
      @NonNull TextView tvComposeTitle) {
    this.rootView = rootView;
    this.imvClose = imvClose;
    this.llComposeContainer = llComposeContainer;
    this.pbCompose = pbCompose;
    this.tvComposeHint = tvComposeHint;
    this.tvComposeTitle = tvComposeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImFileDialogComposeProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImFileDialogComposeProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams suited to parent while
    // returning the layout's own root; parent must be non-null if attachToParent is true, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.im_file_dialog_compose_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImFileDialogComposeProgressBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.imv_close;
      ImageView imvClose = ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.ll_compose_container;
      LinearLayout llComposeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llComposeContainer == null) {
        break missingId;
      }

      id = R.id.pb_compose;
      ProgressBar pbCompose = ViewBindings.findChildViewById(rootView, id);
      if (pbCompose == null) {
        break missingId;
      }

      id = R.id.tv_compose_hint;
      TextView tvComposeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvComposeHint == null) {
        break missingId;
      }

      id = R.id.tv_compose_title;
      TextView tvComposeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvComposeTitle == null) {
        break missingId;
      }

      // The root cast happens only after all five children are found, so a tree with every id
      // under a root that is not a RelativeLayout fails here with ClassCastException.
      return new ImFileDialogComposeProgressBinding((RelativeLayout) rootView, imvClose,
          llComposeContainer, pbCompose, tvComposeHint, tvComposeTitle);
    }
    // id still holds the id whose lookup failed, e.g. R.id.pb_compose when the ProgressBar is
    // absent, and is expanded into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
