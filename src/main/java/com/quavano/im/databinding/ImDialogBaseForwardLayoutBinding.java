/*
 * Binds R.layout.im_dialog_base_forward_layout: a LinearLayout root plus 24 child views, two of
 * which have the project types IMAvatarImageView and CardLayoutView. inflate builds the tree and
 * hands its root to bind. bind finds the 24 children one by one in field order and stops at the
 * first id it cannot find. Only when all 24 are present does it cast the root and call the private
 * constructor, so every field of a returned binding is non-null. The binding only holds
 * references; it sets no text, images, visibility or listeners on these views.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavano.im.R;
import com.quavano.im.contacts.ui.view.CardLayoutView;
import com.quavano.im.contacts.utils.IMAvatarImageView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for R.layout.im_dialog_base_forward_layout (im dialog base forward layout).
 */
public final class ImDialogBaseForwardLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this view. Every child below is looked up under it, and none of them is this
   * view itself.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout imForwardDialogSingleUserLl;

  /**
   * bind requires the view with this id to be an IMAvatarImageView, or the assignment there fails.
   */
  @NonNull
  public final IMAvatarImageView imForwardDialogSingleUserImg;

  @NonNull
  public final TextView imForwardDialogSingleUserName;

  @NonNull
  public final RelativeLayout imForwardDialogMoreUserRl;

  /**
   * This is one of two RecyclerViews in this binding; the other is imForwardDialogTrendRv. Code
   * that sets adapters must pick the right field.
   */
  @NonNull
  public final RecyclerView imForwardDialogMoreUserRv;

  @NonNull
  public final TextView imForwardDialogMoreUserTv;

  @NonNull
  public final LinearLayout imForwardDialogCustomLl;

  @NonNull
  public final TextView imForwardDialogMsgTv;

  @NonNull
  public final ImageView imForwardDialogMsgImg;

  @NonNull
  public final ConstraintLayout clFileContainer;

  @NonNull
  public final ImageView imvFileType;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvFileTime;

  @NonNull
  public final LinearLayout imForwardDialogTrendLl;

  @NonNull
  public final TextView imForwardDialogTrendName;

  @NonNull
  public final TextView imForwardDialogTrendContent;

  @NonNull
  public final TextView imForwardDialogTrendSubcontent;

  /**
   * The view with this id must be a CardLayoutView, which the assignment in bind checks in the
   * same way.
   */
  @NonNull
  public final CardLayoutView imForwardDialogCard;

  @NonNull
  public final RecyclerView imForwardDialogTrendRv;

  @NonNull
  public final LinearLayout imForwardDialogTrendBottomLl;

  @NonNull
  public final TextView imForwardDialogTrendTime;

  @NonNull
  public final TextView imForwardDialogCancel;

  @NonNull
  public final TextView imForwardDialogSend;

  /**
   * There are twenty-five parameters, twelve of them TextViews and four of them LinearLayouts. A
   * swapped argument in bind would compile and silently store the wrong view, so the call must
   * list them in field order.
   */
  private ImDialogBaseForwardLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout imForwardDialogSingleUserLl,
      @NonNull IMAvatarImageView imForwardDialogSingleUserImg,
      @NonNull TextView imForwardDialogSingleUserName,
      @NonNull RelativeLayout imForwardDialogMoreUserRl,
      @NonNull RecyclerView imForwardDialogMoreUserRv,
      @NonNull TextView imForwardDialogMoreUserTv,
      @NonNull LinearLayout imForwardDialogCustomLl,
      @NonNull TextView imForwardDialogMsgTv,
      @NonNull ImageView imForwardDialogMsgImg,
      @NonNull ConstraintLayout clFileContainer,
      @NonNull ImageView imvFileType,
      @NonNull TextView tvFileName,
      @NonNull TextView tvFileSize,
      @NonNull TextView tvFileTime,
      @NonNull LinearLayout imForwardDialogTrendLl,
      @NonNull TextView imForwardDialogTrendName,
      @NonNull TextView imForwardDialogTrendContent,
      @NonNull TextView imForwardDialogTrendSubcontent,
      @NonNull CardLayoutView imForwardDialogCard,
      @NonNull RecyclerView imForwardDialogTrendRv,
      @NonNull LinearLayout imForwardDialogTrendBottomLl,
      @NonNull TextView imForwardDialogTrendTime,
      @NonNull TextView imForwardDialogCancel,
      @NonNull TextView imForwardDialogSend) {
    this.rootView = rootView;
    // These lines store references to the live views of this inflated tree; nothing is copied and
    // nothing is registered on them.
    this.imForwardDialogSingleUserLl = imForwardDialogSingleUserLl;
    this.imForwardDialogSingleUserImg = imForwardDialogSingleUserImg;
    this.imForwardDialogSingleUserName = imForwardDialogSingleUserName;
    this.imForwardDialogMoreUserRl = imForwardDialogMoreUserRl;
    this.imForwardDialogMoreUserRv = imForwardDialogMoreUserRv;
    this.imForwardDialogMoreUserTv = imForwardDialogMoreUserTv;
    this.imForwardDialogCustomLl = imForwardDialogCustomLl;
    this.imForwardDialogMsgTv = imForwardDialogMsgTv;
    this.imForwardDialogMsgImg = imForwardDialogMsgImg;
    this.clFileContainer = clFileContainer;
    this.imvFileType = imvFileType;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvFileTime = tvFileTime;
    this.imForwardDialogTrendLl = imForwardDialogTrendLl;
    this.imForwardDialogTrendName = imForwardDialogTrendName;
    this.imForwardDialogTrendContent = imForwardDialogTrendContent;
    this.imForwardDialogTrendSubcontent = imForwardDialogTrendSubcontent;
    this.imForwardDialogCard = imForwardDialogCard;
    this.imForwardDialogTrendRv = imForwardDialogTrendRv;
    this.imForwardDialogTrendBottomLl = imForwardDialogTrendBottomLl;
    this.imForwardDialogTrendTime = imForwardDialogTrendTime;
    this.imForwardDialogCancel = imForwardDialogCancel;
    this.imForwardDialogSend = imForwardDialogSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is LinearLayout rather than View, so callers get the root's layout API
    // without a cast.
    return rootView;
  }

  @NonNull
  public static ImDialogBaseForwardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, there are no parent layout params and the root stays detached. The caller
    // attaches it, for example as a content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImDialogBaseForwardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns this layout's LinearLayout root, which bind must
    // cast, rather than the parent. When attachToParent is true, the root is added by hand, and
    // parent must not be null.
    View root = inflater.inflate(R.layout.im_dialog_base_forward_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if bind throws, the root is left attached to parent.
    return bind(root);
  }

  @NonNull
  public static ImDialogBaseForwardLayoutBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a break names the first view that is missing.
    int id;
    missingId: {
      id = R.id.im_forward_dialog_single_user_ll;
      // The 24 lookups run in field order and stop at the first null. If several views are
      // missing, fixing the reported one may just reveal the next.
      LinearLayout imForwardDialogSingleUserLl = ViewBindings.findChildViewById(rootView, id);
      if (imForwardDialogSingleUserLl == null) {
        break missingId;
      }

      id = R.id.im_forward_dialog_single_user_img;
      // The result type comes from the variable. A view with this id that is not an
      // IMAvatarImageView makes this line throw ClassCastException, not the missing-view
      // exception.
      IMAvatarImageView imForwardDialogSingleUserImg = ViewBindings.findChildViewById(rootView, id);
      if (imForwardDialogSingleUserImg == null) {
        break missingId;
      }

      id = R.id.im_forward_dialog_single_user_name;
      TextView imForwardDialogSingleUserName = ViewBindings.findChildViewById(rootView, id);
      if (imForwardDialogSingleUserName == null) {
        break missingId;
      }

      id = R.id.im_forward_dialog_more_user_rl;
      RelativeLayout imForwardDialogMoreUserRl = ViewBindings.findChildViewById(rootView, id);
      if (imForwardDialogMoreUserRl == null) {
        break missingId;
      }

      id = R.id.im_forward_dialog_more_user_rv;
      RecyclerView imForwardDialogMoreUserRv = ViewBindings.findChildViewById(rootView, id);
      if (imForwardDialogMoreUserRv == null) {
        break missingId;
      }

      id = R.id.im_forward_dialog_more_user_tv;
      TextView imForwardDialogMoreUserTv = ViewBindings.findChildViewById(rootView, id);
      if (imForwardDialogMoreUserTv == null) {
        break missingId;
      }

      id = R.id.im_forward_dialog_custom_ll;
      LinearLayout imForwardDialogCustomLl = ViewBindings.findChildViewById(rootView, id);
      if (imForwardDialogCustomLl == null) {
        break missingId;
      }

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

      // The ids from here through tv_file_time lack the im_forward_dialog prefix. If one of them
      // appears more than once in the tree, the first match in child order is the one bound.
      id = R.id.cl_file_container;
      ConstraintLayout clFileContainer = ViewBindings.findChildViewById(rootView, id);
      if (clFileContainer == null) {
        break missingId;
      }

      id = R.id.imv_file_type;
      ImageView imvFileType = ViewBindings.findChildViewById(rootView, id);
      if (imvFileType == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_file_time;
      TextView tvFileTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFileTime == null) {
        break missingId;
      }

      id = R.id.im_forward_dialog_trend_ll;
      LinearLayout imForwardDialogTrendLl = ViewBindings.findChildViewById(rootView, id);
      if (imForwardDialogTrendLl == null) {
        break missingId;
      }

      id = R.id.im_forward_dialog_trend_name;
      TextView imForwardDialogTrendName = ViewBindings.findChildViewById(rootView, id);
      if (imForwardDialogTrendName == null) {
        break missingId;
      }

      id = R.id.im_forward_dialog_trend_content;
      TextView imForwardDialogTrendContent = ViewBindings.findChildViewById(rootView, id);
      if (imForwardDialogTrendContent == null) {
        break missingId;
      }

      id = R.id.im_forward_dialog_trend_subcontent;
      TextView imForwardDialogTrendSubcontent = ViewBindings.findChildViewById(rootView, id);
      if (imForwardDialogTrendSubcontent == null) {
        break missingId;
      }

      id = R.id.im_forward_dialog_card;
      CardLayoutView imForwardDialogCard = ViewBindings.findChildViewById(rootView, id);
      if (imForwardDialogCard == null) {
        break missingId;
      }

      id = R.id.im_forward_dialog_trend_rv;
      RecyclerView imForwardDialogTrendRv = ViewBindings.findChildViewById(rootView, id);
      if (imForwardDialogTrendRv == null) {
        break missingId;
      }

      id = R.id.im_forward_dialog_trend_bottom_ll;
      LinearLayout imForwardDialogTrendBottomLl = ViewBindings.findChildViewById(rootView, id);
      if (imForwardDialogTrendBottomLl == null) {
        break missingId;
      }

      id = R.id.im_forward_dialog_trend_time;
      TextView imForwardDialogTrendTime = ViewBindings.findChildViewById(rootView, id);
      if (imForwardDialogTrendTime == null) {
        break missingId;
      }

      // Cancel and send are plain TextViews. Any click handling must be attached by callers after
      // bind returns, since nothing here sets listeners.
      id = R.id.im_forward_dialog_cancel;
      TextView imForwardDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (imForwardDialogCancel == null) {
        break missingId;
      }

      id = R.id.im_forward_dialog_send;
      // This is the last lookup; only past this check is the whole layout known to be complete.
      TextView imForwardDialogSend = ViewBindings.findChildViewById(rootView, id);
      if (imForwardDialogSend == null) {
        break missingId;
      }

      // This line is reached only when all 24 lookups returned non-null. The LinearLayout cast is
      // the last check, so a root of another type fails here with ClassCastException after every
      // child was found.
      return new ImDialogBaseForwardLayoutBinding((LinearLayout) rootView, imForwardDialogSingleUserLl, imForwardDialogSingleUserImg, imForwardDialogSingleUserName, imForwardDialogMoreUserRl, imForwardDialogMoreUserRv, imForwardDialogMoreUserTv, imForwardDialogCustomLl, imForwardDialogMsgTv, imForwardDialogMsgImg, clFileContainer, imvFileType, tvFileName, tvFileSize, tvFileTime, imForwardDialogTrendLl, imForwardDialogTrendName, imForwardDialogTrendContent, imForwardDialogTrendSubcontent, imForwardDialogCard, imForwardDialogTrendRv, imForwardDialogTrendBottomLl, imForwardDialogTrendTime, imForwardDialogCancel, imForwardDialogSend);
    }
    // Only a break lands here. For example, if cl_file_container is missing, the nine views before
    // it were found, id holds R.id.cl_file_container, and the message ends with that id's
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
