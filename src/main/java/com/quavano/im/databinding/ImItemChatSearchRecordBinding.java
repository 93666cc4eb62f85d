/*
 * Gives typed access to the chat search record item layout. inflate builds it from
 * R.layout.im_item_chat_search_record and passes the root to bind. bind looks up 42 children by id
 * in a fixed order and wraps four included layouts (punch-in, trend share card, business card and
 * cl_trend_container) in their own binding classes. The results go positionally into the private
 * constructor. The first lookup that returns null ends bind with a NullPointerException naming
 * that id, so every field of a returned binding is set.
 */
package com.quavano.im.databinding;

import com.quavano.im.chat.view.CustomView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Binding for R.layout.im_item_chat_search_record (im item chat search record).
 */
public final class ImItemChatSearchRecordBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts whatever view it receives to ConstraintLayout before storing
   * it here.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvMsgHeader;

  /**
   * Declared as plain View, so any view class with id top_line satisfies the lookup.
   */
  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvSenderName;

  @NonNull
  public final TextView tvCreatedTime;

  @NonNull
  public final TextView tvMsgContent;

  @NonNull
  public final ConstraintLayout replyCl;

  @NonNull
  public final TextView tvMsgReplyName;

  @NonNull
  public final TextView tvMsgReplyReply;

  @NonNull
  public final TextView tvMsgReplyContent;

  /**
   * Declared ImageView, so the view with id tv_msg_reply_emoji must be an ImageView or a subclass,
   * or the assignment in bind throws ClassCastException. The same holds for tvMsgReplyImage below.
   */
  @NonNull
  public final ImageView tvMsgReplyEmoji;

  @NonNull
  public final ImageView tvMsgReplyImage;

  @NonNull
  public final ConstraintLayout clMsgReplyVideo;

  @NonNull
  public final RecyclerView rvLinkReply;

  @NonNull
  public final ConstraintLayout clForwardRecords;

  @NonNull
  public final TextView tvForwardRecordsTitle;

  @NonNull
  public final LinearLayout llForwardRecords;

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
  public final RecyclerView rvLinkContainer;

  @NonNull
  public final ConstraintLayout clPunchInContainer;

  /**
   * A binding object for the include with id layout_punch_in, produced by
   * ImLayoutChatPunchInMsgBinding.bind. The include's inner views are reached through it.
   */
  @NonNull
  public final ImLayoutChatPunchInMsgBinding layoutPunchIn;

  @NonNull
  public final ImageView imvImage;

  @NonNull
  public final ImageView imvLargeImg;

  @NonNull
  public final ConstraintLayout clMsgVideo;

  @NonNull
  public final ImageView ivMsgVideo;

  @NonNull
  public final TextView tvVideoTime;

  @NonNull
  public final ImageView imvEmoji;

  @NonNull
  public final ConstraintLayout clHtmlContent;

  /**
   * Typed as the app's CustomView, so the view with id html_content_view must be that class or a
   * subclass.
   */
  @NonNull
  public final CustomView htmlContentView;

  @NonNull
  public final RecyclerView rvHtmlImage;

  @NonNull
  public final ConstraintLayout clStructuralContainer;

  @NonNull
  public final TextView tvMsgStructuralTitle;

  @NonNull
  public final TextView tvMsgStructuralContentTop;

  @NonNull
  public final TextView tvMsgStructuralContent;

  @NonNull
  public final TextView tvMsgStructuralContentBottom;

  @NonNull
  public final FrameLayout flCardContainer;

  /**
   * Uses the same id and binding class as the matching field of ImItemChatRecordBinding, so both
   * items wrap the trend share card include the same way.
   */
  @NonNull
  public final ImLayoutChatShareCardMsgBinding layoutShareTrendCard;

  @NonNull
  public final ImLayoutMsgBusinessCardBinding layoutShareBusinessCard;

  /**
   * Holds an ImLayoutChatShareCardMsg2Binding, not a ConstraintLayout. bind wraps the view found
   * under id cl_trend_container with that class's bind.
   */
  @NonNull
  public final ImLayoutChatShareCardMsg2Binding clTrendContainer;

  /**
   * Private, so bind is the only caller. Parameters follow the lookup order, and many share a type
   * (TextView, ImageView, ConstraintLayout). Adding or moving a view means changing the field,
   * this list and the call in bind at the same position; a swap between same-typed views still
   * compiles.
   */
  private ImItemChatSearchRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imvMsgHeader, @NonNull View topLine,
      @NonNull TextView tvSenderName,
      @NonNull TextView tvCreatedTime,
      @NonNull TextView tvMsgContent,
      @NonNull ConstraintLayout replyCl,
      @NonNull TextView tvMsgReplyName,
      @NonNull TextView tvMsgReplyReply,
      @NonNull TextView tvMsgReplyContent,
      @NonNull ImageView tvMsgReplyEmoji,
      @NonNull ImageView tvMsgReplyImage,
      @NonNull ConstraintLayout clMsgReplyVideo,
      @NonNull RecyclerView rvLinkReply,
      @NonNull ConstraintLayout clForwardRecords,
      @NonNull TextView tvForwardRecordsTitle,
      @NonNull LinearLayout llForwardRecords,
      @NonNull ConstraintLayout clFileContainer,
      @NonNull ImageView imvFileType,
      @NonNull TextView tvFileName,
      @NonNull TextView tvFileSize,
      @NonNull TextView tvFileTime,
      @NonNull RecyclerView rvLinkContainer,
      @NonNull ConstraintLayout clPunchInContainer,
      @NonNull ImLayoutChatPunchInMsgBinding layoutPunchIn,
      @NonNull ImageView imvImage,
      @NonNull ImageView imvLargeImg,
      @NonNull ConstraintLayout clMsgVideo,
      @NonNull ImageView ivMsgVideo,
      @NonNull TextView tvVideoTime,
      @NonNull ImageView imvEmoji,
      @NonNull ConstraintLayout clHtmlContent,
      @NonNull CustomView htmlContentView,
      @NonNull RecyclerView rvHtmlImage,
      @NonNull ConstraintLayout clStructuralContainer,
      @NonNull TextView tvMsgStructuralTitle,
      @NonNull TextView tvMsgStructuralContentTop,
      @NonNull TextView tvMsgStructuralContent,
      @NonNull TextView tvMsgStructuralContentBottom,
      @NonNull FrameLayout flCardContainer,
      @NonNull ImLayoutChatShareCardMsgBinding layoutShareTrendCard,
      @NonNull ImLayoutMsgBusinessCardBinding layoutShareBusinessCard,
      @NonNull ImLayoutChatShareCardMsg2Binding clTrendContainer) {
    this.rootView = rootView;
    this.imvMsgHeader = imvMsgHeader;
    this.topLine = topLine;
    this.tvSenderName = tvSenderName;
    this.tvCreatedTime = tvCreatedTime;
    this.tvMsgContent = tvMsgContent;
    this.replyCl = replyCl;
    this.tvMsgReplyName = tvMsgReplyName;
    this.tvMsgReplyReply = tvMsgReplyReply;
    this.tvMsgReplyContent = tvMsgReplyContent;
    this.tvMsgReplyEmoji = tvMsgReplyEmoji;
    this.tvMsgReplyImage = tvMsgReplyImage;
    this.clMsgReplyVideo = clMsgReplyVideo;
    this.rvLinkReply = rvLinkReply;
    this.clForwardRecords = clForwardRecords;
    this.tvForwardRecordsTitle = tvForwardRecordsTitle;
    this.llForwardRecords = llForwardRecords;
    this.clFileContainer = clFileContainer;
    this.imvFileType = imvFileType;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvFileTime = tvFileTime;
    this.rvLinkContainer = rvLinkContainer;
    this.clPunchInContainer = clPunchInContainer;
    this.layoutPunchIn = layoutPunchIn;
    this.imvImage = imvImage;
    this.imvLargeImg = imvLargeImg;
    this.clMsgVideo = clMsgVideo;
    this.ivMsgVideo = ivMsgVideo;
    this.tvVideoTime = tvVideoTime;
    this.imvEmoji = imvEmoji;
    this.clHtmlContent = clHtmlContent;
    this.htmlContentView = htmlContentView;
    this.rvHtmlImage = rvHtmlImage;
    this.clStructuralContainer = clStructuralContainer;
    this.tvMsgStructuralTitle = tvMsgStructuralTitle;
    this.tvMsgStructuralContentTop = tvMsgStructuralContentTop;
    this.tvMsgStructuralContent = tvMsgStructuralContent;
    this.tvMsgStructuralContentBottom = tvMsgStructuralContentBottom;
    this.flCardContainer = flCardContainer;
    this.layoutShareTrendCard = layoutShareTrendCard;
    this.layoutShareBusinessCard = layoutShareBusinessCard;
    this.clTrendContainer = clTrendContainer;
  }

  /**
   * Returns the ConstraintLayout bind was given, the tree every other field was found in.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false). The root is detached and gets no layout params
   * from a container.
   */
  @NonNull
  public static ImItemChatSearchRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false here, because LayoutInflater would otherwise return parent
   * instead of the new root that bind needs. parent must be non-null when attachToParent is true,
   * since addView is called on it.
   */
  @NonNull
  public static ImItemChatSearchRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_item_chat_search_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind any already inflated tree, as long as its top view is a ConstraintLayout and it holds
   * every required id with a matching class. Otherwise the call throws NullPointerException for a
   * missing id or ClassCastException for a wrong class.
   */
  @NonNull
  public static ImItemChatSearchRecordBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a break names the first view that is missing.
    int id;
    // The return at the end is the only normal exit; each failed lookup breaks to the throw below.
    // Example: if both reply_cl and rv_link_reply are absent, the break occurs at reply_cl because
    // it is looked up earlier.
    missingId: {
      id = R.id.imv_msg_header;
      ImageView imvMsgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imvMsgHeader == null) {
        break missingId;
      }
      id = R.id.top_line;
      // findChildViewById searches the children of rootView and returns null, not an exception,
      // when the id is absent.
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_sender_name;
      TextView tvSenderName = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderName == null) {
        break missingId;
      }

      id = R.id.tv_created_time;
      TextView tvCreatedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedTime == null) {
        break missingId;
      }

      id = R.id.tv_msg_content;
      TextView tvMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContent == null) {
        break missingId;
      }

      id = R.id.reply_cl;
      ConstraintLayout replyCl = ViewBindings.findChildViewById(rootView, id);
      if (replyCl == null) {
        break missingId;
      }

      id = R.id.tv_msg_reply_name;
      TextView tvMsgReplyName = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgReplyName == null) {
        break missingId;
      }

      id = R.id.tv_msg_reply_reply;
      TextView tvMsgReplyReply = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgReplyReply == null) {
        break missingId;
      }

      id = R.id.tv_msg_reply_content;
      TextView tvMsgReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgReplyContent == null) {
        break missingId;
      }

      id = R.id.tv_msg_reply_emoji;
      // The generic result is assigned to ImageView, so a view of an unrelated class with this id
      // fails here with ClassCastException rather than with the missing-view message.
      ImageView tvMsgReplyEmoji = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgReplyEmoji == null) {
        break missingId;
      }

      id = R.id.tv_msg_reply_image;
      ImageView tvMsgReplyImage = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgReplyImage == null) {
        break missingId;
      }

      id = R.id.cl_msg_reply_video;
      ConstraintLayout clMsgReplyVideo = ViewBindings.findChildViewById(rootView, id);
      if (clMsgReplyVideo == null) {
        break missingId;
      }

      id = R.id.rv_link_reply;
      RecyclerView rvLinkReply = ViewBindings.findChildViewById(rootView, id);
      if (rvLinkReply == null) {
        break missingId;
      }

      id = R.id.cl_forward_records;
      ConstraintLayout clForwardRecords = ViewBindings.findChildViewById(rootView, id);
      if (clForwardRecords == null) {
        break missingId;
      }

      id = R.id.tv_forward_records_title;
      TextView tvForwardRecordsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvForwardRecordsTitle == null) {
        break missingId;
      }

      id = R.id.ll_forward_records;
      LinearLayout llForwardRecords = ViewBindings.findChildViewById(rootView, id);
      if (llForwardRecords == null) {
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

      id = R.id.rv_link_container;
      RecyclerView rvLinkContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvLinkContainer == null) {
        break missingId;
      }

      id = R.id.cl_punch_in_container;
      ConstraintLayout clPunchInContainer = ViewBindings.findChildViewById(rootView, id);
      if (clPunchInContainer == null) {
        break missingId;
      }

      id = R.id.layout_punch_in;
      // Fetched as a plain View and null-checked first, so a missing include is reported under
      // layout_punch_in before its binding class is involved.
      View layoutPunchIn = ViewBindings.findChildViewById(rootView, id);
      if (layoutPunchIn == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind is not caught here and reaches the caller of this
      // bind.
      ImLayoutChatPunchInMsgBinding binding_layoutPunchIn = ImLayoutChatPunchInMsgBinding.bind(layoutPunchIn);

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

      id = R.id.imv_emoji;
      ImageView imvEmoji = ViewBindings.findChildViewById(rootView, id);
      if (imvEmoji == null) {
        break missingId;
      }

      id = R.id.cl_html_content;
      ConstraintLayout clHtmlContent = ViewBindings.findChildViewById(rootView, id);
      if (clHtmlContent == null) {
        break missingId;
      }

      id = R.id.html_content_view;
      // Assigned to CustomView; a different view class under html_content_view throws
      // ClassCastException here.
      CustomView htmlContentView = ViewBindings.findChildViewById(rootView, id);
      if (htmlContentView == null) {
        break missingId;
      }

      id = R.id.rv_html_image;
      RecyclerView rvHtmlImage = ViewBindings.findChildViewById(rootView, id);
      if (rvHtmlImage == null) {
        break missingId;
      }

      id = R.id.cl_structural_container;
      ConstraintLayout clStructuralContainer = ViewBindings.findChildViewById(rootView, id);
      if (clStructuralContainer == null) {
        break missingId;
      }

      id = R.id.tv_msg_structural_title;
      TextView tvMsgStructuralTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgStructuralTitle == null) {
        break missingId;
      }

      id = R.id.tv_msg_structural_content_top;
      TextView tvMsgStructuralContentTop = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgStructuralContentTop == null) {
        break missingId;
      }

      id = R.id.tv_msg_structural_content;
      TextView tvMsgStructuralContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgStructuralContent == null) {
        break missingId;
      }

      id = R.id.tv_msg_structural_content_bottom;
      TextView tvMsgStructuralContentBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgStructuralContentBottom == null) {
        break missingId;
      }

      id = R.id.fl_card_container;
      FrameLayout flCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (flCardContainer == null) {
        break missingId;
      }

      // The two share-card includes use the same ids and binding classes as
      // ImItemChatRecordBinding, so both item layouts must keep those ids.
      id = R.id.layout_share_trend_card;
      View layoutShareTrendCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareTrendCard == null) {
        break missingId;
      }
      ImLayoutChatShareCardMsgBinding binding_layoutShareTrendCard = ImLayoutChatShareCardMsgBinding.bind(layoutShareTrendCard);

      id = R.id.layout_share_business_card;
      View layoutShareBusinessCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareBusinessCard == null) {
        break missingId;
      }
      ImLayoutMsgBusinessCardBinding binding_layoutShareBusinessCard = ImLayoutMsgBusinessCardBinding.bind(layoutShareBusinessCard);

      id = R.id.cl_trend_container;
      // Found as a View, then wrapped by ImLayoutChatShareCardMsg2Binding.bind below, so the field
      // stores a binding instead of this view.
      View clTrendContainer = ViewBindings.findChildViewById(rootView, id);
      if (clTrendContainer == null) {
        break missingId;
      }
      ImLayoutChatShareCardMsg2Binding binding_clTrendContainer = ImLayoutChatShareCardMsg2Binding.bind(clTrendContainer);

      // The root cast throws ClassCastException if the top element is not a ConstraintLayout, even
      // though all 42 lookups succeeded.
      return new ImItemChatSearchRecordBinding((ConstraintLayout) rootView, imvMsgHeader, topLine, tvSenderName, tvCreatedTime, tvMsgContent, replyCl, tvMsgReplyName, tvMsgReplyReply, tvMsgReplyContent, tvMsgReplyEmoji, tvMsgReplyImage, clMsgReplyVideo, rvLinkReply, clForwardRecords, tvForwardRecordsTitle, llForwardRecords, clFileContainer, imvFileType, tvFileName, tvFileSize, tvFileTime, rvLinkContainer, clPunchInContainer, binding_layoutPunchIn, imvImage, imvLargeImg, clMsgVideo, ivMsgVideo, tvVideoTime, imvEmoji, clHtmlContent, htmlContentView, rvHtmlImage, clStructuralContainer, tvMsgStructuralTitle, tvMsgStructuralContentTop, tvMsgStructuralContent, tvMsgStructuralContentBottom, flCardContainer, binding_layoutShareTrendCard, binding_layoutShareBusinessCard, binding_clTrendContainer);
    }
    // Reached only by a break. getResourceName turns the id still held in id into its
    // package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The text ends with that name. Example: with html_content_view absent, the message ends in
    // id/html_content_view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
