/*
 * Holds typed references to the add layout, the add text view and the list of the
 * im_activity_group_administrator layout. Both inflate overloads end in bind, which finds the
 * three children by id in that order. The first id not found is named in a NullPointerException
 * instead of yielding an instance with a null field.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;

public final class ImActivityGroupAdministratorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * addLayout and addTextView are separate views with their own ids, so a caller can act on either
   * one.
   */
  @NonNull
  public final LinearLayout addLayout;

  @NonNull
  public final TextView addTextView;

  @NonNull
  public final RecyclerView recyclerView;

  public ImActivityGroupAdministratorBinding(@NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout addLayout, @NonNull TextView addTextView,
      @NonNull RecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.addLayout = addLayout;
    this.addTextView = addTextView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ImActivityGroupAdministratorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityGroupAdministratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned. If attachToParent is true and the parent
    // is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.im_activity_group_administrator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityGroupAdministratorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.im_group_administrator_add_ll;
      LinearLayout addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.im_group_administrator_add_tv;
      TextView addTextView = ViewBindings.findChildViewById(rootView, id);
      if (addTextView == null) {
        break missingId;
      }

      id = R.id.im_group_administrator_rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; a root of another type throws
      // ClassCastException.
      return new ImActivityGroupAdministratorBinding((RelativeLayout) rootView, addLayout, addTextView,
          recyclerView);
    }
    // getResourceName gives a package:type/entry name, so a missing list produces a message ending
    // in id/im_group_administrator_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
