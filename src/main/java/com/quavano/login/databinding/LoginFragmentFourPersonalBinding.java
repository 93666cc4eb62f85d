/*
 * Holds the views of the login_fragment_four_personal layout: two WygCommonButtons, a tips
 * TextView and the ConstraintLayout root. The inflate overloads build the tree and defer to bind,
 * which checks the three children in order and fails on the first one absent.
 */
package com.quavano.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.login.R;
import com.quavano.module.view.button.WygCommonButton;

public final class LoginFragmentFourPersonalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WygCommonButton joinEnterpriseButton;

  @NonNull
  public final WygCommonButton joinHomeButton;

  @NonNull
  public final TextView tipsText;

  public LoginFragmentFourPersonalBinding(@NonNull ConstraintLayout rootView,
      @NonNull WygCommonButton joinEnterpriseButton, @NonNull WygCommonButton joinHomeButton,
      @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.joinEnterpriseButton = joinEnterpriseButton;
    this.joinHomeButton = joinHomeButton;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentFourPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentFourPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that inflate returns the layout root for bind. When
    // attachToParent is true, the root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.login_fragment_four_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentFourPersonalBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // With join_ent_wcb present and join_home_wcb missing, id is R.id.join_home_wcb when the break
    // fires, and tips_tv goes unchecked.
    missingId: {
      id = R.id.join_ent_wcb;
      WygCommonButton joinEnterpriseButton = ViewBindings.findChildViewById(rootView, id);
      if (joinEnterpriseButton == null) {
        break missingId;
      }

      id = R.id.join_home_wcb;
      WygCommonButton joinHomeButton = ViewBindings.findChildViewById(rootView, id);
      if (joinHomeButton == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException unless the layout's top view is a
      // ConstraintLayout.
      return new LoginFragmentFourPersonalBinding((ConstraintLayout) rootView, joinEnterpriseButton,
          joinHomeButton, tipsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
