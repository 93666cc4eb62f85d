/*
 * Turns a layout into a typed handle on its ConstraintLayout root and the RecyclerView inside it.
 * Callers either inflate a fresh tree or bind an existing one; both end in bind, which refuses to
 * build the handle unless the RecyclerView is present.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavano.im.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for R.layout.im_item_chat_share_outcoming (im item chat share outcoming).
 */
public final class ImItemChatShareOutcomingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvLinkContainer;

  private ImItemChatShareOutcomingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvLinkContainer) {
    this.rootView = rootView;
    this.rvLinkContainer = rvLinkContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the inflated root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static ImItemChatShareOutcomingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemChatShareOutcomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_item_chat_share_outcoming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemChatShareOutcomingBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a break names the first view that is missing.
    int id;
    missingId: {
      id = R.id.rv_link_container;
      RecyclerView rvLinkContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvLinkContainer == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a missing child is reported before a root of the wrong
      // type would raise ClassCastException.
      return new ImItemChatShareOutcomingBinding((ConstraintLayout) rootView, rvLinkContainer);
    }
    // Reached only through the break above; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
