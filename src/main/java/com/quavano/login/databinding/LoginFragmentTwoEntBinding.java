/*
 * Binds the login_fragment_two_ent layout, whose root is a NestedScrollView holding one required
 * LinearLayout. Both inflate overloads reach bind, which checks that single child and wraps both
 * views.
 */
package com.quavano.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.login.R;

public final class LoginFragmentTwoEntBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootScrollView;

  @NonNull
  public final LinearLayout twoWebLayout;

  public LoginFragmentTwoEntBinding(@NonNull NestedScrollView rootScrollView,
      @NonNull LinearLayout twoWebLayout) {
    this.rootScrollView = rootScrollView;
    this.twoWebLayout = twoWebLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns a NestedScrollView rather than a ConstraintLayout, matching this layout's root type.
    return rootScrollView;
  }

  @NonNull
  public static LoginFragmentTwoEntBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentTwoEntBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the NestedScrollView that bind casts, even when a
    // parent is given.
    View root = inflater.inflate(R.layout.login_fragment_two_ent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentTwoEntBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failure names the missing one.
    int id;
    missingId: {
      id = R.id.two_web_layout;
      LinearLayout twoWebLayout = ViewBindings.findChildViewById(rootView, id);
      if (twoWebLayout == null) {
        break missingId;
      }

      // The cast expects the layout's top view to be a NestedScrollView. Any other root type
      // throws ClassCastException here.
      return new LoginFragmentTwoEntBinding((NestedScrollView) rootView, twoWebLayout);
    }
    // Only the two_web_layout lookup can break to this line, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
