/*
 * Inflates the wv_item_ent_choose layout and holds typed references to its ConstraintLayout root,
 * an ImageView, a plain View and a TextView. Both inflate overloads end in bind, and a caller with
 * an existing root can call bind directly. bind looks up each child by ID in a fixed order and
 * builds the holder only when all three are found. If any is absent, it throws and names the first
 * absent ID. The fields are final and set only in the constructor.
 */
package com.quavano.webview.databinding;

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

import com.quavano.webview.R;

public final class WvItemEntChooseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvEntChoose;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvEnterpriseName;

  public WvItemEntChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imvEntChoose, @NonNull View line, @NonNull TextView tvEnterpriseName) {
    this.rootView = rootView;
    this.imvEntChoose = imvEntChoose;
    this.line = line;
    this.tvEnterpriseName = tvEnterpriseName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WvItemEntChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater applies no parent layout params to the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WvItemEntChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's own root rather than the
    // parent, which bind needs. The parent, when given, only supplies layout params, and attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.wv_item_ent_choose, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WvItemEntChooseBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out so the first missing view ID is reported.
    int id;
    missingId: {
      id = R.id.imv_ent_choose;
      ImageView imvEntChoose = ViewBindings.findChildViewById(rootView, id);
      if (imvEntChoose == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_name;
      TextView tvEnterpriseName = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterpriseName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new WvItemEntChooseBinding((ConstraintLayout) rootView, imvEntChoose, line,
          tvEnterpriseName);
    }
    // Reached only through a break, so id still holds the ID whose lookup returned null.
    // getResourceName turns that ID into readable text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
