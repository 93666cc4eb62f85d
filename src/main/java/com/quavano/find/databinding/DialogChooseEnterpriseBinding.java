/*
 * Wraps the dialog_choose_enterprise layout so callers get its ConstraintLayout root and the two
 * TextViews with ids ep_build and ep_join as typed final fields. Either inflate overload creates
 * the view tree and hands it to bind. bind looks up each child by id and builds the instance only
 * when both are found; otherwise it throws NullPointerException naming the absent id.
 */
package com.quavano.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.find.R;

public final class DialogChooseEnterpriseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView build;

  @NonNull
  public final TextView join;

  public DialogChooseEnterpriseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView build, @NonNull TextView join) {
    this.rootView = rootView;
    this.build = build;
    this.join = join;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater use parent to create layout
    // params for the root without adding it; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.dialog_choose_enterprise, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; the one-argument overload passes null with
      // false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseEnterpriseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.ep_build;
      TextView build = ViewBindings.findChildViewById(rootView, id);
      if (build == null) {
        break missingId;
      }

      id = R.id.ep_join;
      TextView join = ViewBindings.findChildViewById(rootView, id);
      if (join == null) {
        break missingId;
      }

      return new DialogChooseEnterpriseBinding((ConstraintLayout) rootView, build, join);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
