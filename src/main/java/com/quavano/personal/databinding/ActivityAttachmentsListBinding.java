/*
 * Binds the attachments-list layout. inflate builds R.layout.activity_attachments_list, and bind
 * looks up the recycler body_rv and the toolbar under tb_toolbar, then stores them with the root.
 * Callers with an already inflated root may call bind directly, and either way a missing view
 * raises an exception.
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

public final class ActivityAttachmentsListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bodyRv;

  @NonNull
  public final ExToolbar toolbar;

  public ActivityAttachmentsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bodyRv, @NonNull ExToolbar toolbar) {
    this.rootView = rootView;
    this.bodyRv = bodyRv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttachmentsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttachmentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters. Attaching happens in the addView call, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_attachments_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttachmentsListBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before each lookup, the break path reports body_rv if the recycler
    // is missing and tb_toolbar if only the toolbar is.
    missingId: {
      id = R.id.body_rv;
      RecyclerView bodyRv = ViewBindings.findChildViewById(rootView, id);
      if (bodyRv == null) {
        break missingId;
      }

      id = R.id.tb_toolbar;
      ExToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root, or the cast throws.
      return new ActivityAttachmentsListBinding((ConstraintLayout) rootView, bodyRv, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
