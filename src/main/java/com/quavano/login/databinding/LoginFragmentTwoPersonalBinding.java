/*
 * Binds the login_fragment_two_personal layout: a ConstraintLayout root with an ImageView and a
 * WygCommonButton. Either inflate overload inflates the layout and calls bind. bind finds both
 * children by id before building the binding and otherwise throws with the missing id's name.
 */
package com.quavano.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.login.R;
import com.quavano.module.view.button.WygCommonButton;

public final class LoginFragmentTwoPersonalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imgFaceIv;

  @NonNull
  public final WygCommonButton nextStepButton;

  public LoginFragmentTwoPersonalBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView imgFaceIv, @NonNull WygCommonButton nextStepButton) {
    this.rootLayout = rootLayout;
    this.imgFaceIv = imgFaceIv;
    this.nextStepButton = nextStepButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LoginFragmentTwoPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root stays standalone until the caller adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentTwoPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching separately through addView keeps root as the layout's top view, which bind then
    // casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.login_fragment_two_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentTwoPersonalBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failure names the missing one.
    int id;
    missingId: {
      id = R.id.img_face_iv;
      ImageView imgFaceIv = ViewBindings.findChildViewById(rootView, id);
      if (imgFaceIv == null) {
        break missingId;
      }

      // Checked only after img_face_iv was found, so if both are missing the error names
      // img_face_iv.
      id = R.id.next_step_wcb;
      WygCommonButton nextStepButton = ViewBindings.findChildViewById(rootView, id);
      if (nextStepButton == null) {
        break missingId;
      }

      return new LoginFragmentTwoPersonalBinding((ConstraintLayout) rootView, imgFaceIv,
          nextStepButton);
    }
    // Here id is R.id.img_face_iv or R.id.next_step_wcb, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
