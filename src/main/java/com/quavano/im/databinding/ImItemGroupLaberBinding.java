/*
 * Wraps the im_item_group_laber layout, whose ConstraintLayout root holds one required TextView.
 * The inflate overloads create the view and hand it to bind, which throws a NullPointerException
 * naming the id if that TextView is absent.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;

public final class ImItemGroupLaberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView imItemGroupLab;

  /**
   * This is the same object as rootView, taken by casting the root in bind rather than by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout itemLaber;

  public ImItemGroupLaberBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView imItemGroupLab, @NonNull ConstraintLayout itemLaber) {
    this.rootView = rootView;
    this.imItemGroupLab = imItemGroupLab;
    this.itemLaber = itemLaber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemGroupLaberBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root carries no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemGroupLaberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. Attaching happens through addView, so bind always
    // sees the full tree.
    View root = inflater.inflate(R.layout.im_item_group_laber, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemGroupLaberBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a ConstraintLayout throws a ClassCastException
      // before the TextView is searched for.
      ConstraintLayout itemLaber = (ConstraintLayout) rootView;

      id = R.id.im_item_group_lab;
      TextView imItemGroupLab = ViewBindings.findChildViewById(rootView, id);
      if (imItemGroupLab == null) {
        break missingId;
      }

      return new ImItemGroupLaberBinding((ConstraintLayout) rootView, imItemGroupLab, itemLaber);
    }
    // For example, a layout without im_item_group_lab leaves id at that value, and its resource
    // name is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
