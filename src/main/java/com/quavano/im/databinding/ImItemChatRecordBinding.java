/*
 * Gives typed access to the views of the chat record item layout. The two inflate methods build
 * the view tree from R.layout.im_item_chat_record and pass its root to bind. bind looks up 25
 * children by id in a fixed order and wraps the two included layouts in their own binding classes.
 * It then hands every result to the private constructor. If any lookup returns null, bind stops at
 * that view and throws a NullPointerException naming its id, so a binding it returns has every
 * field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavano.im.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for R.layout.im_item_chat_record (im item chat record).
 */
public final class ImItemChatRecordBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the view it receives to ConstraintLayout before storing it
   * here, and getRoot returns it unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvMsgHeader;

  @NonNull
  public final TextView tvSenderName;

  @NonNull
  public final TextView tvMsgTime;

  @NonNull
  public final TextView tvMsgContent;

  @NonNull
  public final TextView tvHtmlContent;

  @NonNull
  public final ImageView imvImage;

  @NonNull
  public final ImageView imvLargeImg;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView imvEmoji;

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
  public final FrameLayout flShareCard;

  @NonNull
  public final RecyclerView rvLinkContainer;

  @NonNull
  public final ConstraintLayout clLocationContent;

  @NonNull
  public final TextView tvLocationName;

  @NonNull
  public final TextView tvLocationAddress;

  @NonNull
  public final ImageView ivLocationMap;

  @NonNull
  public final ConstraintLayout clMsgVideo;

  @NonNull
  public final ImageView ivMsgVideo;

  @NonNull
  public final TextView tvVideoTime;

  /**
   * Holds a binding object, not a raw View. bind finds the include with id layout_share_trend_card
   * and passes it to ImLayoutChatShareCardMsgBinding.bind, so the include's inner views are
   * reached through this field.
   */
  @NonNull
  public final ImLayoutChatShareCardMsgBinding layoutShareTrendCard;

  /**
   * Same pattern as layoutShareTrendCard: the view with id layout_share_business_card is wrapped
   * by ImLayoutMsgBusinessCardBinding.bind before it is stored.
   */
  @NonNull
  public final ImLayoutMsgBusinessCardBinding layoutShareBusinessCard;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup
   * returned non-null. The constructor stores the values and does no checks of its own.
   */
  private ImItemChatRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imvMsgHeader,
      @NonNull TextView tvSenderName,
      @NonNull TextView tvMsgTime,
      @NonNull TextView tvMsgContent,
      @NonNull TextView tvHtmlContent,
      @NonNull ImageView imvImage,
      @NonNull ImageView imvLargeImg,
      @NonNull ImageView ivImage,
      @NonNull ImageView imvEmoji,
      @NonNull ConstraintLayout clFileContainer,
      @NonNull ImageView imvFileType,
      @NonNull TextView tvFileName,
      @NonNull TextView tvFileSize,
      @NonNull TextView tvFileTime,
      @NonNull FrameLayout flShareCard,
      @NonNull RecyclerView rvLinkContainer,
      @NonNull ConstraintLayout clLocationContent,
      @NonNull TextView tvLocationName,
      @NonNull TextView tvLocationAddress,
      @NonNull ImageView ivLocationMap,
      @NonNull ConstraintLayout clMsgVideo,
      @NonNull ImageView ivMsgVideo,
      @NonNull TextView tvVideoTime,
      @NonNull ImLayoutChatShareCardMsgBinding layoutShareTrendCard,
      @NonNull ImLayoutMsgBusinessCardBinding layoutShareBusinessCard) {
    this.rootView = rootView;
    this.imvMsgHeader = imvMsgHeader;
    this.tvSenderName = tvSenderName;
    this.tvMsgTime = tvMsgTime;
    this.tvMsgContent = tvMsgContent;
    this.tvHtmlContent = tvHtmlContent;
    this.imvImage = imvImage;
    this.imvLargeImg = imvLargeImg;
    this.ivImage = ivImage;
    this.imvEmoji = imvEmoji;
    this.clFileContainer = clFileContainer;
    this.imvFileType = imvFileType;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvFileTime = tvFileTime;
    this.flShareCard = flShareCard;
    this.rvLinkContainer = rvLinkContainer;
    this.clLocationContent = clLocationContent;
    this.tvLocationName = tvLocationName;
    this.tvLocationAddress = tvLocationAddress;
    this.ivLocationMap = ivLocationMap;
    this.clMsgVideo = clMsgVideo;
    this.ivMsgVideo = ivMsgVideo;
    this.tvVideoTime = tvVideoTime;
    this.layoutShareTrendCard = layoutShareTrendCard;
    this.layoutShareBusinessCard = layoutShareBusinessCard;
  }

  /**
   * Returns the same ConstraintLayout that bind received, that is, the top of the tree every other
   * field was found in.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root gets no layout params from a
   * container and is attached nowhere.
   */
  @NonNull
  public static ImItemChatRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot set to false even when attachToParent is true. LayoutInflater would
   * otherwise return parent instead of the new layout's root, and bind needs that root. parent
   * still supplies the root's layout params. When attachToParent is true, parent must not be null,
   * because addView is called on it.
   */
  @NonNull
  public static ImItemChatRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_item_chat_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree, not only one made by inflate. The view must be a
   * ConstraintLayout holding every required id with a matching view class; otherwise a lookup
   * throws NullPointerException or a cast throws ClassCastException.
   */
  @NonNull
  public static ImItemChatRecordBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a break names the first view that is missing.
    int id;
    // The only normal exit from this labeled block is the return at its end; every failed lookup
    // breaks out to the throw below. Example: if tv_sender_name and tv_msg_time were both absent,
    // the break happens at tv_sender_name, so the message names only that id.
    missingId: {
      id = R.id.imv_msg_header;
      // findChildViewById searches the children of rootView and returns null rather than throwing
      // when the id is absent. Its generic result is assigned straight to the declared type, so a
      // view of another class with this id fails with ClassCastException.
      ImageView imvMsgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imvMsgHeader == null) {
        break missingId;
      }

      id = R.id.tv_sender_name;
      TextView tvSenderName = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderName == null) {
        break missingId;
      }

      id = R.id.tv_msg_time;
      TextView tvMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTime == null) {
        break missingId;
      }

      id = R.id.tv_msg_content;
      TextView tvMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContent == null) {
        break missingId;
      }

      id = R.id.tv_html_content;
      TextView tvHtmlContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHtmlContent == null) {
        break missingId;
      }

      id = R.id.imv_image;
      ImageView imvImage = ViewBindings.findChildViewById(rootView, id);
      if (imvImage == null) {
        break missingId;
      }

      id = R.id.imv_large_img;
      ImageView imvLargeImg = ViewBindings.findChildViewById(rootView, id);
      if (imvLargeImg == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.imv_emoji;
      ImageView imvEmoji = ViewBindings.findChildViewById(rootView, id);
      if (imvEmoji == null) {
        break missingId;
      }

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
      id = R.id.fl_share_card;
      FrameLayout flShareCard = ViewBindings.findChildViewById(rootView, id);
      if (flShareCard == null) {
        break missingId;
      }
      id = R.id.rv_link_container;
      RecyclerView rvLinkContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvLinkContainer == null) {
        break missingId;
      }

      id = R.id.cl_location_content;
      ConstraintLayout clLocationContent = ViewBindings.findChildViewById(rootView, id);
      if (clLocationContent == null) {
        break missingId;
      }

      id = R.id.tv_location_name;
      TextView tvLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationName == null) {
        break missingId;
      }

      id = R.id.tv_location_address;
      TextView tvLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationAddress == null) {
        break missingId;
      }

      id = R.id.iv_location_map;
      ImageView ivLocationMap = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationMap == null) {
        break missingId;
      }

      id = R.id.cl_msg_video;
      ConstraintLayout clMsgVideo = ViewBindings.findChildViewById(rootView, id);
      if (clMsgVideo == null) {
        break missingId;
      }

      id = R.id.iv_msg_video;
      ImageView ivMsgVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgVideo == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      // The include is first fetched as a plain View and checked for null. A missing include is
      // therefore reported under layout_share_trend_card before its nested binding is built.
      id = R.id.layout_share_trend_card;
      View layoutShareTrendCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareTrendCard == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind is not caught here and passes straight to the
      // caller of this bind.
      ImLayoutChatShareCardMsgBinding binding_layoutShareTrendCard = ImLayoutChatShareCardMsgBinding.bind(layoutShareTrendCard);

      id = R.id.layout_share_business_card;
      View layoutShareBusinessCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareBusinessCard == null) {
        break missingId;
      }
      ImLayoutMsgBusinessCardBinding binding_layoutShareBusinessCard = ImLayoutMsgBusinessCardBinding.bind(layoutShareBusinessCard);

      // The arguments are positional and many share a type, so adding a view means adding it in
      // the same place in the field list, the constructor and this call. A swap between two
      // TextViews would still compile. The cast to ConstraintLayout throws if the layout's top
      // element is of another class, even after every lookup passed.
      return new ImItemChatRecordBinding((ConstraintLayout) rootView, imvMsgHeader, tvSenderName, tvMsgTime, tvMsgContent, tvHtmlContent, imvImage, imvLargeImg, ivImage, imvEmoji, clFileContainer, imvFileType, tvFileName, tvFileSize, tvFileTime, flShareCard, rvLinkContainer, clLocationContent, tvLocationName, tvLocationAddress, ivLocationMap, clMsgVideo, ivMsgVideo, tvVideoTime, binding_layoutShareTrendCard, binding_layoutShareBusinessCard);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, of the form package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with that name. Example: when the time view is missing, the text ends in
    // id/tv_msg_time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
