/*
 * Binds the login_fragment_one_personal layout to five typed child-view fields plus its
 * ConstraintLayout root. inflate produces the tree and passes it to bind. bind looks the views up
 * by ID in order and builds the binding only when every one is present; otherwise it throws a
 * NullPointerException that names the first missing ID.
 */
package com.quavano.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.login.R;
import com.quavano.module.view.button.WygCommonButton;

public final class LoginFragmentOnePersonalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout codeLayout;

  @NonNull
  public final EditText idCardEt;

  @NonNull
  public final View lineView;

  @NonNull
  public final WygCommonButton nextStepWcb;

  @NonNull
  public final EditText usernameEt;

  /**
   * Copies references without checks; the instances that bind creates receive only views it
   * actually found.
   */
  public LoginFragmentOnePersonalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout codeLayout, @NonNull EditText idCardEt, @NonNull View lineView,
      @NonNull WygCommonButton nextStepWcb, @NonNull EditText usernameEt) {
    this.rootView = rootView;
    this.codeLayout = codeLayout;
    this.idCardEt = idCardEt;
    this.lineView = lineView;
    this.nextStepWcb = nextStepWcb;
    this.usernameEt = usernameEt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentOnePersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentOnePersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_fragment_one_personal, parent, false);
    // Adding the root by hand needs a non-null parent; the inflater call above never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentOnePersonalBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Example: if code_layout and id_card_et resolve but line_view does not, the break leaves id
    // as R.id.line_view, and next_step_wcb and username_et are never searched.
    missingId: {
      id = R.id.code_layout;
      // Returns null instead of throwing when no descendant of rootView has this ID; rootView
      // itself is not checked.
      ConstraintLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.id_card_et;
      EditText idCardEt = ViewBindings.findChildViewById(rootView, id);
      if (idCardEt == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.next_step_wcb;
      WygCommonButton nextStepWcb = ViewBindings.findChildViewById(rootView, id);
      if (nextStepWcb == null) {
        break missingId;
      }

      id = R.id.username_et;
      EditText usernameEt = ViewBindings.findChildViewById(rootView, id);
      if (usernameEt == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new LoginFragmentOnePersonalBinding((ConstraintLayout) rootView, codeLayout, idCardEt,
          lineView, nextStepWcb, usernameEt);
    }
    // Names the missing view by its resource name rather than by its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
