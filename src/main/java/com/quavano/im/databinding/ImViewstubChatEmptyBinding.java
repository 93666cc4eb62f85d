/*
 * Binds an empty-chat layout whose only bound view is its LinearLayout root, so bind looks up no
 * children.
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

public final class ImViewstubChatEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ImViewstubChatEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImViewstubChatEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImViewstubChatEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate paths, parent supplies layout params only; the root is added below
    // when attachToParent is set.
    View root = inflater.inflate(R.layout.im_viewstub_chat_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImViewstubChatEmptyBinding bind(@NonNull View rootView) {
    // The only check bind makes: a null root throws NullPointerException with the message
    // rootView, before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a LinearLayout; no child IDs are
    // required.
    return new ImViewstubChatEmptyBinding((LinearLayout) rootView);
  }
}
