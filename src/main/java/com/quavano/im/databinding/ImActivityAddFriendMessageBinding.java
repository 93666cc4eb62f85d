/*
 * Holds typed references to the views of the add-friend message layout under a LinearLayout root:
 * a TextView, two EditTexts and a WygSingleLineListItem. inflate builds the layout and passes its
 * root to bind. bind finds the four children by id in order and returns a holder only when all of
 * them exist; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;
import com.quavano.view.ued.WygSingleLineListItem;

public final class ImActivityAddFriendMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView addButton;

  @NonNull
  public final EditText messageEdit;

  @NonNull
  public final EditText remarkEdit;

  @NonNull
  public final WygSingleLineListItem topItem;

  /**
   * Stores the references as given; the NonNull annotations are lint hints and are not checked at
   * run time.
   */
  public ImActivityAddFriendMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addButton, @NonNull EditText messageEdit, @NonNull EditText remarkEdit,
      @NonNull WygSingleLineListItem topItem) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.messageEdit = messageEdit;
    this.remarkEdit = remarkEdit;
    this.topItem = topItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityAddFriendMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityAddFriendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_activity_add_friend_message, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityAddFriendMessageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.im_add_friend_message_add_btn;
      TextView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.im_add_friend_message_msg;
      EditText messageEdit = ViewBindings.findChildViewById(rootView, id);
      if (messageEdit == null) {
        break missingId;
      }

      id = R.id.im_add_friend_message_remark;
      EditText remarkEdit = ViewBindings.findChildViewById(rootView, id);
      if (remarkEdit == null) {
        break missingId;
      }

      id = R.id.im_add_friend_message_top;
      // findChildViewById is generic, so the cast to WygSingleLineListItem happens at this
      // assignment. A view of another class under this id throws ClassCastException rather than
      // taking the missing-view path.
      WygSingleLineListItem topItem = ViewBindings.findChildViewById(rootView, id);
      if (topItem == null) {
        break missingId;
      }

      return new ImActivityAddFriendMessageBinding((LinearLayout) rootView, addButton, messageEdit,
          remarkEdit, topItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
