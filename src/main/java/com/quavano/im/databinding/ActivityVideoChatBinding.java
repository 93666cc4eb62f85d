/*
 * Gives typed access to the views of the activity_video_chat layout. Either inflate overload
 * builds the view tree and hands its root to bind. Bind looks up eight required descendants by id
 * in a fixed order and stops at the first one that is absent. A successful bind returns an
 * instance whose fields never change afterwards. getRoot and rootLayout both return the same
 * ConstraintLayout that bind received. A missing view raises NullPointerException naming the
 * resource, and a root that is not a ConstraintLayout fails its cast.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;

public final class ActivityVideoChatBinding implements ViewBinding {

  /**
   * Root of the bound tree. The same object is also stored in rootLayout, so either field reaches
   * it.
   */
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final EditText channelIdInput;

  @NonNull public final GridLayout gridVideoContainer;

  @NonNull public final TextView joinRoomBtn;

  @NonNull public final LinearLayout llBottomBar;

  @NonNull public final LinearLayout llChannelDesc;

  @NonNull public final LinearLayout llChannelId;

  @NonNull public final LinearLayout llChannelLayout;

  @NonNull public final ScrollView scrollRemoteContainer;

  /**
   * Same instance as rootView, because bind passes the cast root for both constructor arguments.
   */
  @NonNull public final ConstraintLayout rootLayout;

  /**
   * Stores each reference as given, with no lookup or check of its own. bind is the path that
   * confirms the views exist before calling this.
   */
  public ActivityVideoChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText channelIdInput, @NonNull GridLayout gridVideoContainer,
      @NonNull TextView joinRoomBtn, @NonNull LinearLayout llBottomBar,
      @NonNull LinearLayout llChannelDesc, @NonNull LinearLayout llChannelId,
      @NonNull LinearLayout llChannelLayout, @NonNull ScrollView scrollRemoteContainer,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.channelIdInput = channelIdInput;
    this.gridVideoContainer = gridVideoContainer;
    this.joinRoomBtn = joinRoomBtn;
    this.llBottomBar = llBottomBar;
    this.llChannelDesc = llChannelDesc;
    this.llChannelId = llChannelId;
    this.llChannelLayout = llChannelLayout;
    this.scrollRemoteContainer = scrollRemoteContainer;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no LayoutParams from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false even when attaching, so the parent only supplies LayoutParams
    // here. This returns the inflated root rather than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_video_chat, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoChatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so after a break id still holds the absent view. For
    // example, if join_room_btn is missing, the first two lookups pass and the message names
    // join_room_btn.
    missingId: {
      id = R.id.channel_id_input;
      EditText channelIdInput = ViewBindings.findChildViewById(rootView, id);
      if (channelIdInput == null) {
        break missingId;
      }

      id = R.id.grid_video_container;
      GridLayout gridVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (gridVideoContainer == null) {
        break missingId;
      }

      id = R.id.join_room_btn;
      TextView joinRoomBtn = ViewBindings.findChildViewById(rootView, id);
      if (joinRoomBtn == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bar;
      LinearLayout llBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBar == null) {
        break missingId;
      }

      id = R.id.ll_channel_desc;
      LinearLayout llChannelDesc = ViewBindings.findChildViewById(rootView, id);
      if (llChannelDesc == null) {
        break missingId;
      }

      id = R.id.ll_channel_id;
      LinearLayout llChannelId = ViewBindings.findChildViewById(rootView, id);
      if (llChannelId == null) {
        break missingId;
      }

      id = R.id.ll_channel_layout;
      LinearLayout llChannelLayout = ViewBindings.findChildViewById(rootView, id);
      if (llChannelLayout == null) {
        break missingId;
      }

      id = R.id.scroll_remote_container;
      ScrollView scrollRemoteContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollRemoteContainer == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast runs here, so a root of another
      // class gives ClassCastException rather than the missing-view message.
      return new ActivityVideoChatBinding((ConstraintLayout) rootView, channelIdInput,
          gridVideoContainer, joinRoomBtn, llBottomBar, llChannelDesc, llChannelId,
          llChannelLayout, scrollRemoteContainer, (ConstraintLayout) rootView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
