/*
 * Binds a ConstraintLayout layout with four text views and a RecyclerView, exposed through final
 * typed fields. bind finds each child by ID in field order. It either constructs the binding with
 * all five or throws with the name of the first ID it could not find. The inflate overloads build
 * the view tree and pass its root to bind.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Binding for R.layout.im_layout_chat_punch_in_msg (im layout chat punch in msg).
 */
public final class ImLayoutChatPunchInMsgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMsgPunchName;

  @NonNull
  public final TextView tvMsgPunchTime;

  @NonNull
  public final TextView tvMsgPunchContent;

  @NonNull
  public final TextView tvMsgPunchAddress;

  /**
   * Typed as RecyclerView, unlike the four TextView fields; bind's lookup for tv_msg_punch_img_rv
   * casts to that class.
   */
  @NonNull
  public final RecyclerView tvMsgPunchImgRv;

  private ImLayoutChatPunchInMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMsgPunchName,
      @NonNull TextView tvMsgPunchTime,
      @NonNull TextView tvMsgPunchContent,
      @NonNull TextView tvMsgPunchAddress,
      @NonNull RecyclerView tvMsgPunchImgRv) {
    this.rootView = rootView;
    this.tvMsgPunchName = tvMsgPunchName;
    this.tvMsgPunchTime = tvMsgPunchTime;
    this.tvMsgPunchContent = tvMsgPunchContent;
    this.tvMsgPunchAddress = tvMsgPunchAddress;
    this.tvMsgPunchImgRv = tvMsgPunchImgRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form: the inflater gets a null parent, so the root's layout_ attributes are not
   * turned into layout params.
   */
  @NonNull
  public static ImLayoutChatPunchInMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImLayoutChatPunchInMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call so inflate returns the layout root itself, which
    // bind needs. addView then attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.im_layout_chat_punch_in_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImLayoutChatPunchInMsgBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a break names the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_msg_punch_name;
      TextView tvMsgPunchName = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgPunchName == null) {
        break missingId;
      }

      id = R.id.tv_msg_punch_time;
      TextView tvMsgPunchTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgPunchTime == null) {
        break missingId;
      }

      id = R.id.tv_msg_punch_content;
      TextView tvMsgPunchContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgPunchContent == null) {
        break missingId;
      }

      id = R.id.tv_msg_punch_address;
      TextView tvMsgPunchAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgPunchAddress == null) {
        break missingId;
      }

      id = R.id.tv_msg_punch_img_rv;
      // Returned without an adapter or layout manager, since nothing in this binding sets them.
      RecyclerView tvMsgPunchImgRv = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgPunchImgRv == null) {
        break missingId;
      }

      // All five children are non-null here; the only remaining failure is the ConstraintLayout
      // cast if the root is some other class.
      return new ImLayoutChatPunchInMsgBinding((ConstraintLayout) rootView, tvMsgPunchName, tvMsgPunchTime, tvMsgPunchContent, tvMsgPunchAddress, tvMsgPunchImgRv);
    }
    // If tv_msg_punch_time is the first missing view, id holds that ID and the message names it,
    // because later lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
