/*
 * Connects the views of the login_item_search_ent layout to typed fields. inflate builds the view
 * tree and hands its root to bind, which looks up each required child by id and either returns a
 * binding or throws. The root ConstraintLayout is exposed twice, as rootView and as
 * containerLayout, next to the two looked-up children.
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

public final class LoginItemSearchEntBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView entNameText;

  @NonNull
  public final View lineView;

  @NonNull
  public final ConstraintLayout containerLayout;

  public LoginItemSearchEntBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView entNameText, @NonNull View lineView,
      @NonNull ConstraintLayout containerLayout) {
    this.rootView = rootView;
    this.entNameText = entNameText;
    this.lineView = lineView;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginItemSearchEntBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginItemSearchEntBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater take layout parameters from
    // parent, and the attach is then done explicitly below; attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.login_item_search_ent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginItemSearchEntBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a lookup returns null and the block is left, id still
    // holds that view's id and the exception names it. For example, a missing line view yields the
    // resource name of R.id.line.
    missingId: {
      id = R.id.ent_name_tv;
      TextView entNameText = ViewBindings.findChildViewById(rootView, id);
      if (entNameText == null) {
        break missingId;
      }

      id = R.id.line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // containerLayout is the root itself, cast, not a looked-up child, so a root of any other
      // type fails here with ClassCastException.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      return new LoginItemSearchEntBinding((ConstraintLayout) rootView, entNameText, lineView,
          containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
