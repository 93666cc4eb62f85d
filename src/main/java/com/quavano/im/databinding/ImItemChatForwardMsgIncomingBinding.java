/*
 * Holds direct, typed references to the views of the incoming forwarded-message chat item, so
 * callers do not have to look each one up again. Either inflate overload builds the view tree from
 * its layout and passes the root to bind. bind finds each required child by id, wraps the included
 * unread marker in its own binding, and throws if any child is absent. Every field is final and
 * set once by the constructor, so a binding stays tied to the tree it was built from.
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

public final class ImItemChatForwardMsgIncomingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbMultiChoose;

  @NonNull
  public final ConstraintLayout clContentContainer;

  @NonNull
  public final ConstraintLayout containerMsgContent;

  @NonNull
  public final ImageView ivMsgHeader;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llForwardRecords;

  /**
   * This is a binding for an included layout, not a plain view; reach its children through that
   * object's own fields.
   */
  @NonNull
  public final ImLayoutMsgUnreadBinding llNewMsg;

  @NonNull
  public final TextView tvMsgTime;

  @NonNull
  public final TextView tvMsgTitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * Stores the references as given, with no checks; bind is the path that confirms each view
   * exists before calling this.
   */
  public ImItemChatForwardMsgIncomingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbMultiChoose, @NonNull ConstraintLayout clContentContainer,
      @NonNull ConstraintLayout containerMsgContent, @NonNull ImageView ivMsgHeader,
      @NonNull View line, @NonNull LinearLayout llForwardRecords,
      @NonNull ImLayoutMsgUnreadBinding llNewMsg, @NonNull TextView tvMsgTime,
      @NonNull TextView tvMsgTitle, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.cbMultiChoose = cbMultiChoose;
    this.clContentContainer = clContentContainer;
    this.containerMsgContent = containerMsgContent;
    this.ivMsgHeader = ivMsgHeader;
    this.line = line;
    this.llForwardRecords = llForwardRecords;
    this.llNewMsg = llNewMsg;
    this.tvMsgTime = tvMsgTime;
    this.tvMsgTitle = tvMsgTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached item: with no parent, the root gets no parent-derived layout params and is
   * not added anywhere.
   */
  @NonNull
  public static ImItemChatForwardMsgIncomingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemChatForwardMsgIncomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand below means parent only supplies layout params
    // during inflation.
    View root = inflater.inflate(R.layout.im_item_chat_forward_msg_incoming, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemChatForwardMsgIncomingBinding bind(@NonNull View rootView) {
    // Any missing required child view jumps to the error below with its id.
    int id;
    // id is assigned before each lookup, so after a break it still names the missing view; if
    // tv_msg_time is absent, id equals R.id.tv_msg_time and the message below reports that name.
    missingId: {
      id = R.id.cb_multi_choose;
      // findChildViewById returns null when no child of rootView has this id, which sends control
      // to the error path.
      CheckBox cbMultiChoose = ViewBindings.findChildViewById(rootView, id);
      if (cbMultiChoose == null) {
        break missingId;
      }

      id = R.id.cl_content_container;
      ConstraintLayout clContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContentContainer == null) {
        break missingId;
      }

      // This is not a lookup: the field is the root itself cast to ConstraintLayout, so it is the
      // same object as rootView, and a root of another type fails here with ClassCastException.
      ConstraintLayout containerMsgContent = (ConstraintLayout) rootView;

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
      // The nested bind runs only after the include's own null check, so a missing include is
      // reported as ll_new_msg.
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

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root is cast again for the rootView field.
      return new ImItemChatForwardMsgIncomingBinding((ConstraintLayout) rootView, cbMultiChoose,
          clContentContainer, containerMsgContent, ivMsgHeader, line, llForwardRecords,
          binding_llNewMsg, tvMsgTime, tvMsgTitle, tvUserName);
    }
    // getResourceName turns the numeric id into its resource name, so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
