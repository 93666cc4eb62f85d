/*
 * Inflates layout dialog_choose_enterprise and binds its ConstraintLayout root with two TextViews,
 * epBuild and epJoin. The inflate overloads pass the root to bind, which either finds both
 * children by id or throws, so a returned binding never has a null field.
 */
package com.quavano.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.personal.R;

public final class DialogChooseEnterpriseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView epBuild;

  @NonNull
  public final TextView epJoin;

  /**
   * Both parameters are TextViews, so swapping them compiles yet binds each field to the other's
   * view.
   */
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the dialog root; the manual addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_choose_enterprise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseEnterpriseBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // ep_build is looked up before ep_join, so it is the one named when both are absent.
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

      return new DialogChooseEnterpriseBinding((ConstraintLayout) rootView, epBuild, epJoin);
    }
    // The message carries the full resource name of whichever id was current at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
