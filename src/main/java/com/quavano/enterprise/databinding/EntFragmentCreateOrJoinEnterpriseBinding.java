/*
 * Binds the ent_fragment_create_or_join_enterprise layout to a small holder with its
 * ConstraintLayout root, a LinearLayout and a title TextView. inflate creates the tree and hands
 * it to bind. bind resolves the two children and either constructs the holder or throws an
 * exception naming the missing id.
 */
package com.quavano.enterprise.databinding;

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

import com.quavano.enterprise.R;

public final class EntFragmentCreateOrJoinEnterpriseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView title;

  /**
   * Each field is final and assigned once, so a holder always refers to the views bind found.
   */
  public EntFragmentCreateOrJoinEnterpriseBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EntFragmentCreateOrJoinEnterpriseBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EntFragmentCreateOrJoinEnterpriseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens below through addView, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ent_fragment_create_or_join_enterprise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EntFragmentCreateOrJoinEnterpriseBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found
    int id;
    missingId: {
      // The field names differ from the resource ids: container comes from ll_container and title
      // from tv_title. Renaming an id in the layout means editing this lookup, not the field.
      id = R.id.ll_container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This line is reached only when both lookups succeed. The root must be a ConstraintLayout,
      // or the cast throws ClassCastException.
      return new EntFragmentCreateOrJoinEnterpriseBinding((ConstraintLayout) rootView, container,
          title);
    }
    // This line runs only after a break. If ll_container is missing, tv_title is never looked up,
    // and only ll_container is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
