/*
 * Wraps the item_tag layout, a ConstraintLayout root holding one TextView under text_tag_ce.
 * inflate creates the views and hands the root to bind. bind checks for that single child and
 * builds the holder, or throws naming the ID if the child is absent.
 */
package com.quavano.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.workbench.R;

public final class ItemTagBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textTagCe;

  public ItemTagBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textTagCe) {
    this.rootView = rootView;
    this.textTagCe = textTagCe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false here means the inflater returns the item root itself; attaching, if asked for, happens
    // on the next lines.
    View root = inflater.inflate(R.layout.item_tag, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out so the missing view ID is reported.
    int id;
    missingId: {
      id = R.id.text_tag_ce;
      TextView textTagCe = ViewBindings.findChildViewById(rootView, id);
      if (textTagCe == null) {
        break missingId;
      }

      // The cast assumes the item_tag root is a ConstraintLayout; any other root view throws
      // ClassCastException even when the TextView is present.
      return new ItemTagBinding((ConstraintLayout) rootView, textTagCe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
