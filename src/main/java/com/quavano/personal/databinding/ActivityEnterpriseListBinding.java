/*
 * Binds the enterprise-list layout to a ConstraintLayout root, a RecyclerView and an ExToolbar.
 * inflate builds the tree and always passes it to bind. bind looks up only the list and the
 * toolbar by id, because content is taken from the root itself. It throws on the first of the two
 * ids that is missing.
 */
package com.quavano.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.personal.R;
import com.quavano.view.widgets.ExToolbar;

public final class ActivityEnterpriseListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * content is not looked up. bind sets it to the root view itself, so it is always the same
   * object as rootView and can never be the missing view.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ExToolbar tbToolbar;

  public ActivityEnterpriseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull RecyclerView list, @NonNull ExToolbar tbToolbar) {
    this.rootView = rootView;
    this.content = content;
    this.list = list;
    this.tbToolbar = tbToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterpriseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterpriseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_enterprise_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterpriseListBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // The cast requires the root to be a ConstraintLayout, so another root type throws
      // ClassCastException before any lookup.
      ConstraintLayout content = (ConstraintLayout) rootView;

      // The list field is filled from R.id.body_rv. Renaming that id in the layout makes bind
      // throw with its name even though the field is called list.
      id = R.id.body_rv;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tb_toolbar;
      ExToolbar tbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbToolbar == null) {
        break missingId;
      }

      return new ActivityEnterpriseListBinding((ConstraintLayout) rootView, content, list,
          tbToolbar);
    }
    // Reached after body_rv or tb_toolbar fails, in that order. If both are absent, the message
    // names body_rv, since the block exits at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
