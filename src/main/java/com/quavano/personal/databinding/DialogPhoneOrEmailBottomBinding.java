/*
 * Binds the dialog_phone_or_email_bottom layout to typed fields. inflate creates the views and
 * passes the root to bind. bind resolves cancel_tv, copy_tv, phone_ll and phone_tv in that order.
 * The first absent id stops the search and becomes a NullPointerException naming that resource, so
 * a partly filled binding is never returned.
 */
package com.quavano.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.personal.R;

public final class DialogPhoneOrEmailBottomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView copyTv;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LinearLayout phoneLl;

  @NonNull
  public final TextView phoneTv;

  public DialogPhoneOrEmailBottomBinding(@NonNull ConstraintLayout root,
      @NonNull TextView cancelTv, @NonNull TextView copyTv, @NonNull ConstraintLayout layout,
      @NonNull LinearLayout phoneLl, @NonNull TextView phoneTv) {
    this.root = root;
    this.cancelTv = cancelTv;
    this.copyTv = copyTv;
    this.layout = layout;
    this.phoneLl = phoneLl;
    this.phoneTv = phoneTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogPhoneOrEmailBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhoneOrEmailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the inflated root and not parent; parent
    // only lends layout params here. The manual addView that follows is why attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_phone_or_email_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhoneOrEmailBottomBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first gap. If both cancel_tv and phone_tv are
      // missing, the error names only cancel_tv.
      id = com.quavano.personal.R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = com.quavano.personal.R.id.copy_tv;
      TextView copyTv = ViewBindings.findChildViewById(rootView, id);
      if (copyTv == null) {
        break missingId;
      }

      // There is no id lookup for layout: it is rootView itself, so it aliases root. A root that
      // is not a ConstraintLayout fails here with ClassCastException, after cancel_tv and copy_tv
      // were already found.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = com.quavano.personal.R.id.phone_ll;
      LinearLayout phoneLl = ViewBindings.findChildViewById(rootView, id);
      if (phoneLl == null) {
        break missingId;
      }

      id = com.quavano.personal.R.id.phone_tv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      return new DialogPhoneOrEmailBottomBinding((ConstraintLayout) rootView, cancelTv, copyTv,
          layout, phoneLl, phoneTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
