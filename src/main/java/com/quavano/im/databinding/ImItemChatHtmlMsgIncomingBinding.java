/*
 * Binds the incoming HTML-message chat item: a checkbox, an HTML content view, header image, time
 * and user name, plus the included unread marker. inflate creates the layout tree and always ends
 * in bind. bind resolves the children one by one and throws with the missing view's resource name
 * if any lookup returns null. The root ConstraintLayout is stored twice, as rootView and as the
 * message-content field.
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
import com.quavano.im.chat.view.CustomView;

public final class ImItemChatHtmlMsgIncomingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbMultiChoose;

  /**
   * Declared as the app's CustomView type, so the layout must place that class at cv_html_content
   * for bind to succeed.
   */
  @NonNull
  public final CustomView cvHtmlContent;

  @NonNull
  public final ConstraintLayout llMsgContent;

  @NonNull
  public final ImageView ivMsgHeader;

  /**
   * Nested binding of the included unread layout, built in bind from the view found at ll_new_msg.
   */
  @NonNull
  public final ImLayoutMsgUnreadBinding llNewMsg;

  @NonNull
  public final TextView tvMsgTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * Assigns fields only; use bind or inflate to get a binding whose views were actually checked.
   */
  public ImItemChatHtmlMsgIncomingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbMultiChoose, @NonNull CustomView cvHtmlContent,
      @NonNull ConstraintLayout llMsgContent, @NonNull ImageView ivMsgHeader,
      @NonNull ImLayoutMsgUnreadBinding llNewMsg, @NonNull TextView tvMsgTime,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.cbMultiChoose = cbMultiChoose;
    this.cvHtmlContent = cvHtmlContent;
    this.llMsgContent = llMsgContent;
    this.ivMsgHeader = ivMsgHeader;
    this.llNewMsg = llNewMsg;
    this.tvMsgTime = tvMsgTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemChatHtmlMsgIncomingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemChatHtmlMsgIncomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false; attachment is handled separately below so that bind sees the
    // inflated root.
    View root = inflater.inflate(R.layout.im_item_chat_html_msg_incoming, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemChatHtmlMsgIncomingBinding bind(@NonNull View rootView) {
    // Any missing required child view jumps to the error below with its id.
    int id;
    // Because id is overwritten before each search, the failure path can always name which of the
    // six required children was absent.
    missingId: {
      id = R.id.cb_multi_choose;
      CheckBox cbMultiChoose = ViewBindings.findChildViewById(rootView, id);
      if (cbMultiChoose == null) {
        break missingId;
      }

      id = R.id.cv_html_content;
      CustomView cvHtmlContent = ViewBindings.findChildViewById(rootView, id);
      if (cvHtmlContent == null) {
        break missingId;
      }

      // The root itself is reused here instead of searched for; a non-ConstraintLayout root throws
      // ClassCastException.
      ConstraintLayout llMsgContent = (ConstraintLayout) rootView;

      id = R.id.iv_msg_header;
      ImageView ivMsgHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgHeader == null) {
        break missingId;
      }

      id = R.id.ll_new_msg;
      View llNewMsg = ViewBindings.findChildViewById(rootView, id);
      if (llNewMsg == null) {
        break missingId;
      }
      // Binding the include is deferred until its view is known to exist.
      ImLayoutMsgUnreadBinding binding_llNewMsg = ImLayoutMsgUnreadBinding.bind(llNewMsg);

      id = R.id.tv_msg_time;
      TextView tvMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed, so no field is null.
      return new ImItemChatHtmlMsgIncomingBinding((ConstraintLayout) rootView, cbMultiChoose,
          cvHtmlContent, llMsgContent, ivMsgHeader, binding_llNewMsg, tvMsgTime, tvUserName);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
