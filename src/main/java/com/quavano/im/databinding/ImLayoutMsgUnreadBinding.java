/*
 * Binds the im_layout_msg_unread layout, whose root LinearLayout is the only view it exposes;
 * inflate builds the layout and bind wraps it without any child lookup.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.quavano.im.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for R.layout.im_layout_msg_unread (im layout msg unread).
 */
public final class ImLayoutMsgUnreadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the same object as rootView.
   */
  @NonNull
  public final LinearLayout llNewMsg;

  private ImLayoutMsgUnreadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNewMsg) {
    this.rootView = rootView;
    this.llNewMsg = llNewMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImLayoutMsgUnreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImLayoutMsgUnreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_layout_msg_unread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImLayoutMsgUnreadBinding bind(@NonNull View rootView) {
    // bind rejects only a null view; no child id is looked up, so any LinearLayout passes.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root is passed twice, so llNewMsg and rootView are one object; a root of another class
    // throws ClassCastException.
    return new ImLayoutMsgUnreadBinding((LinearLayout) rootView, (LinearLayout) rootView);
  }
}
