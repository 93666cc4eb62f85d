/*
 * Inflates layout dialog_logout and binds its ConstraintLayout root, two TextViews and a plain
 * View. The root is stored twice, as rootView and as contentLayout, so both fields name one
 * object. bind resolves the three child ids in order and throws with the first one it cannot find.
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

public final class DialogLogoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTv;

  /**
   * Same instance as rootView, since bind assigns the cast root rather than looking it up; changes
   * through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView logoutTv;

  /**
   * Held as a plain View, so bind accepts any view type under v_1 and callers needing a subtype
   * must cast.
   */
  @NonNull
  public final View v1;

  public DialogLogoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelTv,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView logoutTv, @NonNull View v1) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.contentLayout = contentLayout;
    this.logoutTv = logoutTv;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the return value is the root itself; addView attaches it afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // contentLayout takes no lookup and cannot fail, so only cancel_tv, logout_tv and v_1 can
    // reach the exception; a missing cancel_tv is reported before the others.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      // The root itself is also exposed as the content layout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.logout_tv;
      TextView logoutTv = ViewBindings.findChildViewById(rootView, id);
      if (logoutTv == null) {
        break missingId;
      }

      id = R.id.v_1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      return new DialogLogoutBinding((ConstraintLayout) rootView, cancelTv, contentLayout,
          logoutTv, v1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
