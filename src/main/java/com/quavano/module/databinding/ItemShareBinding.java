/*
 * Holds typed references to the views of the item_share layout: inflate builds the view tree and
 * passes its root to bind, which looks up the logo image and the text view by id and wraps them
 * with the root. A caller either inflates through this type or binds a view tree it already has,
 * and in both cases bind checks the two children in order and throws on the first one that is
 * missing. The result exposes the views as final fields, so the lookups run once per binding.
 */
package com.quavano.module.databinding;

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

import com.quavano.module.R;

public final class ItemShareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView itemShareLogo;

  @NonNull
  public final TextView itemShareTv;

  /**
   * Same object as rootView: bind passes the root, cast to LinearLayout, for both fields.
   */
  @NonNull
  public final LinearLayout root;

  public ItemShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemShareLogo,
      @NonNull TextView itemShareTv, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.itemShareLogo = itemShareLogo;
    this.itemShareTv = itemShareTv;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without attaching
    // it; the addView below attaches only on request, and with attachToParent true a null parent
    // throws there.
    View root = inflater.inflate(R.layout.item_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, with its id in "id".
    int id;
    missingId: {
      id = R.id.item_share_logo;
      ImageView itemShareLogo = ViewBindings.findChildViewById(rootView, id);
      if (itemShareLogo == null) {
        break missingId;
      }

      id = R.id.item_share_tv;
      TextView itemShareTv = ViewBindings.findChildViewById(rootView, id);
      if (itemShareTv == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;

      return new ItemShareBinding((LinearLayout) rootView, itemShareLogo, itemShareTv, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
