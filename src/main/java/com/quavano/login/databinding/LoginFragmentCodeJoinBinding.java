/*
 * Holds typed references to the root and three child views of the login_fragment_code_join layout,
 * so callers reach them without repeated lookups. Both inflate overloads build the view tree and
 * pass its root to bind. bind finds each child by id and constructs the binding. bind also accepts
 * a tree inflated elsewhere, provided its root is a ConstraintLayout.
 */
package com.quavano.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.login.R;
import com.quavano.module.view.button.WygCommonButton;

public final class LoginFragmentCodeJoinBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final EditText contentEt;

  @NonNull
  public final WygCommonButton joinNowButton;

  public LoginFragmentCodeJoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout codeLayout, @NonNull EditText contentEt,
      @NonNull WygCommonButton joinNowButton) {
    this.rootView = rootView;
    this.codeLayout = codeLayout;
    this.contentEt = contentEt;
    this.joinNowButton = joinNowButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentCodeJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentCodeJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here because inflating with attach set to true would return the parent, not
    // the layout's root that bind needs. The root is added by hand afterwards, so passing true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.login_fragment_code_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentCodeJoinBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // Lookups run in field order, and the first null breaks out with id still set to that view. So
    // if content_et is absent, the exception names it and join_now_wcb is never looked up.
    missingId: {
      id = R.id.code_layout;
      LinearLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.content_et;
      EditText contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.join_now_wcb;
      WygCommonButton joinNowButton = ViewBindings.findChildViewById(rootView, id);
      if (joinNowButton == null) {
        break missingId;
      }

      return new LoginFragmentCodeJoinBinding((ConstraintLayout) rootView, codeLayout, contentEt,
          joinNowButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
