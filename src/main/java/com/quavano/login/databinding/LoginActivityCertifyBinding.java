/*
 * Binds the views of the login_activity_certify layout to final, typed fields. These cover four
 * step images, three center images, a step container, a fragment container and an ExToolbar.
 * Inflation produces the view tree and passes its root to bind. bind looks up all ten children by
 * id and passes them, with the root, to the constructor. If any child is absent, bind throws with
 * that child's resource name, so a binding always holds every view.
 */
package com.quavano.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.login.R;
import com.quavano.view.widgets.ExToolbar;

public final class LoginActivityCertifyBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts its argument to ConstraintLayout, so the layout's top element
   * has to be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView center1;

  @NonNull
  public final ImageView center2;

  @NonNull
  public final ImageView center3;

  @NonNull
  public final ConstraintLayout certifyActivityStepCl;

  /**
   * Container that another part of the program fills with fragments. The binding only holds the
   * reference.
   */
  @NonNull
  public final FragmentContainerView fragmentView;

  @NonNull
  public final ImageView step1;

  @NonNull
  public final ImageView step2;

  @NonNull
  public final ImageView step3;

  @NonNull
  public final ImageView step4;

  /**
   * The child with id tb_toolbar has to be an ExToolbar. The typed variable in bind makes any
   * other view class fail with ClassCastException at lookup.
   */
  @NonNull
  public final ExToolbar tbToolbar;

  public LoginActivityCertifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView center1, @NonNull ImageView center2, @NonNull ImageView center3,
      @NonNull ConstraintLayout certifyActivityStepCl, @NonNull FragmentContainerView fragmentView,
      @NonNull ImageView step1, @NonNull ImageView step2, @NonNull ImageView step3,
      @NonNull ImageView step4, @NonNull ExToolbar tbToolbar) {
    // Plain assignment of each argument; no lookup or validation happens here.
    this.rootView = rootView;
    this.center1 = center1;
    this.center2 = center2;
    this.center3 = center3;
    this.certifyActivityStepCl = certifyActivityStepCl;
    this.fragmentView = fragmentView;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.step4 = step4;
    this.tbToolbar = tbToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityCertifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root receives no container layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityCertifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The result is always the layout root because attachToRoot is false. A non-null parent still
    // provides the layout parameters, and attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.login_activity_certify, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent, since addView is called on it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the ten ids in a fixed order, stopping at the first one not found among rootView's
   * descendants. id is set before each lookup, so it names the missing child after a break.
   */
  @NonNull
  public static LoginActivityCertifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.center_1;
      ImageView center1 = ViewBindings.findChildViewById(rootView, id);
      if (center1 == null) {
        break missingId;
      }

      id = R.id.center_2;
      ImageView center2 = ViewBindings.findChildViewById(rootView, id);
      if (center2 == null) {
        break missingId;
      }

      id = R.id.center_3;
      ImageView center3 = ViewBindings.findChildViewById(rootView, id);
      if (center3 == null) {
        break missingId;
      }

      id = R.id.certify_activity_step_cl;
      ConstraintLayout certifyActivityStepCl = ViewBindings.findChildViewById(rootView, id);
      if (certifyActivityStepCl == null) {
        break missingId;
      }

      id = R.id.fragment_view;
      FragmentContainerView fragmentView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentView == null) {
        break missingId;
      }

      // Example: if step_1 is missing, center_1 through fragment_view are found, the block is left
      // with id equal to R.id.step_1, and the message ends with id/step_1.
      id = R.id.step_1;
      ImageView step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step_2;
      ImageView step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step_3;
      ImageView step3 = ViewBindings.findChildViewById(rootView, id);
      if (step3 == null) {
        break missingId;
      }

      id = R.id.step_4;
      ImageView step4 = ViewBindings.findChildViewById(rootView, id);
      if (step4 == null) {
        break missingId;
      }

      id = R.id.tb_toolbar;
      ExToolbar tbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbToolbar == null) {
        break missingId;
      }

      // The root is cast only after all ten children are found. A root of another type throws
      // ClassCastException here.
      return new LoginActivityCertifyBinding((ConstraintLayout) rootView, center1, center2, center3,
          certifyActivityStepCl, fragmentView, step1, step2, step3, step4, tbToolbar);
    }
    // Reached only after a break. The numeric id becomes a package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
