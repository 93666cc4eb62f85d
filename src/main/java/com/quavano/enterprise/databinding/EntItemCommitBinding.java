/*
 * Binds a layout with a FrameLayout root and a single text view, found under the id
 * commit_switch_tv. Inflation and binding follow the same path as the other bindings here: inflate
 * builds the layout unattached, then bind checks the child and fails with a named
 * NullPointerException if it is missing.
 */
package com.quavano.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.enterprise.R;

public final class EntItemCommitBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView commitSwitchTv;

  public EntItemCommitBinding(@NonNull FrameLayout rootView, @NonNull TextView commitSwitchTv) {
    this.rootView = rootView;
    this.commitSwitchTv = commitSwitchTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EntItemCommitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EntItemCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout parameters here; it receives the root through
    // addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.ent_item_commit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EntItemCommitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before the lookup keeps the failing id available for the message after the
      // break.
      id = R.id.commit_switch_tv;
      TextView commitSwitchTv = ViewBindings.findChildViewById(rootView, id);
      if (commitSwitchTv == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout, or the cast throws.
      return new EntItemCommitBinding((FrameLayout) rootView, commitSwitchTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
