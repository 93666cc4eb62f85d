/*
 * Binds the R.layout.im_item_chat_punch_in_msg_incoming layout, whose root is a ConstraintLayout.
 * The binding exposes a header image, several text views, a RecyclerView and a nested
 * ImLayoutMsgUnreadBinding for the ll_new_msg child. inflate builds the tree and passes it to
 * bind, which resolves eight ids in a fixed order, wrapping ll_new_msg as soon as it is found. A
 * null result from any lookup throws NullPointerException naming the first missing id, so the
 * caller never gets a partly filled binding.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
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
 * Binding for R.layout.im_item_chat_punch_in_msg_incoming (im item chat punch in msg incoming).
 */
public final class ImItemChatPunchInMsgIncomingBinding implements ViewBinding {
  /**
   * The root given to bind, cast to ConstraintLayout and returned unchanged by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMsgHeader;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvMsgTime;

  /**
   * A nested binding whose root is the view found under ll_new_msg, not a plain View.
   */
  @NonNull
  public final ImLayoutMsgUnreadBinding llNewMsg;

  @NonNull
  public final TextView tvMsgContent;

  @NonNull
  public final TextView tvMsgPunchTime;

  @NonNull
  public final TextView tvMsgPunchAddress;

  /**
   * Held only as a reference; the binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView tvMsgPunchImgRv;

  /**
   * Private, so instances come only from bind after all nine references are resolved.
   */
  private ImItemChatPunchInMsgIncomingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMsgHeader,
      @NonNull TextView tvUserName,
      @NonNull TextView tvMsgTime,
      @NonNull ImLayoutMsgUnreadBinding llNewMsg,
      @NonNull TextView tvMsgContent,
      @NonNull TextView tvMsgPunchTime,
      @NonNull TextView tvMsgPunchAddress,
      @NonNull RecyclerView tvMsgPunchImgRv) {
    this.rootView = rootView;
    this.ivMsgHeader = ivMsgHeader;
    this.tvUserName = tvUserName;
    this.tvMsgTime = tvMsgTime;
    this.llNewMsg = llNewMsg;
    this.tvMsgContent = tvMsgContent;
    this.tvMsgPunchTime = tvMsgPunchTime;
    this.tvMsgPunchAddress = tvMsgPunchAddress;
    this.tvMsgPunchImgRv = tvMsgPunchImgRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemChatPunchInMsgIncomingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent-derived layout params reach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemChatPunchInMsgIncomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; when attachToParent is true, parent must be non-null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.im_item_chat_punch_in_msg_incoming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after any attach, so a failed lookup leaves the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ImItemChatPunchInMsgIncomingBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a break names the first view that is missing.
    int id;
    // Each step records its id first; any null result breaks to the throw after the block, and
    // only a full pass returns.
    missingId: {
      id = R.id.iv_msg_header;
      ImageView ivMsgHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgHeader == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_msg_time;
      TextView tvMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTime == null) {
        break missingId;
      }

      id = R.id.ll_new_msg;
      // Looked up as a plain View for the nested bind call, which runs before tv_msg_content and
      // the later ids are checked.
      View llNewMsg = ViewBindings.findChildViewById(rootView, id);
      if (llNewMsg == null) {
        break missingId;
      }
      ImLayoutMsgUnreadBinding binding_llNewMsg = ImLayoutMsgUnreadBinding.bind(llNewMsg);

      id = R.id.tv_msg_content;
      TextView tvMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContent == null) {
        break missingId;
      }

      id = R.id.tv_msg_punch_time;
      TextView tvMsgPunchTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgPunchTime == null) {
        break missingId;
      }

      id = R.id.tv_msg_punch_address;
      TextView tvMsgPunchAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgPunchAddress == null) {
        break missingId;
      }

      id = R.id.tv_msg_punch_img_rv;
      RecyclerView tvMsgPunchImgRv = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgPunchImgRv == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, or the cast throws ClassCastException.
      return new ImItemChatPunchInMsgIncomingBinding((ConstraintLayout) rootView, ivMsgHeader, tvUserName, tvMsgTime, binding_llNewMsg, tvMsgContent, tvMsgPunchTime, tvMsgPunchAddress, tvMsgPunchImgRv);
    }
    // Turns the id into its full resource name, so failing at tv_msg_punch_img_rv gives a message
    // ending in that qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
