/*
 * Holds typed references to the views of the outgoing forwarded-message chat item, including a
 * send-status view and the forward-records container; it has no user-name field. The inflate
 * overloads create the tree and delegate to bind. bind checks each required child in turn and
 * reports the first one it cannot find by resource name. The root layout is also exposed as the
 * message-content field, so both names point at one view.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;
import com.quavano.im.chat.view.ChatSendingView;

public final class ImItemChatForwardMsgOutcomingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbMultiChoose;

  @NonNull
  public final ConstraintLayout clContentContainer;

  /**
   * Typed as ChatSendingView, so the view at csv_send_status must be that class, or the assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final ChatSendingView csvSendStatus;

  /**
   * When built through bind, this holds the root view itself, so it and rootView are the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout llMsgContent;

  @NonNull
  public final ImageView ivMsgHeader;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llForwardRecords;

  /**
   * Wraps the included unread-marker layout; its inner views are reached through this nested
   * binding.
   */
  @NonNull
  public final ImLayoutMsgUnreadBinding llNewMsg;

  @NonNull
  public final TextView tvMsgTime;

  @NonNull
  public final TextView tvMsgTitle;

  /**
   * Takes every view ready-made and validates nothing; a null passed here would break the NonNull
   * contract unnoticed.
   */
  public ImItemChatForwardMsgOutcomingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbMultiChoose, @NonNull ConstraintLayout clContentContainer,
      @NonNull ChatSendingView csvSendStatus, @NonNull ConstraintLayout llMsgContent,
      @NonNull ImageView ivMsgHeader, @NonNull View line, @NonNull LinearLayout llForwardRecords,
      @NonNull ImLayoutMsgUnreadBinding llNewMsg, @NonNull TextView tvMsgTime,
      @NonNull TextView tvMsgTitle) {
    this.rootView = rootView;
    this.cbMultiChoose = cbMultiChoose;
    this.clContentContainer = clContentContainer;
    this.csvSendStatus = csvSendStatus;
    this.llMsgContent = llMsgContent;
    this.ivMsgHeader = ivMsgHeader;
    this.line = line;
    this.llForwardRecords = llForwardRecords;
    this.llNewMsg = llNewMsg;
    this.tvMsgTime = tvMsgTime;
    this.tvMsgTitle = tvMsgTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the caller adds the returned root
   * wherever it is needed.
   */
  @NonNull
  public static ImItemChatForwardMsgOutcomingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemChatForwardMsgOutcomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that bind always receives the item's own root, not the
    // parent it was added to.
    View root = inflater.inflate(R.layout.im_item_chat_forward_msg_outcoming, parent, false);
    // Requires a non-null parent in this case; with attachToParent false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemChatForwardMsgOutcomingBinding bind(@NonNull View rootView) {
    // Any missing required child view jumps to the error below with its id.
    int id;
    // Lookups run in field order; the first failure leaves id at that view's resource id for the
    // message below.
    missingId: {
      id = R.id.cb_multi_choose;
      CheckBox cbMultiChoose = ViewBindings.findChildViewById(rootView, id);
      if (cbMultiChoose == null) {
        break missingId;
      }

      id = R.id.cl_content_container;
      ConstraintLayout clContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContentContainer == null) {
        break missingId;
      }

      id = R.id.csv_send_status;
      // The generic lookup casts to the declared type, so a view of a different class at this id
      // raises ClassCastException rather than breaking out.
      ChatSendingView csvSendStatus = ViewBindings.findChildViewById(rootView, id);
      if (csvSendStatus == null) {
        break missingId;
      }

      // No null check is needed, because the root is never null here; only its type matters for
      // the cast.
      ConstraintLayout llMsgContent = (ConstraintLayout) rootView;

      id = R.id.iv_msg_header;
      ImageView ivMsgHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgHeader == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_forward_records;
      LinearLayout llForwardRecords = ViewBindings.findChildViewById(rootView, id);
      if (llForwardRecords == null) {
        break missingId;
      }

      id = R.id.ll_new_msg;
      View llNewMsg = ViewBindings.findChildViewById(rootView, id);
      if (llNewMsg == null) {
        break missingId;
      }
      // The nested binding is created only after the include itself has been found.
      ImLayoutMsgUnreadBinding binding_llNewMsg = ImLayoutMsgUnreadBinding.bind(llNewMsg);

      id = R.id.tv_msg_time;
      TextView tvMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTime == null) {
        break missingId;
      }

      id = R.id.tv_msg_title;
      TextView tvMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTitle == null) {
        break missingId;
      }

      // All nine child lookups have passed at this point, so every constructor argument is
      // non-null.
      return new ImItemChatForwardMsgOutcomingBinding((ConstraintLayout) rootView, cbMultiChoose,
          clContentContainer, csvSendStatus, llMsgContent, ivMsgHeader, line, llForwardRecords,
          binding_llNewMsg, tvMsgTime, tvMsgTitle);
    }
    // The exception names the id of the last lookup attempted, which is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
