/*
 * Binds a voice recording overlay whose RelativeLayout root holds four icons (microphone, back,
 * exclamation, volume) and three texts (cancel hint, countdown, recording hint). Either inflate
 * method loads the layout and hands the root to bind, and bind can also be called on a root
 * inflated elsewhere. bind resolves the seven children in a fixed order and builds the binding
 * only after all of them are found, so no field of a returned instance is null. A missing child
 * ends the lookups at once and raises a NullPointerException naming it.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;

public final class ImViewVoiceSendBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView micIcon;

  @NonNull
  public final ImageView recordBackIcon;

  @NonNull
  public final ImageView recordExclamationIcon;

  @NonNull
  public final ImageView volumeIcon;

  @NonNull
  public final TextView cancelSendHintText;

  @NonNull
  public final TextView countDownText;

  @NonNull
  public final TextView recordingHintText;

  public ImViewVoiceSendBinding(@NonNull RelativeLayout rootView, @NonNull ImageView micIcon,
      @NonNull ImageView recordBackIcon, @NonNull ImageView recordExclamationIcon,
      @NonNull ImageView volumeIcon, @NonNull TextView cancelSendHintText,
      @NonNull TextView countDownText, @NonNull TextView recordingHintText) {
    this.rootView = rootView;
    this.micIcon = micIcon;
    this.recordBackIcon = recordBackIcon;
    this.recordExclamationIcon = recordExclamationIcon;
    this.volumeIcon = volumeIcon;
    this.cancelSendHintText = cancelSendHintText;
    this.countDownText = countDownText;
    this.recordingHintText = recordingHintText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImViewVoiceSendBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root receives no parent layout params at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImViewVoiceSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attaching is done after inflation so that both
    // cases reach the same bind call.
    View root = inflater.inflate(R.layout.im_view_voice_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImViewVoiceSendBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so a break out of this block leaves id pointing at
    // the child that failed.
    missingId: {
      id = R.id.iv_mic;
      ImageView micIcon = ViewBindings.findChildViewById(rootView, id);
      if (micIcon == null) {
        break missingId;
      }

      id = R.id.iv_record_back;
      ImageView recordBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (recordBackIcon == null) {
        break missingId;
      }

      id = R.id.iv_record_exclamation;
      ImageView recordExclamationIcon = ViewBindings.findChildViewById(rootView, id);
      if (recordExclamationIcon == null) {
        break missingId;
      }

      id = R.id.iv_volume;
      ImageView volumeIcon = ViewBindings.findChildViewById(rootView, id);
      if (volumeIcon == null) {
        break missingId;
      }

      // Example: if the four icons exist but tv_recording_cancel_send_hint does not, the block
      // exits here and the two later texts are never searched.
      id = R.id.tv_recording_cancel_send_hint;
      TextView cancelSendHintText = ViewBindings.findChildViewById(rootView, id);
      if (cancelSendHintText == null) {
        break missingId;
      }

      id = R.id.tv_recording_count_down;
      TextView countDownText = ViewBindings.findChildViewById(rootView, id);
      if (countDownText == null) {
        break missingId;
      }

      id = R.id.tv_recording_hint;
      TextView recordingHintText = ViewBindings.findChildViewById(rootView, id);
      if (recordingHintText == null) {
        break missingId;
      }

      return new ImViewVoiceSendBinding((RelativeLayout) rootView, micIcon, recordBackIcon,
          recordExclamationIcon, volumeIcon, cancelSendHintText, countDownText, recordingHintText);
    }
    // getResourceName converts the numeric ID held in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
