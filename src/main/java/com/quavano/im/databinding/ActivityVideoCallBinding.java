/*
 * Holds typed references to the views of the activity_video_call layout, so callers reach them
 * without their own lookups. inflate builds the layout and passes its root to bind. bind finds
 * each of the 23 required children by ID and returns a filled binding, or throws naming the first
 * ID it could not find. Fields are final and set once in the constructor, and getRoot returns the
 * outer ConstraintLayout. The custom AvatarImageView and DotAnimTextView are found the same way as
 * the platform views.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;
import com.quavano.im.chat.call.DotAnimTextView;
import com.quavano.view.widgets.AvatarImageView;

public final class ActivityVideoCallBinding implements ViewBinding {
  /**
   * The layout's outer view, returned by getRoot; bind fills it by casting the root, not by an ID
   * lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout videoCallAcceptCl;

  @NonNull
  public final ImageView videoCallAcceptIv;

  @NonNull
  public final TextView videoCallAcceptTv;

  /**
   * This and the next container are both required, so removing either from the layout makes bind
   * throw.
   */
  @NonNull
  public final ConstraintLayout videoCallBottomDefaultCl;

  @NonNull
  public final ConstraintLayout videoCallBottomRequestCl;

  @NonNull
  public final ConstraintLayout videoCallCancelCl;

  @NonNull
  public final ImageView videoCallCancelIv;

  @NonNull
  public final TextView videoCallCancelTv;

  @NonNull
  public final ImageView videoCallExpandIv;

  @NonNull
  public final ImageView videoCallHeaderBg;

  /**
   * Typed as AvatarImageView, so the view with this ID in the layout must be of that class or a
   * subclass.
   */
  @NonNull
  public final AvatarImageView videoCallHeaderIv;

  @NonNull
  public final ConstraintLayout videoCallMicrophoneCl;

  @NonNull
  public final ImageView videoCallMicrophoneIv;

  @NonNull
  public final TextView videoCallMicrophoneTv;

  @NonNull
  public final TextView videoCallNameTv;

  @NonNull
  public final ConstraintLayout videoCallRefuseCl;

  @NonNull
  public final ImageView videoCallRefuseIv;

  @NonNull
  public final TextView videoCallRefuseTv;

  @NonNull
  public final ConstraintLayout videoCallSpeakerCl;

  @NonNull
  public final ImageView videoCallSpeakerIv;

  @NonNull
  public final TextView videoCallSpeakerTv;

  /**
   * Typed as DotAnimTextView, so bind's assignment fails with ClassCastException if the layout
   * holds a plain TextView under this ID.
   */
  @NonNull
  public final DotAnimTextView videoCallStatusTv;

  @NonNull
  public final FrameLayout videoCallVideoContainer;

  /**
   * Stores the views in the order bind passes them. The parameter order must match that call,
   * since many neighbouring parameters share a type and a swap would still compile.
   */
  public ActivityVideoCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout videoCallAcceptCl,
      @NonNull ImageView videoCallAcceptIv, @NonNull TextView videoCallAcceptTv,
      @NonNull ConstraintLayout videoCallBottomDefaultCl,
      @NonNull ConstraintLayout videoCallBottomRequestCl,
      @NonNull ConstraintLayout videoCallCancelCl, @NonNull ImageView videoCallCancelIv,
      @NonNull TextView videoCallCancelTv, @NonNull ImageView videoCallExpandIv,
      @NonNull ImageView videoCallHeaderBg, @NonNull AvatarImageView videoCallHeaderIv,
      @NonNull ConstraintLayout videoCallMicrophoneCl, @NonNull ImageView videoCallMicrophoneIv,
      @NonNull TextView videoCallMicrophoneTv, @NonNull TextView videoCallNameTv,
      @NonNull ConstraintLayout videoCallRefuseCl, @NonNull ImageView videoCallRefuseIv,
      @NonNull TextView videoCallRefuseTv, @NonNull ConstraintLayout videoCallSpeakerCl,
      @NonNull ImageView videoCallSpeakerIv, @NonNull TextView videoCallSpeakerTv,
      @NonNull DotAnimTextView videoCallStatusTv,
      @NonNull FrameLayout videoCallVideoContainer) {
    this.rootView = rootView;
    this.videoCallAcceptCl = videoCallAcceptCl;
    this.videoCallAcceptIv = videoCallAcceptIv;
    this.videoCallAcceptTv = videoCallAcceptTv;
    this.videoCallBottomDefaultCl = videoCallBottomDefaultCl;
    this.videoCallBottomRequestCl = videoCallBottomRequestCl;
    this.videoCallCancelCl = videoCallCancelCl;
    this.videoCallCancelIv = videoCallCancelIv;
    this.videoCallCancelTv = videoCallCancelTv;
    this.videoCallExpandIv = videoCallExpandIv;
    this.videoCallHeaderBg = videoCallHeaderBg;
    this.videoCallHeaderIv = videoCallHeaderIv;
    this.videoCallMicrophoneCl = videoCallMicrophoneCl;
    this.videoCallMicrophoneIv = videoCallMicrophoneIv;
    this.videoCallMicrophoneTv = videoCallMicrophoneTv;
    this.videoCallNameTv = videoCallNameTv;
    this.videoCallRefuseCl = videoCallRefuseCl;
    this.videoCallRefuseIv = videoCallRefuseIv;
    this.videoCallRefuseTv = videoCallRefuseTv;
    this.videoCallSpeakerCl = videoCallSpeakerCl;
    this.videoCallSpeakerIv = videoCallSpeakerIv;
    this.videoCallSpeakerTv = videoCallSpeakerTv;
    this.videoCallStatusTv = videoCallStatusTv;
    this.videoCallVideoContainer = videoCallVideoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; attaching happens by hand
    // below.
    View root = inflater.inflate(R.layout.activity_video_call, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCallBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // id is updated before each search, so a break leaves it holding the ID whose view was
    // missing. The order of these lookups decides which missing view is reported first.
    missingId: {
      id = R.id.video_call_accept_cl;
      ConstraintLayout videoCallAcceptCl = ViewBindings.findChildViewById(rootView, id);
      if (videoCallAcceptCl == null) {
        break missingId;
      }

      id = R.id.video_call_accept_iv;
      ImageView videoCallAcceptIv = ViewBindings.findChildViewById(rootView, id);
      if (videoCallAcceptIv == null) {
        break missingId;
      }

      id = R.id.video_call_accept_tv;
      TextView videoCallAcceptTv = ViewBindings.findChildViewById(rootView, id);
      if (videoCallAcceptTv == null) {
        break missingId;
      }

      id = R.id.video_call_bottom_default_cl;
      ConstraintLayout videoCallBottomDefaultCl = ViewBindings.findChildViewById(rootView, id);
      if (videoCallBottomDefaultCl == null) {
        break missingId;
      }

      id = R.id.video_call_bottom_request_cl;
      ConstraintLayout videoCallBottomRequestCl = ViewBindings.findChildViewById(rootView, id);
      if (videoCallBottomRequestCl == null) {
        break missingId;
      }

      id = R.id.video_call_cancel_cl;
      ConstraintLayout videoCallCancelCl = ViewBindings.findChildViewById(rootView, id);
      if (videoCallCancelCl == null) {
        break missingId;
      }

      id = R.id.video_call_cancel_iv;
      ImageView videoCallCancelIv = ViewBindings.findChildViewById(rootView, id);
      if (videoCallCancelIv == null) {
        break missingId;
      }

      id = R.id.video_call_cancel_tv;
      TextView videoCallCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (videoCallCancelTv == null) {
        break missingId;
      }

      id = R.id.video_call_expand_iv;
      ImageView videoCallExpandIv = ViewBindings.findChildViewById(rootView, id);
      if (videoCallExpandIv == null) {
        break missingId;
      }

      id = R.id.video_call_header_bg;
      ImageView videoCallHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (videoCallHeaderBg == null) {
        break missingId;
      }

      id = R.id.video_call_header_iv;
      // Assigning the result to AvatarImageView casts the found view; a view of another class
      // under this ID throws ClassCastException.
      AvatarImageView videoCallHeaderIv = ViewBindings.findChildViewById(rootView, id);
      if (videoCallHeaderIv == null) {
        break missingId;
      }

      id = R.id.video_call_microphone_cl;
      ConstraintLayout videoCallMicrophoneCl = ViewBindings.findChildViewById(rootView, id);
      if (videoCallMicrophoneCl == null) {
        break missingId;
      }

      id = R.id.video_call_microphone_iv;
      ImageView videoCallMicrophoneIv = ViewBindings.findChildViewById(rootView, id);
      if (videoCallMicrophoneIv == null) {
        break missingId;
      }

      id = R.id.video_call_microphone_tv;
      TextView videoCallMicrophoneTv = ViewBindings.findChildViewById(rootView, id);
      if (videoCallMicrophoneTv == null) {
        break missingId;
      }

      id = R.id.video_call_name_tv;
      TextView videoCallNameTv = ViewBindings.findChildViewById(rootView, id);
      if (videoCallNameTv == null) {
        break missingId;
      }

      id = R.id.video_call_refuse_cl;
      ConstraintLayout videoCallRefuseCl = ViewBindings.findChildViewById(rootView, id);
      if (videoCallRefuseCl == null) {
        break missingId;
      }

      id = R.id.video_call_refuse_iv;
      ImageView videoCallRefuseIv = ViewBindings.findChildViewById(rootView, id);
      if (videoCallRefuseIv == null) {
        break missingId;
      }

      id = R.id.video_call_refuse_tv;
      TextView videoCallRefuseTv = ViewBindings.findChildViewById(rootView, id);
      if (videoCallRefuseTv == null) {
        break missingId;
      }

      id = R.id.video_call_speaker_cl;
      ConstraintLayout videoCallSpeakerCl = ViewBindings.findChildViewById(rootView, id);
      if (videoCallSpeakerCl == null) {
        break missingId;
      }

      id = R.id.video_call_speaker_iv;
      ImageView videoCallSpeakerIv = ViewBindings.findChildViewById(rootView, id);
      if (videoCallSpeakerIv == null) {
        break missingId;
      }

      id = R.id.video_call_speaker_tv;
      TextView videoCallSpeakerTv = ViewBindings.findChildViewById(rootView, id);
      if (videoCallSpeakerTv == null) {
        break missingId;
      }

      id = R.id.video_call_status_tv;
      DotAnimTextView videoCallStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (videoCallStatusTv == null) {
        break missingId;
      }

      id = R.id.video_call_video_container;
      FrameLayout videoCallVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoCallVideoContainer == null) {
        break missingId;
      }

      // Reached only when all 23 lookups found a view; the cast of the root throws
      // ClassCastException if it is not a ConstraintLayout.
      return new ActivityVideoCallBinding((ConstraintLayout) rootView, videoCallAcceptCl,
          videoCallAcceptIv, videoCallAcceptTv, videoCallBottomDefaultCl, videoCallBottomRequestCl,
          videoCallCancelCl, videoCallCancelIv, videoCallCancelTv, videoCallExpandIv,
          videoCallHeaderBg, videoCallHeaderIv, videoCallMicrophoneCl, videoCallMicrophoneIv,
          videoCallMicrophoneTv, videoCallNameTv, videoCallRefuseCl, videoCallRefuseIv,
          videoCallRefuseTv, videoCallSpeakerCl, videoCallSpeakerIv, videoCallSpeakerTv,
          videoCallStatusTv, videoCallVideoContainer);
    }
    // Resolves the numeric ID to its full resource name so the exception says which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
