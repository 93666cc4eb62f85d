/*
 * Holds the dialog_choose_enterprise layout's ConstraintLayout root and its two TextViews. A
 * caller gets them either by inflating through inflate or by handing an existing root to bind.
 * Both inflate overloads end in bind. bind finds ep_build and then ep_join under the root, and
 * throws a NullPointerException naming whichever is absent first.
 */
package com.quavano.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.workbench.R;

public final class DialogChooseEnterpriseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView epBuild;

  @NonNull
  public final TextView epJoin;

  public DialogChooseEnterpriseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView epBuild, @NonNull TextView epJoin) {
    this.rootView = rootView;
    this.epBuild = epBuild;
    this.epJoin = epJoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's own layout_ attributes get no parent
    // to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, which bind needs; parent only lends
    // its layout params.
    View root = inflater.inflate(R.layout.dialog_choose_enterprise, parent, false);
    // When attachToParent is true, parent must not be null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseEnterpriseBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out so the first missing view ID is reported.
    int id;
    missingId: {
      id = R.id.ep_build;
      TextView epBuild = ViewBindings.findChildViewById(rootView, id);
      if (epBuild == null) {
        break missingId;
      }

      id = R.id.ep_join;
      TextView epJoin = ViewBindings.findChildViewById(rootView, id);
      if (epJoin == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogChooseEnterpriseBinding((ConstraintLayout) rootView, epBuild, epJoin);
    }
    // For example, if ep_build is found but ep_join is not, id is R.id.ep_join here and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
