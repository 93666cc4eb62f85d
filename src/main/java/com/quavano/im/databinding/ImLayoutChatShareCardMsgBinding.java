/*
 * Gives typed access to the ten views of the im_layout_chat_share_card_msg layout: the
 * ConstraintLayout root, sender name, title and content texts, three image views, a card type
 * text, a divider and a time text. inflate builds the view tree and passes it to bind, and bind
 * can also wrap a tree built elsewhere. bind resolves the nine children in a fixed order and
 * throws on the first one it cannot find. Only then does it build the binding through the private
 * constructor, so a binding never exists with a child missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavano.im.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for R.layout.im_layout_chat_share_card_msg (im layout chat share card msg).
 */
public final class ImLayoutChatShareCardMsgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSenderName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  /**
   * shareCardIv, imvShare and imvSharePlay are three separate ImageViews with their own ids:
   * share_card_iv, imv_share and imv_share_play.
   */
  @NonNull
  public final ImageView shareCardIv;

  @NonNull
  public final ImageView imvShare;

  @NonNull
  public final ImageView imvSharePlay;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvTime;

  private ImLayoutChatShareCardMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSenderName,
      @NonNull TextView tvTitle,
      @NonNull TextView tvContent,
      @NonNull ImageView shareCardIv,
      @NonNull ImageView imvShare,
      @NonNull ImageView imvSharePlay,
      @NonNull TextView tvCardType,
      @NonNull View divider,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvSenderName = tvSenderName;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.shareCardIv = shareCardIv;
    this.imvShare = imvShare;
    this.imvSharePlay = imvSharePlay;
    this.tvCardType = tvCardType;
    this.divider = divider;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImLayoutChatShareCardMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds getRoot wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImLayoutChatShareCardMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater: the parent only shapes the layout params,
    // and the add happens below. A true flag with a null parent fails in addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.im_layout_chat_share_card_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImLayoutChatShareCardMsgBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a break names the first view that is missing.
    int id;
    missingId: {
      // The check order decides the error text: a layout lacking both tv_sender_name and tv_time
      // reports tv_sender_name.
      id = R.id.tv_sender_name;
      TextView tvSenderName = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.share_card_iv;
      // The type on the left is what the found view is cast to; a view of another class under
      // share_card_iv throws ClassCastException here rather than giving the missing-view error.
      ImageView shareCardIv = ViewBindings.findChildViewById(rootView, id);
      if (shareCardIv == null) {
        break missingId;
      }

      id = R.id.imv_share;
      ImageView imvShare = ViewBindings.findChildViewById(rootView, id);
      if (imvShare == null) {
        break missingId;
      }

      id = R.id.imv_share_play;
      ImageView imvSharePlay = ViewBindings.findChildViewById(rootView, id);
      if (imvSharePlay == null) {
        break missingId;
      }

      id = R.id.tv_card_type;
      TextView tvCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ImLayoutChatShareCardMsgBinding((ConstraintLayout) rootView, tvSenderName, tvTitle, tvContent, shareCardIv, imvShare, imvSharePlay, tvCardType, divider, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
