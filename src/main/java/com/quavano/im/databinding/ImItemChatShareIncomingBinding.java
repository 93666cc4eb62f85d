/*
 * Inflates a list-item layout and holds typed references to its root ConstraintLayout and one
 * nested ConstraintLayout. Both inflate overloads funnel into bind, which looks the child up by id
 * and then either wraps the pair or throws, so every instance carries non-null views.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavano.im.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for R.layout.im_item_chat_share_incoming (im item chat share incoming).
 */
public final class ImItemChatShareIncomingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by id below the root in bind and never null once an instance exists.
   */
  @NonNull
  public final ConstraintLayout clMsgContainer;

  private ImItemChatShareIncomingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMsgContainer) {
    this.rootView = rootView;
    this.clMsgContainer = clMsgContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemChatShareIncomingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater and adding the view by hand keeps the return value the layout
   * root; with true the inflater would hand back the parent, and bind would search the wrong tree.
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ImItemChatShareIncomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_item_chat_share_incoming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemChatShareIncomingBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a break names the first view that is missing.
    int id;
    missingId: {
      id = R.id.cl_msg_container;
      ConstraintLayout clMsgContainer = ViewBindings.findChildViewById(rootView, id);
      if (clMsgContainer == null) {
        break missingId;
      }

      return new ImItemChatShareIncomingBinding((ConstraintLayout) rootView, clMsgContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
