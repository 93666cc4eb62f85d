package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * Binding for R.layout.im_dialog_base_forward_layout (im dialog base forward layout).
 */
public final class ImDialogBaseForwardLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView imForwardDialogMsgTv;

  @NonNull
  public final ImageView imForwardDialogMsgImg;

  @NonNull
  public final ConstraintLayout imForwardDialogCard;

  @NonNull
  public final RecyclerView imForwardDialogTrendRv;

  @NonNull
  public final TextView imForwardDialogCancel;

  @NonNull
  public final TextView imForwardDialogSend;

  private ImDialogBaseForwardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView imForwardDialogMsgTv,
      @NonNull ImageView imForwardDialogMsgImg,
      @NonNull ConstraintLayout imForwardDialogCard,
      @NonNull RecyclerView imForwardDialogTrendRv,
      @NonNull TextView imForwardDialogCancel,
      @NonNull TextView imForwardDialogSend) {
    this.rootView = rootView;
    this.imForwardDialogMsgTv = imForwardDialogMsgTv;
    this.imForwardDialogMsgImg = imForwardDialogMsgImg;
    this.imForwardDialogCard = imForwardDialogCard;
    this.imForwardDialogTrendRv = imForwardDialogTrendRv;
    this.imForwardDialogCancel = imForwardDialogCancel;
    this.imForwardDialogSend = imForwardDialogSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImDialogBaseForwardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImDialogBaseForwardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_dialog_base_forward_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImDialogBaseForwardLayoutBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a break names the first view that is missing.
    int id;
    missingId: {
      id = R.id.im_forward_dialog_msg_tv;
      TextView imForwardDialogMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (imForwardDialogMsgTv == null) {
        break missingId;
      }

      id = R.id.im_forward_dialog_msg_img;
      ImageView imForwardDialogMsgImg = ViewBindings.findChildViewById(rootView, id);
      if (imForwardDialogMsgImg == null) {
        break missingId;
      }

      id = R.id.im_forward_dialog_card;
      ConstraintLayout imForwardDialogCard = ViewBindings.findChildViewById(rootView, id);
      if (imForwardDialogCard == null) {
        break missingId;
      }

      id = R.id.im_forward_dialog_trend_rv;
      RecyclerView imForwardDialogTrendRv = ViewBindings.findChildViewById(rootView, id);
      if (imForwardDialogTrendRv == null) {
        break missingId;
      }

      id = R.id.im_forward_dialog_cancel;
      TextView imForwardDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (imForwardDialogCancel == null) {
        break missingId;
      }

      id = R.id.im_forward_dialog_send;
      TextView imForwardDialogSend = ViewBindings.findChildViewById(rootView, id);
      if (imForwardDialogSend == null) {
        break missingId;
      }

      return new ImDialogBaseForwardLayoutBinding((ConstraintLayout) rootView, imForwardDialogMsgTv, imForwardDialogMsgImg, imForwardDialogCard, imForwardDialogTrendRv, imForwardDialogCancel, imForwardDialogSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
