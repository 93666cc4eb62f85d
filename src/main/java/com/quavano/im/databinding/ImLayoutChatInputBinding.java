/*
 * Holds the views of the im_layout_chat_input layout, whose root is a LinearLayout. inflate loads
 * the layout and passes the root to bind, which looks up 29 required children by id in a fixed
 * order. Once all are found, bind hands them with the root to the constructor. The fields are
 * public and final, so a binding always refers to the views found at bind time. If any lookup
 * returns null, binding stops at that id and throws a NullPointerException carrying its resource
 * name; a view of the wrong class under a known id throws ClassCastException instead.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;

import com.quavano.im.R;
import com.quavano.im.chat.view.EmotionEditText;

public final class ImLayoutChatInputBinding implements ViewBinding {
  /**
   * Root of the layout; it is not looked up but cast from the view given to bind.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView addButton;

  @NonNull
  public final ImageView emotionButton;

  @NonNull
  public final ImageView keyboardButton;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final ImageView voiceButton;

  @NonNull
  public final ConstraintLayout replyContainer;

  @NonNull
  public final FrameLayout replyFrameContainer;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView cancelReplyImage;

  @NonNull
  public final ImageView replyImage;

  /**
   * Found under the id input; the view there must be an EmotionEditText or a subclass of it.
   */
  @NonNull
  public final EmotionEditText inputEditText;

  @NonNull
  public final LinearLayout exchangePhoneLayout;

  /**
   * Typed as the panel class from the kpswitch widget package; bind requires the view under
   * ll_input_more to be of that class.
   */
  @NonNull
  public final KPSwitchPanelLinearLayout inputMorePanel;

  @NonNull
  public final LinearLayout sendResumeLayout;

  @NonNull
  public final LinearLayout commonPhrasesLayout;

  @NonNull
  public final LinearLayout toolContainer;

  @NonNull
  public final LinearLayout createTodoLayout;

  @NonNull
  public final LinearLayout punchInLayout;

  @NonNull
  public final LinearLayout reportRecordLayout;

  @NonNull
  public final TextView exchangePhoneText;

  @NonNull
  public final TextView replyContentText;

  @NonNull
  public final TextView replyNameText;

  @NonNull
  public final TextView sendResumeText;

  @NonNull
  public final TextView commonPhrasesText;

  @NonNull
  public final TextView createTodoText;

  @NonNull
  public final TextView punchInText;

  @NonNull
  public final TextView reportRecordText;

  /**
   * Typed as plain View, so any view under view_line satisfies its lookup; only a missing id can
   * fail it.
   */
  @NonNull
  public final View dividerLine;

  /**
   * Found under voice_panel; any TextView subclass, Button included, passes its cast.
   */
  @NonNull
  public final TextView voicePanelText;

  public ImLayoutChatInputBinding(@NonNull LinearLayout rootView, @NonNull ImageView addButton,
      @NonNull ImageView emotionButton, @NonNull ImageView keyboardButton,
      @NonNull Button sendButton, @NonNull ImageView voiceButton,
      @NonNull ConstraintLayout replyContainer, @NonNull FrameLayout replyFrameContainer,
      @NonNull LinearLayout bottomLayout, @NonNull ImageView cancelReplyImage,
      @NonNull ImageView replyImage, @NonNull EmotionEditText inputEditText,
      @NonNull LinearLayout exchangePhoneLayout, @NonNull KPSwitchPanelLinearLayout inputMorePanel,
      @NonNull LinearLayout sendResumeLayout, @NonNull LinearLayout commonPhrasesLayout,
      @NonNull LinearLayout toolContainer, @NonNull LinearLayout createTodoLayout,
      @NonNull LinearLayout punchInLayout, @NonNull LinearLayout reportRecordLayout,
      @NonNull TextView exchangePhoneText, @NonNull TextView replyContentText,
      @NonNull TextView replyNameText, @NonNull TextView sendResumeText,
      @NonNull TextView commonPhrasesText, @NonNull TextView createTodoText,
      @NonNull TextView punchInText, @NonNull TextView reportRecordText,
      @NonNull View dividerLine, @NonNull TextView voicePanelText) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.emotionButton = emotionButton;
    this.keyboardButton = keyboardButton;
    this.sendButton = sendButton;
    this.voiceButton = voiceButton;
    this.replyContainer = replyContainer;
    this.replyFrameContainer = replyFrameContainer;
    this.bottomLayout = bottomLayout;
    this.cancelReplyImage = cancelReplyImage;
    this.replyImage = replyImage;
    this.inputEditText = inputEditText;
    this.exchangePhoneLayout = exchangePhoneLayout;
    this.inputMorePanel = inputMorePanel;
    this.sendResumeLayout = sendResumeLayout;
    this.commonPhrasesLayout = commonPhrasesLayout;
    this.toolContainer = toolContainer;
    this.createTodoLayout = createTodoLayout;
    this.punchInLayout = punchInLayout;
    this.reportRecordLayout = reportRecordLayout;
    this.exchangePhoneText = exchangePhoneText;
    this.replyContentText = replyContentText;
    this.replyNameText = replyNameText;
    this.sendResumeText = sendResumeText;
    this.commonPhrasesText = commonPhrasesText;
    this.createTodoText = createTodoText;
    this.punchInText = punchInText;
    this.reportRecordText = reportRecordText;
    this.dividerLine = dividerLine;
    this.voicePanelText = voicePanelText;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImLayoutChatInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to build layout params from and
    // are not applied, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImLayoutChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root; with true it would
    // return the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.im_layout_chat_input, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImLayoutChatInputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups follow the order of the id names, from btn_add to voice_panel; if both btn_send and
    // voice_panel are absent, only btn_send is reported.
    missingId: {
      id = R.id.btn_add;
      // Each typed local makes the generic lookup an unchecked cast, so a view of another class
      // under the id throws ClassCastException at this assignment, not a NullPointerException.
      ImageView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.btn_emotion;
      ImageView emotionButton = ViewBindings.findChildViewById(rootView, id);
      if (emotionButton == null) {
        break missingId;
      }

      id = R.id.btn_keyboard;
      ImageView keyboardButton = ViewBindings.findChildViewById(rootView, id);
      if (keyboardButton == null) {
        break missingId;
      }

      id = R.id.btn_send;
      // Must be a Button or subclass; a plain TextView under btn_send would fail the cast.
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.btn_voice;
      ImageView voiceButton = ViewBindings.findChildViewById(rootView, id);
      if (voiceButton == null) {
        break missingId;
      }

      id = R.id.cl_reply_container;
      ConstraintLayout replyContainer = ViewBindings.findChildViewById(rootView, id);
      if (replyContainer == null) {
        break missingId;
      }

      id = R.id.fl_reply_container;
      // Separate from replyContainer above: this id names a FrameLayout, and both must be present.
      FrameLayout replyFrameContainer = ViewBindings.findChildViewById(rootView, id);
      if (replyFrameContainer == null) {
        break missingId;
      }

      id = R.id.im_chat_bottom_ll;
      // im_chat_bottom_ll sorts between the fl_ and imv_ ids, which is why bottomLayout is looked
      // up here.
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.imv_cancel_reply;
      ImageView cancelReplyImage = ViewBindings.findChildViewById(rootView, id);
      if (cancelReplyImage == null) {
        break missingId;
      }

      id = R.id.imv_reply_image;
      ImageView replyImage = ViewBindings.findChildViewById(rootView, id);
      if (replyImage == null) {
        break missingId;
      }

      id = R.id.input;
      // The view under input must be an EmotionEditText; a plain EditText there throws
      // ClassCastException.
      EmotionEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.ll_exchange_phone;
      LinearLayout exchangePhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (exchangePhoneLayout == null) {
        break missingId;
      }

      id = R.id.ll_input_more;
      // The unchecked cast requires the exact panel class or a subclass here.
      KPSwitchPanelLinearLayout inputMorePanel = ViewBindings.findChildViewById(rootView, id);
      if (inputMorePanel == null) {
        break missingId;
      }

      id = R.id.ll_send_resume;
      LinearLayout sendResumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendResumeLayout == null) {
        break missingId;
      }

      id = R.id.ll_tool_common_phrases;
      LinearLayout commonPhrasesLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonPhrasesLayout == null) {
        break missingId;
      }

      id = R.id.ll_tool_container;
      // Checked between two ll_tool_ rows because lookups follow id names, not where each view
      // sits in the layout tree.
      LinearLayout toolContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolContainer == null) {
        break missingId;
      }

      id = R.id.ll_tool_create_todo;
      LinearLayout createTodoLayout = ViewBindings.findChildViewById(rootView, id);
      if (createTodoLayout == null) {
        break missingId;
      }

      id = R.id.ll_tool_punch_in;
      LinearLayout punchInLayout = ViewBindings.findChildViewById(rootView, id);
      if (punchInLayout == null) {
        break missingId;
      }

      id = R.id.ll_tool_report_record;
      LinearLayout reportRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportRecordLayout == null) {
        break missingId;
      }

      id = R.id.tv_exchange_phone;
      TextView exchangePhoneText = ViewBindings.findChildViewById(rootView, id);
      if (exchangePhoneText == null) {
        break missingId;
      }

      id = R.id.tv_msg_reply_content;
      TextView replyContentText = ViewBindings.findChildViewById(rootView, id);
      if (replyContentText == null) {
        break missingId;
      }

      id = R.id.tv_msg_reply_name;
      TextView replyNameText = ViewBindings.findChildViewById(rootView, id);
      if (replyNameText == null) {
        break missingId;
      }

      id = R.id.tv_send_resume;
      TextView sendResumeText = ViewBindings.findChildViewById(rootView, id);
      if (sendResumeText == null) {
        break missingId;
      }

      id = R.id.tv_tool_common_phrases;
      TextView commonPhrasesText = ViewBindings.findChildViewById(rootView, id);
      if (commonPhrasesText == null) {
        break missingId;
      }

      id = R.id.tv_tool_create_todo;
      TextView createTodoText = ViewBindings.findChildViewById(rootView, id);
      if (createTodoText == null) {
        break missingId;
      }

      id = R.id.tv_tool_punch_in;
      TextView punchInText = ViewBindings.findChildViewById(rootView, id);
      if (punchInText == null) {
        break missingId;
      }

      id = R.id.tv_tool_report_record;
      TextView reportRecordText = ViewBindings.findChildViewById(rootView, id);
      if (reportRecordText == null) {
        break missingId;
      }

      id = R.id.view_line;
      // With View as the target type, this assignment never throws ClassCastException.
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      // voice_panel is the last id checked, so its absence is reported only when every other view
      // was found.
      id = R.id.voice_panel;
      TextView voicePanelText = ViewBindings.findChildViewById(rootView, id);
      if (voicePanelText == null) {
        break missingId;
      }

      // Reached only after all 29 lookups succeed; the cast then throws ClassCastException if the
      // root is not a LinearLayout.
      return new ImLayoutChatInputBinding((LinearLayout) rootView, addButton, emotionButton,
          keyboardButton, sendButton, voiceButton, replyContainer, replyFrameContainer, bottomLayout,
          cancelReplyImage, replyImage, inputEditText, exchangePhoneLayout, inputMorePanel,
          sendResumeLayout, commonPhrasesLayout, toolContainer, createTodoLayout, punchInLayout,
          reportRecordLayout, exchangePhoneText, replyContentText, replyNameText, sendResumeText,
          commonPhrasesText, createTodoText, punchInText, reportRecordText, dividerLine,
          voicePanelText);
    }
    // id holds the last id assigned before the break; for example, a missing tv_send_resume yields
    // a message ending in its full name, in the form package:id/tv_send_resume.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
