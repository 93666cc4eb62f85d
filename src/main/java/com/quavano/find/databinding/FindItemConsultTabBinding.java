/*
 * Binds the find_item_consult_tab layout: a ConstraintLayout root and a single TextView with id
 * item_consult_tab. The inflate overloads produce the view tree and delegate to bind. bind returns
 * the binding when that TextView exists and otherwise throws NullPointerException naming the id.
 */
package com.quavano.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.find.R;

public final class FindItemConsultTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tabText;

  public FindItemConsultTabBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tabText) {
    this.rootView = rootView;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindItemConsultTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindItemConsultTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.find_item_consult_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Views inflated here and views obtained elsewhere go through the same bind path, so both get
    // the same lookup and the same failure behaviour.
    return bind(root);
  }

  @NonNull
  public static FindItemConsultTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.item_consult_tab;
      TextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      return new FindItemConsultTabBinding((ConstraintLayout) rootView, tabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
