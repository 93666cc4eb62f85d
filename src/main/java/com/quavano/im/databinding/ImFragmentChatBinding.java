/*
 * Wraps the im_fragment_chat layout, whose root is a KPSwitchRootRelativeLayout. It inflates the
 * layout or accepts a view tree, looks up seven required children by id, and keeps them in final
 * fields. Both inflate overloads end in bind, which returns a complete binding or throws a
 * NullPointerException naming the first missing id. getRoot hands back the root with its own type,
 * so callers need no cast to use it.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dreamtobe.kpswitch.widget.KPSwitchRootRelativeLayout;

import com.drake.brv.PageRefreshLayout;
import com.quavano.im.R;
import com.quavano.im.chat.view.ChatInput;
import com.quavano.im.chat.view.VoiceSendingView;
import com.quavano.module.view.PermissionInstructionsView;
import com.quavano.module.view.empty.EmptyLayout;

public final class ImFragmentChatBinding implements ViewBinding {
  @NonNull
  public final KPSwitchRootRelativeLayout rootView;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final RelativeLayout rlBottomLayout;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final PageRefreshLayout srlChat;

  @NonNull
  public final ChatInput viewChatInput;

  @NonNull
  public final PermissionInstructionsView viewPermission;

  @NonNull
  public final VoiceSendingView viewVoiceSend;

  public ImFragmentChatBinding(@NonNull KPSwitchRootRelativeLayout rootView,
      @NonNull EmptyLayout emptyLayout, @NonNull RelativeLayout rlBottomLayout,
      @NonNull RecyclerView rvChat, @NonNull PageRefreshLayout srlChat,
      @NonNull ChatInput viewChatInput, @NonNull PermissionInstructionsView viewPermission,
      @NonNull VoiceSendingView viewVoiceSend) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.rlBottomLayout = rlBottomLayout;
    this.rvChat = rvChat;
    this.srlChat = srlChat;
    this.viewChatInput = viewChatInput;
    this.viewPermission = viewPermission;
    this.viewVoiceSend = viewVoiceSend;
  }

  /**
   * Returns the root typed as KPSwitchRootRelativeLayout instead of plain View, so methods of that
   * class are reachable without a cast.
   */
  @Override
  @NonNull
  public KPSwitchRootRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImFragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImFragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout's root, not parent. Parent only shapes
    // the root's LayoutParams, and it must be non-null when attachToParent is true because of the
    // addView below.
    View root = inflater.inflate(R.layout.im_fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImFragmentChatBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id so the error below can name it.
    int id;
    missingId: {
      // Children are checked in this order, so when both empty_layout and view_voice_send are
      // absent only empty_layout appears in the error.
      id = R.id.empty_layout;
      EmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.rl_bottom_layout;
      RelativeLayout rlBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomLayout == null) {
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

      id = R.id.view_chat_input;
      ChatInput viewChatInput = ViewBindings.findChildViewById(rootView, id);
      if (viewChatInput == null) {
        break missingId;
      }

      id = R.id.view_permission;
      PermissionInstructionsView viewPermission = ViewBindings.findChildViewById(rootView, id);
      if (viewPermission == null) {
        break missingId;
      }

      id = R.id.view_voice_send;
      VoiceSendingView viewVoiceSend = ViewBindings.findChildViewById(rootView, id);
      if (viewVoiceSend == null) {
        break missingId;
      }

      // The root cast runs only after all seven lookups succeed, so a complete tree under a root
      // of another class throws ClassCastException here rather than the missing-view error.
      return new ImFragmentChatBinding((KPSwitchRootRelativeLayout) rootView, emptyLayout,
          rlBottomLayout, rvChat, srlChat, viewChatInput, viewPermission, viewVoiceSend);
    }
    // id is the one whose lookup failed, e.g. R.id.srl_chat when the PageRefreshLayout is absent,
    // turned into its package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
