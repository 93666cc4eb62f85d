/*
 * Wraps the im_dialog_trend_reply layout. It inflates the layout or accepts an already inflated
 * view, finds each of its twenty-five required child views by id, and holds them in final fields
 * next to the root ConstraintLayout. Both inflate overloads end in bind, so every instance comes
 * from the same lookup. bind never builds a partial object: the first id it cannot find ends the
 * lookups and is reported in a NullPointerException. Callers then reach the views through the
 * fields and getRoot without further findViewById calls.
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

import com.drake.brv.PageRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quavano.im.R;
import com.quavano.im.contacts.utils.IMAvatarImageView;
import com.quavano.view.ued.WygTagView;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from; inflating again yields a new instance.
 */
public final class ImDialogTrendReplyBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns; bind fills it by casting the view it was
   * given, so that view must itself be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final RelativeLayout imTrendDetailReplyBottomLl;

  @NonNull
  public final ConstraintLayout imTrendDetailReplyCl;

  @NonNull
  public final ImageView imTrendDetailReplyClose;

  @NonNull
  public final ImageView imTrendDetailReplyCommentIv;

  @NonNull
  public final TextView imTrendDetailReplyContent;

  @NonNull
  public final ImageView imTrendDetailReplyDeleteIv;

  /**
   * Typed as TextView, so only TextView methods are reachable through this field; code needing a
   * more specific type has to cast.
   */
  @NonNull
  public final TextView imTrendDetailReplyEt;

  @NonNull
  public final LinearLayout imTrendDetailReplyEtLl;

  @NonNull
  public final ImageView imTrendDetailReplyLikeIv;

  @NonNull
  public final IMAvatarImageView imTrendDetailReplyLogo;

  @NonNull
  public final PageRefreshLayout imTrendDetailReplyPrl;

  @NonNull
  public final LinearLayout imTrendDetailReplyRightLl;

  /**
   * A LinearLayout found by id below the top of the tree; it is a different object from rootView,
   * which is the ConstraintLayout at the top.
   */
  @NonNull
  public final LinearLayout imTrendDetailReplyRoot;

  @NonNull
  public final RecyclerView imTrendDetailReplyRv;

  @NonNull
  public final TextView imTrendDetailReplySendBt;

  @NonNull
  public final LinearLayout imTrendDetailReplySendLine;

  @NonNull
  public final LinearLayout imTrendDetailReplySendLl;

  @NonNull
  public final TextView imTrendDetailReplySendTv;

  @NonNull
  public final TextView imTrendDetailReplyTimeTv;

  @NonNull
  public final TextView imTrendDetailReplyTitle;

  @NonNull
  public final RelativeLayout imTrendDetailReplyTopRl;

  @NonNull
  public final WygTagView imTrendDetailReplyType;

  @NonNull
  public final TextView imTrendDetailReplyTypeTv;

  /**
   * Only copies each argument into its field and checks nothing for null, so code calling the
   * constructor directly rather than through bind must supply all twenty-six views itself.
   */
  public ImDialogTrendReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull RelativeLayout imTrendDetailReplyBottomLl,
      @NonNull ConstraintLayout imTrendDetailReplyCl, @NonNull ImageView imTrendDetailReplyClose,
      @NonNull ImageView imTrendDetailReplyCommentIv, @NonNull TextView imTrendDetailReplyContent,
      @NonNull ImageView imTrendDetailReplyDeleteIv, @NonNull TextView imTrendDetailReplyEt,
      @NonNull LinearLayout imTrendDetailReplyEtLl, @NonNull ImageView imTrendDetailReplyLikeIv,
      @NonNull IMAvatarImageView imTrendDetailReplyLogo,
      @NonNull PageRefreshLayout imTrendDetailReplyPrl,
      @NonNull LinearLayout imTrendDetailReplyRightLl, @NonNull LinearLayout imTrendDetailReplyRoot,
      @NonNull RecyclerView imTrendDetailReplyRv, @NonNull TextView imTrendDetailReplySendBt,
      @NonNull LinearLayout imTrendDetailReplySendLine,
      @NonNull LinearLayout imTrendDetailReplySendLl, @NonNull TextView imTrendDetailReplySendTv,
      @NonNull TextView imTrendDetailReplyTimeTv, @NonNull TextView imTrendDetailReplyTitle,
      @NonNull RelativeLayout imTrendDetailReplyTopRl, @NonNull WygTagView imTrendDetailReplyType,
      @NonNull TextView imTrendDetailReplyTypeTv) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.imTrendDetailReplyBottomLl = imTrendDetailReplyBottomLl;
    this.imTrendDetailReplyCl = imTrendDetailReplyCl;
    this.imTrendDetailReplyClose = imTrendDetailReplyClose;
    this.imTrendDetailReplyCommentIv = imTrendDetailReplyCommentIv;
    this.imTrendDetailReplyContent = imTrendDetailReplyContent;
    this.imTrendDetailReplyDeleteIv = imTrendDetailReplyDeleteIv;
    this.imTrendDetailReplyEt = imTrendDetailReplyEt;
    this.imTrendDetailReplyEtLl = imTrendDetailReplyEtLl;
    this.imTrendDetailReplyLikeIv = imTrendDetailReplyLikeIv;
    this.imTrendDetailReplyLogo = imTrendDetailReplyLogo;
    this.imTrendDetailReplyPrl = imTrendDetailReplyPrl;
    this.imTrendDetailReplyRightLl = imTrendDetailReplyRightLl;
    this.imTrendDetailReplyRoot = imTrendDetailReplyRoot;
    this.imTrendDetailReplyRv = imTrendDetailReplyRv;
    this.imTrendDetailReplySendBt = imTrendDetailReplySendBt;
    this.imTrendDetailReplySendLine = imTrendDetailReplySendLine;
    this.imTrendDetailReplySendLl = imTrendDetailReplySendLl;
    this.imTrendDetailReplySendTv = imTrendDetailReplySendTv;
    this.imTrendDetailReplyTimeTv = imTrendDetailReplyTimeTv;
    this.imTrendDetailReplyTitle = imTrendDetailReplyTitle;
    this.imTrendDetailReplyTopRl = imTrendDetailReplyTopRl;
    this.imTrendDetailReplyType = imTrendDetailReplyType;
    this.imTrendDetailReplyTypeTv = imTrendDetailReplyTypeTv;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and never attaches. With a null parent the inflater does not turn
   * the root's layout_ attributes into LayoutParams, so whoever later adds the view decides its
   * size and placement.
   */
  @NonNull
  public static ImDialogTrendReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImDialogTrendReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams of the parent's type.
    // attachToRoot is false, so inflate returns the layout's own root rather than the parent, and
    // that root is what bind expects.
    View root = inflater.inflate(R.layout.im_dialog_trend_reply, parent, false);
    // Attaching is done by hand after inflating; parent must be non-null whenever attachToParent
    // is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all of this layout's ids, including one inflated
   * elsewhere; it either returns a binding with every field filled or throws.
   */
  @NonNull
  public static ImDialogTrendReplyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id so the error below can name it.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if app_bar_layout and im_trend_detail_reply_title were
      // both absent, only app_bar_layout would be reported.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.im_trend_detail_reply_bottom_ll;
      RelativeLayout imTrendDetailReplyBottomLl = ViewBindings.findChildViewById(rootView, id);
      if (imTrendDetailReplyBottomLl == null) {
        break missingId;
      }

      id = R.id.im_trend_detail_reply_cl;
      ConstraintLayout imTrendDetailReplyCl = ViewBindings.findChildViewById(rootView, id);
      if (imTrendDetailReplyCl == null) {
        break missingId;
      }

      id = R.id.im_trend_detail_reply_close;
      ImageView imTrendDetailReplyClose = ViewBindings.findChildViewById(rootView, id);
      if (imTrendDetailReplyClose == null) {
        break missingId;
      }

      id = R.id.im_trend_detail_reply_comment_iv;
      ImageView imTrendDetailReplyCommentIv = ViewBindings.findChildViewById(rootView, id);
      if (imTrendDetailReplyCommentIv == null) {
        break missingId;
      }

      id = R.id.im_trend_detail_reply_content;
      TextView imTrendDetailReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (imTrendDetailReplyContent == null) {
        break missingId;
      }

      id = R.id.im_trend_detail_reply_delete_iv;
      ImageView imTrendDetailReplyDeleteIv = ViewBindings.findChildViewById(rootView, id);
      if (imTrendDetailReplyDeleteIv == null) {
        break missingId;
      }

      id = R.id.im_trend_detail_reply_et;
      TextView imTrendDetailReplyEt = ViewBindings.findChildViewById(rootView, id);
      if (imTrendDetailReplyEt == null) {
        break missingId;
      }

      id = R.id.im_trend_detail_reply_et_ll;
      LinearLayout imTrendDetailReplyEtLl = ViewBindings.findChildViewById(rootView, id);
      if (imTrendDetailReplyEtLl == null) {
        break missingId;
      }

      id = R.id.im_trend_detail_reply_like_iv;
      ImageView imTrendDetailReplyLikeIv = ViewBindings.findChildViewById(rootView, id);
      if (imTrendDetailReplyLikeIv == null) {
        break missingId;
      }

      id = R.id.im_trend_detail_reply_logo;
      // findChildViewById is generic, so the cast to IMAvatarImageView happens at this assignment;
      // a view of another class under this id would throw ClassCastException here instead of the
      // missing-view error.
      IMAvatarImageView imTrendDetailReplyLogo = ViewBindings.findChildViewById(rootView, id);
      if (imTrendDetailReplyLogo == null) {
        break missingId;
      }

      id = R.id.im_trend_detail_reply_prl;
      PageRefreshLayout imTrendDetailReplyPrl = ViewBindings.findChildViewById(rootView, id);
      if (imTrendDetailReplyPrl == null) {
        break missingId;
      }

      id = R.id.im_trend_detail_reply_right_ll;
      LinearLayout imTrendDetailReplyRightLl = ViewBindings.findChildViewById(rootView, id);
      if (imTrendDetailReplyRightLl == null) {
        break missingId;
      }

      id = R.id.im_trend_detail_reply_root;
      LinearLayout imTrendDetailReplyRoot = ViewBindings.findChildViewById(rootView, id);
      if (imTrendDetailReplyRoot == null) {
        break missingId;
      }

      id = R.id.im_trend_detail_reply_rv;
      RecyclerView imTrendDetailReplyRv = ViewBindings.findChildViewById(rootView, id);
      if (imTrendDetailReplyRv == null) {
        break missingId;
      }

      id = R.id.im_trend_detail_reply_send_bt;
      TextView imTrendDetailReplySendBt = ViewBindings.findChildViewById(rootView, id);
      if (imTrendDetailReplySendBt == null) {
        break missingId;
      }

      id = R.id.im_trend_detail_reply_send_line;
      LinearLayout imTrendDetailReplySendLine = ViewBindings.findChildViewById(rootView, id);
      if (imTrendDetailReplySendLine == null) {
        break missingId;
      }

      id = R.id.im_trend_detail_reply_send_ll;
      LinearLayout imTrendDetailReplySendLl = ViewBindings.findChildViewById(rootView, id);
      if (imTrendDetailReplySendLl == null) {
        break missingId;
      }

      id = R.id.im_trend_detail_reply_send_tv;
      TextView imTrendDetailReplySendTv = ViewBindings.findChildViewById(rootView, id);
      if (imTrendDetailReplySendTv == null) {
        break missingId;
      }

      id = R.id.im_trend_detail_reply_time_tv;
      TextView imTrendDetailReplyTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (imTrendDetailReplyTimeTv == null) {
        break missingId;
      }

      id = R.id.im_trend_detail_reply_title;
      TextView imTrendDetailReplyTitle = ViewBindings.findChildViewById(rootView, id);
      if (imTrendDetailReplyTitle == null) {
        break missingId;
      }

      id = R.id.im_trend_detail_reply_top_rl;
      RelativeLayout imTrendDetailReplyTopRl = ViewBindings.findChildViewById(rootView, id);
      if (imTrendDetailReplyTopRl == null) {
        break missingId;
      }

      id = R.id.im_trend_detail_reply_type;
      WygTagView imTrendDetailReplyType = ViewBindings.findChildViewById(rootView, id);
      if (imTrendDetailReplyType == null) {
        break missingId;
      }

      id = R.id.im_trend_detail_reply_type_tv;
      TextView imTrendDetailReplyTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (imTrendDetailReplyTypeTv == null) {
        break missingId;
      }

      // The cast comes after all twenty-five lookups, so a root of the wrong type with every child
      // present fails here with a ClassCastException rather than the missing-view error.
      return new ImDialogTrendReplyBinding((ConstraintLayout) rootView, appBarLayout,
          collapsingToolbarLayout, imTrendDetailReplyBottomLl, imTrendDetailReplyCl,
          imTrendDetailReplyClose, imTrendDetailReplyCommentIv, imTrendDetailReplyContent,
          imTrendDetailReplyDeleteIv, imTrendDetailReplyEt, imTrendDetailReplyEtLl,
          imTrendDetailReplyLikeIv, imTrendDetailReplyLogo, imTrendDetailReplyPrl,
          imTrendDetailReplyRightLl, imTrendDetailReplyRoot, imTrendDetailReplyRv,
          imTrendDetailReplySendBt, imTrendDetailReplySendLine, imTrendDetailReplySendLl,
          imTrendDetailReplySendTv, imTrendDetailReplyTimeTv, imTrendDetailReplyTitle,
          imTrendDetailReplyTopRl, imTrendDetailReplyType, imTrendDetailReplyTypeTv);
    }
    // Reached only through a break, where id still holds the value assigned just before the failed
    // lookup. getResourceName turns it into a full name of the form package:id/entry, e.g. one
    // ending in id/im_trend_detail_reply_rv when the RecyclerView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException at bind time rather than later, when a field
    // is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
