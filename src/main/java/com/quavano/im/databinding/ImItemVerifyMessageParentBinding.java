/*
 * Binds the im_item_verify_message_parent layout, a ConstraintLayout root, to a label TextView and
 * a nested RecyclerView. The inflate overloads inflate the layout and pass its root to bind, which
 * finds both children by id, label first, and throws on the first one missing.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;

public final class ImItemVerifyMessageParentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; layout is the same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView imItemVerifyMessageLabel;

  @NonNull
  public final RecyclerView imItemVerifyMessageRv;

  @NonNull
  public final ConstraintLayout layout;

  public ImItemVerifyMessageParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView imItemVerifyMessageLabel, @NonNull RecyclerView imItemVerifyMessageRv,
      @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.imItemVerifyMessageLabel = imItemVerifyMessageLabel;
    this.imItemVerifyMessageRv = imItemVerifyMessageRv;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemVerifyMessageParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemVerifyMessageParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching inside inflate keeps its return value the layout's root instead of parent;
    // attaching is done here when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.im_item_verify_message_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemVerifyMessageParentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out with id still set to the missing view's id, which
    // the throw below turns into a name.
    missingId: {
      id = R.id.im_item_verify_message_label;
      TextView imItemVerifyMessageLabel = ViewBindings.findChildViewById(rootView, id);
      if (imItemVerifyMessageLabel == null) {
        break missingId;
      }

      id = R.id.im_item_verify_message_rv;
      RecyclerView imItemVerifyMessageRv = ViewBindings.findChildViewById(rootView, id);
      if (imItemVerifyMessageRv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, not the
      // missing-view error.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      return new ImItemVerifyMessageParentBinding((ConstraintLayout) rootView,
          imItemVerifyMessageLabel, imItemVerifyMessageRv, layout);
    }
    // getResourceName gives the id's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
