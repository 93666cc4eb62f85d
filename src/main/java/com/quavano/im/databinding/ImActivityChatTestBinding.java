/*
 * Binds the views of the im_activity_chat_test layout to typed final fields, so callers can reach
 * them without doing their own lookups. Callers either inflate the layout through one of the two
 * inflate methods, both of which end in bind, or call bind directly on a view tree already built
 * from that layout. bind looks up fourteen ids in a fixed order. It builds the instance only when
 * every one is found, and otherwise throws with the name of the first absent id. The root must be
 * a RelativeLayout, because bind casts it to that type.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.content.LinearContentContainer;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;
import com.quavano.im.R;
import com.quavano.im.chat.view.EmotionEditText;
import com.quavano.im.chat.view.VoiceSendingView;

public final class ImActivityChatTestBinding implements ViewBinding {
  /**
   * The root view handed to bind, kept as a RelativeLayout and returned by getRoot; every other
   * field is a view found beneath it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final ImageView btnEmotion;

  @NonNull
  public final ImageView btnKeyboard;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final ImageView btnVoice;

  @NonNull
  public final LinearContentContainer contentView;

  @NonNull
  public final EmotionEditText input;

  @NonNull
  public final PanelContainer panelContainer;

  @NonNull
  public final PanelSwitchLayout panelSwitchLayout;

  @NonNull
  public final PanelView panelTool;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final PageRefreshLayout srlChat;

  @NonNull
  public final VoiceSendingView viewVoiceSend;

  @NonNull
  public final TextView voicePanel;

  public ImActivityChatTestBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnAdd,
      @NonNull ImageView btnEmotion, @NonNull ImageView btnKeyboard, @NonNull Button btnSend,
      @NonNull ImageView btnVoice, @NonNull LinearContentContainer contentView,
      @NonNull EmotionEditText input, @NonNull PanelContainer panelContainer,
      @NonNull PanelSwitchLayout panelSwitchLayout, @NonNull PanelView panelTool,
      @NonNull RecyclerView rvChat, @NonNull PageRefreshLayout srlChat,
      @NonNull VoiceSendingView viewVoiceSend, @NonNull TextView voicePanel) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnEmotion = btnEmotion;
    this.btnKeyboard = btnKeyboard;
    this.btnSend = btnSend;
    this.btnVoice = btnVoice;
    this.contentView = contentView;
    this.input = input;
    this.panelContainer = panelContainer;
    this.panelSwitchLayout = panelSwitchLayout;
    this.panelTool = panelTool;
    this.rvChat = rvChat;
    this.srlChat = srlChat;
    this.viewVoiceSend = viewVoiceSend;
    this.voicePanel = voicePanel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ImActivityChatTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityChatTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while false keeps
    // the inflater from attaching; attaching is done below, and only on request.
    View root = inflater.inflate(R.layout.im_activity_chat_test, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityChatTestBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break out of the block, it still holds the id
    // that was not found.
    int id;
    // Each lookup breaks out of this block on its first null, so later ids are not checked;
    // reaching the end of the block means every view was found.
    missingId: {
      id = R.id.btn_add;
      ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_emotion;
      ImageView btnEmotion = ViewBindings.findChildViewById(rootView, id);
      if (btnEmotion == null) {
        break missingId;
      }

      id = R.id.btn_keyboard;
      ImageView btnKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (btnKeyboard == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_voice;
      ImageView btnVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.content_view;
      LinearContentContainer contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.input;
      EmotionEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.panel_container;
      PanelContainer panelContainer = ViewBindings.findChildViewById(rootView, id);
      if (panelContainer == null) {
        break missingId;
      }

      id = R.id.panel_switch_layout;
      PanelSwitchLayout panelSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelSwitchLayout == null) {
        break missingId;
      }

      id = R.id.panel_tool;
      PanelView panelTool = ViewBindings.findChildViewById(rootView, id);
      if (panelTool == null) {
        break missingId;
      }

      id = R.id.rv_chat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.srl_chat;
      PageRefreshLayout srlChat = ViewBindings.findChildViewById(rootView, id);
      if (srlChat == null) {
        break missingId;
      }

      id = R.id.view_voice_send;
      VoiceSendingView viewVoiceSend = ViewBindings.findChildViewById(rootView, id);
      if (viewVoiceSend == null) {
        break missingId;
      }

      id = R.id.voice_panel;
      TextView voicePanel = ViewBindings.findChildViewById(rootView, id);
      if (voicePanel == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a RelativeLayout, even if every id
      // was found.
      return new ImActivityChatTestBinding((RelativeLayout) rootView, btnAdd, btnEmotion,
          btnKeyboard, btnSend, btnVoice, contentView, input, panelContainer, panelSwitchLayout,
          panelTool, rvChat, srlChat, viewVoiceSend, voicePanel);
    }
    // Turns the failing id into its resource name for the message; for example, a missing btn_send
    // leaves id at R.id.btn_send, and the exception names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
