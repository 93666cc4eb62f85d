/*
 * Binds the R.layout.im_item_chat_image_msg_outcoming layout. inflate builds the tree and passes
 * the root to bind, which resolves nine child views by id in a fixed order and keeps them in final
 * fields. The ll_new_msg child is wrapped in its own ImLayoutMsgUnreadBinding rather than held as
 * a plain View. A null result from any lookup makes bind throw NullPointerException naming the
 * first missing id; only a complete set of views produces an instance.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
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
 * Binding for R.layout.im_item_chat_image_msg_outcoming (im item chat image msg outcoming).
 */
public final class ImItemChatImageMsgOutcomingBinding implements ViewBinding {
  /**
   * The root given to bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbMultiChoose;

  @NonNull
  public final ImageView ivMsgHeader;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvMsgTime;

  /**
   * A nested binding whose root is the view found under ll_new_msg.
   */
  @NonNull
  public final ImLayoutMsgUnreadBinding llNewMsg;

  @NonNull
  public final ConstraintLayout llMsgContent;

  @NonNull
  public final ImageView imvMsgContent;

  /**
   * Declared as a TextView, so the view with id imv_msg_large_img must be a TextView or subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView imvMsgLargeImg;

  @NonNull
  public final TextView tvProgress;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ImItemChatImageMsgOutcomingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbMultiChoose,
      @NonNull ImageView ivMsgHeader,
      @NonNull TextView tvUserName,
      @NonNull TextView tvMsgTime,
      @NonNull ImLayoutMsgUnreadBinding llNewMsg,
      @NonNull ConstraintLayout llMsgContent,
      @NonNull ImageView imvMsgContent,
      @NonNull TextView imvMsgLargeImg,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.cbMultiChoose = cbMultiChoose;
    this.ivMsgHeader = ivMsgHeader;
    this.tvUserName = tvUserName;
    this.tvMsgTime = tvMsgTime;
    this.llNewMsg = llNewMsg;
    this.llMsgContent = llMsgContent;
    this.imvMsgContent = imvMsgContent;
    this.imvMsgLargeImg = imvMsgLargeImg;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemChatImageMsgOutcomingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemChatImageMsgOutcomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; when attachToParent is true, parent must be non-null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.im_item_chat_image_msg_outcoming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after any attach, so a missing id throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ImItemChatImageMsgOutcomingBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a break names the first view that is missing.
    int id;
    // Each step sets id before the lookup; a null result breaks to the throw after the block, and
    // only a full pass returns.
    missingId: {
      id = R.id.cb_multi_choose;
      CheckBox cbMultiChoose = ViewBindings.findChildViewById(rootView, id);
      if (cbMultiChoose == null) {
        break missingId;
      }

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
      // Kept as a View only long enough for the nested bind call, which runs before the later ids
      // are checked.
      View llNewMsg = ViewBindings.findChildViewById(rootView, id);
      if (llNewMsg == null) {
        break missingId;
      }
      ImLayoutMsgUnreadBinding binding_llNewMsg = ImLayoutMsgUnreadBinding.bind(llNewMsg);

      id = R.id.ll_msg_content;
      ConstraintLayout llMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (llMsgContent == null) {
        break missingId;
      }

      id = R.id.imv_msg_content;
      ImageView imvMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (imvMsgContent == null) {
        break missingId;
      }

      id = R.id.imv_msg_large_img;
      TextView imvMsgLargeImg = ViewBindings.findChildViewById(rootView, id);
      if (imvMsgLargeImg == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, or the cast throws ClassCastException.
      return new ImItemChatImageMsgOutcomingBinding((ConstraintLayout) rootView, cbMultiChoose, ivMsgHeader, tvUserName, tvMsgTime, binding_llNewMsg, llMsgContent, imvMsgContent, imvMsgLargeImg, tvProgress);
    }
    // Turns the numeric id into its full resource name, so failing at tv_progress gives a message
    // ending in that qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
