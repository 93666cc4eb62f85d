/*
 * Holds typed references to the fifteen views of the im_new_view_voice_send layout: a
 * ConstraintLayout root with tip and action texts, a WXVoiceButton, a sendBox and a clText
 * ConstraintLayout, two FrameLayouts with their icons, an EditText and three more image views.
 * inflate builds the tree and hands it to bind. bind resolves all fourteen children in field order
 * and throws a NullPointerException naming the first absent id, so the private constructor only
 * ever receives found views.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavano.im.R;
import com.quavano.im.chat.view.WXVoiceButton;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for R.layout.im_new_view_voice_send (im new view voice send).
 */
public final class ImNewViewVoiceSendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView leftTip;

  @NonNull
  public final TextView rightTip;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final WXVoiceButton voiceWare;

  @NonNull
  public final ConstraintLayout sendBox;

  @NonNull
  public final FrameLayout closeBtn;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final FrameLayout textBtn;

  @NonNull
  public final ImageView textIcon;

  @NonNull
  public final ConstraintLayout clText;

  @NonNull
  public final EditText etChange;

  @NonNull
  public final ImageView textCloseBtn;

  @NonNull
  public final ImageView textVoiceBtn;

  @NonNull
  public final ImageView textSendBtn;

  private ImNewViewVoiceSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView leftTip,
      @NonNull TextView rightTip,
      @NonNull TextView actionText,
      @NonNull WXVoiceButton voiceWare,
      @NonNull ConstraintLayout sendBox,
      @NonNull FrameLayout closeBtn,
      @NonNull ImageView closeIcon,
      @NonNull FrameLayout textBtn,
      @NonNull ImageView textIcon,
      @NonNull ConstraintLayout clText,
      @NonNull EditText etChange,
      @NonNull ImageView textCloseBtn,
      @NonNull ImageView textVoiceBtn,
      @NonNull ImageView textSendBtn) {
    this.rootView = rootView;
    this.leftTip = leftTip;
    this.rightTip = rightTip;
    this.actionText = actionText;
    this.voiceWare = voiceWare;
    this.sendBox = sendBox;
    this.closeBtn = closeBtn;
    this.closeIcon = closeIcon;
    this.textBtn = textBtn;
    this.textIcon = textIcon;
    this.clText = clText;
    this.etChange = etChange;
    this.textCloseBtn = textCloseBtn;
    this.textVoiceBtn = textVoiceBtn;
    this.textSendBtn = textSendBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImNewViewVoiceSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImNewViewVoiceSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; the add is done by hand below,
    // and a true flag with a null parent throws in addView.
    View root = inflater.inflate(R.layout.im_new_view_voice_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImNewViewVoiceSendBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a break names the first view that is missing.
    int id;
    missingId: {
      // The fourteen lookups run in this order; with several ids absent, the one nearest the top,
      // such as left_tip before right_tip, is reported.
      id = R.id.left_tip;
      TextView leftTip = ViewBindings.findChildViewById(rootView, id);
      if (leftTip == null) {
        break missingId;
      }

      id = R.id.right_tip;
      TextView rightTip = ViewBindings.findChildViewById(rootView, id);
      if (rightTip == null) {
        break missingId;
      }

      id = R.id.action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.voice_ware;
      // findChildViewById is generic, so the view found under voice_ware is cast to WXVoiceButton
      // here; a view of another class throws ClassCastException instead of giving the missing-view
      // error.
      WXVoiceButton voiceWare = ViewBindings.findChildViewById(rootView, id);
      if (voiceWare == null) {
        break missingId;
      }

      id = R.id.send_box;
      // sendBox and clText have the same type as the root, yet each is a separate view found by
      // its own id.
      ConstraintLayout sendBox = ViewBindings.findChildViewById(rootView, id);
      if (sendBox == null) {
        break missingId;
      }

      id = R.id.close_btn;
      FrameLayout closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.text_btn;
      FrameLayout textBtn = ViewBindings.findChildViewById(rootView, id);
      if (textBtn == null) {
        break missingId;
      }

      id = R.id.text_icon;
      ImageView textIcon = ViewBindings.findChildViewById(rootView, id);
      if (textIcon == null) {
        break missingId;
      }

      id = R.id.cl_text;
      ConstraintLayout clText = ViewBindings.findChildViewById(rootView, id);
      if (clText == null) {
        break missingId;
      }

      id = R.id.et_change;
      // etChange is the binding's only EditText field.
      EditText etChange = ViewBindings.findChildViewById(rootView, id);
      if (etChange == null) {
        break missingId;
      }

      id = R.id.text_close_btn;
      ImageView textCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (textCloseBtn == null) {
        break missingId;
      }

      id = R.id.text_voice_btn;
      ImageView textVoiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (textVoiceBtn == null) {
        break missingId;
      }

      id = R.id.text_send_btn;
      ImageView textSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (textSendBtn == null) {
        break missingId;
      }

      // The root view is cast last, so a layout whose children are all present but whose root is
      // not a ConstraintLayout still fails, with ClassCastException.
      return new ImNewViewVoiceSendBinding((ConstraintLayout) rootView, leftTip, rightTip, actionText, voiceWare, sendBox, closeBtn, closeIcon, textBtn, textIcon, clText, etChange, textCloseBtn, textVoiceBtn, textSendBtn);
    }
    // getResourceName turns the stored id into package:id/name; for example, an absent
    // text_send_btn yields Missing required view with ID: <package>:id/text_send_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
