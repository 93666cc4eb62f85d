/*
 * Holds typed references to the nine views of the im_layout_chat_share_card_msg2 layout: a
 * ConstraintLayout root with sender name, title and content texts, a share image, a card type
 * text, and a footer made of a divider and two texts. Both inflate methods end in bind, and bind
 * can also take a view tree inflated elsewhere. bind looks each child up once and stops at the
 * first absent id with a NullPointerException. Only after every lookup succeeds does it call the
 * private constructor, so any instance that exists holds a found view in every field.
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
 * Binding for R.layout.im_layout_chat_share_card_msg2 (im layout chat share card msg2).
 */
public final class ImLayoutChatShareCardMsg2Binding implements ViewBinding {
  /**
   * The very view handed to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSenderName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ImageView imvShare;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final TextView tvFooterLeft;

  @NonNull
  public final TextView tvFooterRight;

  private ImLayoutChatShareCardMsg2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSenderName,
      @NonNull TextView tvTitle,
      @NonNull TextView tvContent,
      @NonNull ImageView imvShare,
      @NonNull TextView tvCardType,
      @NonNull View footerDivider,
      @NonNull TextView tvFooterLeft,
      @NonNull TextView tvFooterRight) {
    this.rootView = rootView;
    this.tvSenderName = tvSenderName;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.imvShare = imvShare;
    this.tvCardType = tvCardType;
    this.footerDivider = footerDivider;
    this.tvFooterLeft = tvFooterLeft;
    this.tvFooterRight = tvFooterRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImLayoutChatShareCardMsg2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no parent-specific layout params and is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImLayoutChatShareCardMsg2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can still build layout params that
    // suit the parent; the add is then done by hand. attachToParent true with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.im_layout_chat_share_card_msg2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImLayoutChatShareCardMsg2Binding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a break names the first view that is missing.
    int id;
    missingId: {
      // Lookups follow the field order, so if tv_sender_name and tv_title are both absent, the
      // message names only tv_sender_name.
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

      id = R.id.imv_share;
      ImageView imvShare = ViewBindings.findChildViewById(rootView, id);
      if (imvShare == null) {
        break missingId;
      }

      id = R.id.tv_card_type;
      TextView tvCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.footer_divider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = R.id.tv_footer_left;
      TextView tvFooterLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterLeft == null) {
        break missingId;
      }

      id = R.id.tv_footer_right;
      TextView tvFooterRight = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterRight == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's root is not a ConstraintLayout, even
      // after every child was found.
      return new ImLayoutChatShareCardMsg2Binding((ConstraintLayout) rootView, tvSenderName, tvTitle, tvContent, imvShare, tvCardType, footerDivider, tvFooterLeft, tvFooterRight);
    }
    // getResourceName returns a name in the form package:id/entry, so an absent tv_title gives
    // Missing required view with ID: <package>:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
